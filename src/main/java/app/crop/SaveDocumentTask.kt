/*
 * Saves edits to an existing document and then opens it. After ShowEditingWork runs on IO, it
 * updates the document's thumbnail and sync fields and launches UpdateDocumentTask. It builds one
 * Page per editor page, launches compression for each, then launches ReplaceDocumentPagesTask.
 * Finally it deletes files in the document folder that no page names, starts DocumentActivity and
 * finishes the editor, whether or not a document was present.
 */
package app.crop

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.layout.LayoutMapUtil
import app.model.Page
import app.parcel.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.edit.EditingActivity

class SaveDocumentTask(private val activity: EditingActivity) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) { ShowEditingWork(activity).invoke() }

        val document = activity.docWithCategory?.document
        if (document != null) {
            // The first page's cropped image becomes the thumbnail, syncStatus is reset to 0 and
            // cloudPath is cleared.
            document.thumbFile = activity.pages[0].pathCropped
            document.syncStatus = 0
            document.cloudPath = ""
        }
        if (document != null) {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch { UpdateDocumentTask(viewModel, document).invoke() }

            val pages = ArrayList<Page>()
            activity.pages.indices.forEachIndexed { index, _ ->
                val page =
                        Page().apply {
                            pageNo = index + 1
                            filePath = activity.pages[index].pathCropped
                            // Each page takes the document's id, the same id passed to
                            // ReplaceDocumentPagesTask below.
                            docId = document.docId
                        }
                pages.add(page)

                // Compress the page image in the background
                activity.lifecycleScope.launch { PageFileSaveTask(page, activity).invoke() }
            }
            val pagesViewModel = activity.viewModel
            val docId = document.docId
            pagesViewModel.viewModelScope.launch {
                ReplaceDocumentPagesTask(pagesViewModel, docId, pages).invoke()
            }

            // Prune orphaned files from the category folder
            val activePaths =
                    pages.mapNotNull { page ->
                        page.filePath?.let { path ->
                            val parts =
                                    path.split("/".toRegex())
                                            .dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                            // Only the last segment is kept because the folder listing compares
                            // bare file names: a/b/p1.jpg gives p1.jpg, and since trailing empty
                            // parts are dropped, a/b/ gives b.
                            if (parts.isEmpty()) "" else parts[parts.size - 1]
                        }
                    }
            val parentId = activity.category?.catId
            if (parentId != null) {
                // The folder is built the same way as at document creation, with a dot root
                // segment for category 1.
                val rootDir = if (parentId == 1) "." else ""
                val folderName = activity.multiPath
                val sub = LayoutMapUtil.buildPath("/", rootDir, "AD", parentId, "/").append(folderName).toString()
                val targetDir = File(FileUtils.resolvePath(activity.getExternalFilesDir(null), sub))
                if (targetDir.exists() && targetDir.isDirectory) {
                    targetDir.listFiles()?.forEach { file ->
                        if (file.isFile && file.name !in activePaths) {
                            file.delete()
                        }
                    }
                }
            }
        }

        // Open the document
        val intent = Intent(activity, DocumentActivity::class.java)
        // When no document was found, the extra is put as null and the viewer still starts.
        intent.putExtra("document", document)
        activity.startActivity(intent)
        activity.finish()
    }
}
