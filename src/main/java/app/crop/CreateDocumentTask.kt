/*
 * Turns the editor's pages into a new saved document once the rename dialog is confirmed. It reads
 * the title and builds the folder path from the category and the activity's multiPath. After
 * ShowEditingWork runs on IO, it builds an AeroDocument and one Page per editor page and
 * compresses page images that are outside the secure vault. It then launches SaveDocumentPagesTask
 * on the view model scope and closes the dialog and the editor. An empty title keeps the dialog
 * open with an error.
 */
package app.crop

import androidx.lifecycle.viewModelScope
import app.shared.RenameDialogBinding
import app.compress.ImageCompressor
import app.layout.LayoutMapUtil
import app.model.AeroDocument
import app.model.Page
import app.parcel.FileUtils
import utils.AeroUtils
import java.io.File
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.edit.EditingActivity

class CreateDocumentTask(
        private val binding: RenameDialogBinding,
        private val activity: EditingActivity,
        private val dialog: LoadingDialog,
        completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope argument is ignored, and both entry points run the same body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val title = binding.titleInput.text.toString()

        if (title.isEmpty()) {
            // Nothing is dismissed, so the dialog stays open for the user to enter a title.
            binding.titleLayout.error = activity.getString(R.string.title_required)
        } else {
            val category = activity.category

            // Without a category no folder path can be built, so the dialog and the editor close
            // and nothing is saved.
            if (category == null) {
                dialog.dismiss()
                activity.closeEditor()
                return
            }

            val parentId = category.catId
            // Category 1 gets a dot root segment: catId 1 passes "/", ".", "AD", 1, "/" to
            // buildPath, while other categories pass an empty root.
            val rootDir = if (parentId == 1) "." else ""
            val filePathLocal =
                    LayoutMapUtil.buildPath(
                                    "/",
                                    rootDir,
                                    "AD",
                                    parentId,
                                    "/",
                            )
                            .append(activity.multiPath)
                            .toString()

            // ShowEditingWork finishes on the IO dispatcher before the document and pages are
            // built from activity.pages.
            withContext(Dispatchers.IO) { ShowEditingWork(activity).invoke() }
            val newDocument =
                    AeroDocument().apply {
                        this.title = title
                        this.filePath = filePathLocal
                        // The first page's cropped path becomes the thumbnail, or null when the
                        // editor has no pages.
                        thumbFile = activity.pages.firstOrNull()?.pathCropped
                        contentType = "images"
                        catId = category.catId
                        syncStatus = 0
                        cloudPath = ""
                        created = System.currentTimeMillis()
                    }

            val updatedPages = ArrayList<Page>()
            activity.pages.forEachIndexed { index, activityPage ->
                val page =
                        Page().apply {
                            // Page numbers are one-based and follow list order, so the third
                            // editor page gets pageNo 3.
                            pageNo = index + 1
                            filePath = activityPage.pathCropped
                        }
                updatedPages.add(page)

                page.filePath?.let { pPath ->
                    if (!AeroUtils.isSecureVaultPath(pPath)) {
                        val file =
                                File(
                                        FileUtils.resolvePath(
                                                activity.getExternalFilesDir(null),
                                                page.filePath))

                        val appContext = activity.applicationContext
                        // Compression is called for each page in turn inside this loop, before the
                        // save below is launched.
                        ImageCompressor.compressIfNeeded(appContext, CompressBlock(file, 1), file)
                    }
                }
            }

            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch {
                // The save is launched on the view model's scope, not the activity's, and the
                // editor is closed right after.
                SaveDocumentPagesTask(viewModel, newDocument, updatedPages).invoke()
            }

            dialog.dismiss()
            activity.closeEditor()
        }
    }
}
