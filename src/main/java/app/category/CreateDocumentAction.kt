/*
 * Turns the category chosen in the dialog into a new document. If a category is selected, the
 * dialog is dismissed, the typed title is read and a timestamped folder path is built under that
 * category. The category is exported on the IO dispatcher. Then a document and one page per
 * selected image are built and handed to the view model, and the folder screen opens for the same
 * category.
 */
package app.category

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import dialog.FileActionDialog
import app.model.AeroCategory
import app.model.AeroDocument
import app.model.Page
import app.ui.binding.ListPanelBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import java.util.Locale

internal suspend fun createDocumentAction(
    categoryRef: Ref.ObjectRef<AeroCategory>,
    dialog: FileActionDialog,
    binding: ListPanelBinding,
    mainActivity: MainActivity
) {
    // With no selection the dialog stays open and nothing is created.
    val category = categoryRef.element ?: return

    dialog.dismiss()

    val title = binding.inputField.text.toString()
    // Fixed prefix plus epoch millis, e.g. "IXDAVAN1700000000000". Locale.US keeps the digits
    // ASCII.
    val folderName = java.lang.String.format(Locale.US, "%s%d", "IXDAVAN", System.currentTimeMillis())

    // Category 1 gets a dot-prefixed directory ("/.AD1/IXDAVAN…"). Others look like
    // "/AD5/IXDAVAN…".
    val catPathAbs = "/${if (category.catId == 1) "." else ""}AD${category.catId}/$folderName"

    // withContext suspends here until the export returns, so the document is built only after the
    // export has finished.
    withContext(Dispatchers.IO) {
        exportCategoryCoroutine(mainActivity, category, folderName)
    }

    val doc = AeroDocument()
    doc.title = title
    doc.filePath = catPathAbs
    // When no images are selected this is null, and the thumbnail stays unset.
    doc.thumbFile = mainActivity.selectedDocuments.firstOrNull()?.pathCropped
    doc.contentType = "images"
    doc.catId = category.catId
    doc.syncStatus = 0
    doc.cloudPath = java.lang.String.format("")
    doc.created = System.currentTimeMillis()

    val pages = mutableListOf<Page>()

    // The pre-increment numbers pages from 1, so three selected images become pages 1, 2 and 3 in
    // selection order.
    var index = 0
    mainActivity.selectedDocuments.forEach { image ->
        val page = Page().apply {
            pageNo = ++index
            filePath = image.pathCropped
        }
        pages.add(page)
        // Each launch runs on the activity's lifecycle scope and is not awaited, so the pages can
        // reach the view model before these coroutines finish.
        mainActivity.lifecycleScope.launch { deleteAttachment(page, mainActivity) }
    }

    // Receives the document together with every page collected above.
    mainActivity.mainViewModel.updateCategories(doc, pages)

    val intent = Intent(mainActivity, FolderActivity::class.java).also {
        it.putExtra("category", category)
    }
    mainActivity.startActivity(intent)
}
