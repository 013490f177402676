/*
 * Saves an imported PDF into the category held in the shared Ref and then opens that category. On
 * click it builds a new timestamped folder under the app's external files directory, checks that
 * the target file path stays inside that folder, launches importFileContinuation, calls the
 * handler through a DispatcherTask, inserts an AeroDocument through the view model and starts
 * FolderActivity. A null category makes the click do nothing, and the sheet is not even dismissed.
 */
package app.category

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.AeroCategory
import app.model.AeroDocument
import app.ui.binding.SearchBarBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity

class SaveDocumentClickListener(
    private val category: Ref.ObjectRef<*>,
    private val activity: MainActivity,
    private val binding: SearchBarBase,
    private val uri: Uri,
    private val title: String,
    private val bottomSheet: BottomSheetDialog,
    private val handler: (Any?) -> Unit
): View.OnClickListener {
    override fun onClick(v: View) {

        (category.element as AeroCategory?)?.let {
            // Gives a folder name such as SCAN123456, where the number is the current time in
            // milliseconds.
            val unixString = String.format(Locale.US, "%s%d", "SCAN", System.currentTimeMillis())
            val docTitle = binding.queryInput.text.toString()

            val task = DispatcherTask(handler, 18)

            // Category 1 gets a leading dot: catId 1 gives /.AD1/SCAN…, while catId 7 gives
            // /AD7/SCAN….
            val folderPath = "/${if (it.catId == 1) "." else ""}AD${it.catId}/$unixString"


            val mainFile = File("${activity.getExternalFilesDir(null)}$folderPath")
            val fileName = UriPathResolver.getFileName(activity, uri)

            // The extension keeps its dot (".pdf"). A file name with no '.' gives an empty
            // extension.
            val fileExt = fileName.lastIndexOf('.').let { dotIndex -> if (dotIndex >= 0) fileName.substring(dotIndex) else "" }


            // If the folder neither exists nor can be created, nothing is saved and only the sheet
            // is dismissed.
            if (mainFile.exists() || mainFile.mkdirs()) {
                val thumbNailRef = "$folderPath/$docTitle$fileExt"
                val thumbnail = File("${activity.getExternalFilesDir(null)}$thumbNailRef")

                // docTitle comes from user input. A title such as ../x with extension .pdf
                // resolves outside mainFile, so the click stops here before anything is written.
                if (!isInside(mainFile, thumbnail)) {
                    bottomSheet.dismiss()
                    return
                }

                // The import runs asynchronously; the steps below do not wait for it to finish.
                activity.lifecycleScope.launch {
                    importFileContinuation(it, activity, uri, thumbnail, title)
                }

                task.invoke(true)

                val item = AeroDocument()
                item.title = docTitle
                item.filePath = folderPath
                item.thumbFile = thumbNailRef
                item.contentType = "pdf"
                item.catId = it.catId
                item.syncStatus = 0
                item.cloudPath = ""
                item.willExpire = false
                item.created = System.currentTimeMillis()

                val mainViewModel = activity.mainViewModel
                // The document is inserted with an empty second list.
                mainViewModel.insertDocument(item, emptyList())
                val mainActivity = activity
                val intent = Intent(mainActivity, FolderActivity::class.java)
                intent.putExtra("category", it)
                mainActivity.startActivity(intent)
            }
            bottomSheet.dismiss()
        }
    }

    /**
     * Appending the separator keeps a sibling folder such as SCAN12 from matching the base SCAN1.
     * base itself also fails the check, because its own canonical path has no trailing separator.
     */
    private fun isInside(base: File, file: File): Boolean {
        val basePath = base.canonicalPath + File.separator
        return file.canonicalPath.startsWith(basePath)
    }
}
