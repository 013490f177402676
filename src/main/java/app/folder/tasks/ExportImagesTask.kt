/*
 * Moves each pending capture of the activity into the category's document folder as PAGE_n.jpg and
 * points the item's pathCropped at that new relative path. The cropped image is used when the item
 * is marked cropped and its file exists; otherwise the original is used. Category 1 files are
 * copied through a file Uri, and other categories through copyDirectory.
 */
package app.folder.tasks

import android.net.Uri
import app.model.Category
import app.uri.UriPathResolver
import app.utils.copyDirectory
import app.utils.copyUriToFile
import java.io.File
import tech.cybevel.ixdavan.ui.folder.FolderActivity

internal suspend fun exportImages(activity: FolderActivity, mCat: Category?, docId: String) {
        // Nothing is done, not even creating the folder, when there are no pending files or no
        // category.
        if (activity.pendingFiles.isEmpty()) return
        if (mCat == null) return
                
        val root = activity.getExternalFilesDir(null).toString()
        // Category 1 is stored in a hidden folder
        val subPath = "/${if (mCat.catId == 1) "." else ""}AD${mCat.catId}/$docId"
        // For catId 3 the folder is root/AD3/docId, and for catId 1 it is root/.AD1/docId.
        val relativePath = File("$root$subPath")
        if (!relativePath.exists()) relativePath.mkdirs()
        
        activity.pendingFiles.forEachIndexed { index, item ->
                val oriFile = File("$root${item.pathOriginal}")
                // pathOriginal is first tried as a path under root. If no such file exists, it is
                // parsed as a Uri and resolved to a path, and the unresolved file is kept if
                // resolving fails.
                val finalFile = if (!oriFile.exists()){
                    UriPathResolver.resolvePath(activity.applicationContext, Uri.parse(item.pathOriginal))?.let{
                        File(it)
                    } ?: oriFile
                } else oriFile

                val cropped = File("$root${item.pathCropped}")
                // Pages are numbered from 1 by their position in pendingFiles, so index 0 becomes
                // PAGE_1.jpg.
                val relativeCompressed = "$subPath/PAGE_${index+1}.jpg"
                val compressed = File(root + relativeCompressed)
                
                if (item.isCropped && cropped.exists()){
                    item.pathCropped = relativeCompressed
                    if (mCat.catId == 1){
                        copyUriToFile(activity.applicationContext, Uri.fromFile(cropped), compressed)
                    } else{
                        copyDirectory(cropped, compressed)
                    }
                    // After copying, the cropped source is removed, so a later run falls back to
                    // the original.
                    if (cropped.exists()) cropped.delete()
                    // Temporary captures are removed once they have been copied
                    if (finalFile.absolutePath.contains("/${activity.packageName}/files/Captures/")) finalFile.delete()
                } else if (finalFile.exists()) {
                    item.pathCropped = relativeCompressed
                    if (mCat.catId == 1){
                        copyUriToFile(activity.applicationContext, Uri.fromFile(finalFile), compressed)
                    } else{
                        copyDirectory(finalFile, compressed)
                    }
                    if (finalFile.absolutePath.contains("/${activity.packageName}/files/Captures/")) finalFile.delete()
                }
        }
}
