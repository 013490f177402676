package app.folder.tasks

import app.model.AeroDocument
import app.model.Page
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.folder.FolderActivity

/**
 * Makes an image document named [name] in the folder's category from its pending captures: the
 * captures are copied into the document's own directory by [exportImages] (as PAGE_<n>.jpg) and
 * the document is stored with one page per capture. Without a category or pending captures
 * nothing is made. The directory is named as the editor names a new document's: "IXDAVAN" plus
 * the current epoch milliseconds.
 */
class ImageDocumentCreator(
    private val activity: FolderActivity,
    private val name: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val category = activity.category ?: return
        if (activity.pendingFiles.isEmpty()) return
        val folderName = String.format(Locale.US, "%s%d", "IXDAVAN", System.currentTimeMillis())
        withContext(Dispatchers.IO) { exportImages(activity, category, folderName) }

        // exportImages has set each capture's pathCropped to its copy in the document directory.
        val pages = ArrayList<Page>()
        activity.pendingFiles.forEachIndexed { index, capture ->
            pages.add(Page().apply {
                pageNo = index + 1
                filePath = capture.pathCropped
            })
        }
        val document = AeroDocument().apply {
            title = name
            // filePath holds the document directory, relative to the external files directory,
            // as exportImages built it.
            filePath = "/${if (category.catId == 1) "." else ""}AD${category.catId}/$folderName"
            thumbFile = pages.firstOrNull()?.filePath
            contentType = "images"
            catId = category.catId
            syncStatus = 0
            cloudPath = ""
            willExpire = false
            created = System.currentTimeMillis()
        }
        activity.viewModel.insertDocument(document, pages)
    }
}
