/*
 * Copies a picked file into app-specific external storage under a per-category folder, then
 * records it as a pdf AeroDocument through the view model. The target is a directory named after
 * fileName. Inside it, the copy is named from title plus the extension of the source file's name.
 */
package app.folder.tasks

import android.content.Context
import android.net.Uri
import app.files.UriPathResolver
import app.imagecache.CopyUriToFileJob
import app.model.AeroCategory
import app.model.AeroDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import java.io.File

suspend fun savePdfCoroutine(
    category: AeroCategory,
    fileName: String,
    activity: FolderActivity,
    uri: Uri,
    title: String
) {
    var relativePath = StringBuilder()
    val subFolder: String
    val localCategory = category
    // category 1 is kept in a dot-prefixed (hidden) folder
    if (localCategory.catId == 1) {
        subFolder = "."
    } else {
        subFolder = ""
    }
    // For example, catId 3 and fileName "f1" give "/AD3/f1", while catId 1 gives "/.AD1/f1".
    relativePath.append("/").append(subFolder).append("AD")
        .append(localCategory.catId)
        .append("/")
        .append(fileName)
    var basePath = activity.getExternalFilesDir(null)
    var targetFile = File("$basePath$relativePath")
    val extString =
        UriPathResolver.getFileName(activity.applicationContext, uri)
    var fileExtension: String = ""
    // The extension is taken from the last dot only when that dot is not the first character.
    // "scan.pdf" gives ".pdf", while ".pdf" or "scan" give no extension.
    if (extString.lastIndexOf('.') > 0) {
        fileExtension =
            extString.substring(extString.lastIndexOf('.'))
    }
    // If the directory neither exists nor can be created, nothing is copied or inserted and no
    // error is raised.
    if (targetFile.exists() || targetFile.mkdirs()) {
        // With title "Report" and ".pdf", thumbPath becomes "/AD3/f1/Report.pdf". filePath keeps
        // the directory path and thumbFile keeps this full path, both relative to
        // getExternalFilesDir.
        var thumbPath = "$relativePath/$title$fileExtension"
        targetFile = File("${activity.getExternalFilesDir(null)}$thumbPath")
        if (localCategory.catId == 1) {
            val context: Context = activity.applicationContext
            Q5.l_2.i(context, uri, targetFile)
        } else {
            withContext(Dispatchers.IO) {
                app.imagecache.copyUriToFileCoroutine(activity.applicationContext, uri, targetFile)
            }
        }


        // The record is built only after the copy call returns, and it is inserted with an empty
        // second list, sync status 0 and no cloud path.
        var document = AeroDocument()
        document.title = (title)
        document.filePath = (relativePath.toString())
        document.thumbFile = (thumbPath)
        document.contentType = ("pdf")
        document.catId = (localCategory.catId)
        document.syncStatus = (0)
        document.cloudPath = ("")
        document.willExpire = (false)
        document.created = (System.currentTimeMillis())
        (activity.viewModel.insertDocument(document, emptyList()))
    }
}
