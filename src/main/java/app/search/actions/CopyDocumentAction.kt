/*
 * Builds a timestamped destination path for the document in the chosen category. It then starts
 * MoveDocumentLoader on the view model's scope to record the change, and closes the dialog.
 */
package app.search.actions

import androidx.lifecycle.viewModelScope
import app.dialog.FileActionDialog
import app.model.Category
import app.model.Document
import app.util.FileUtils
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import tech.cybevel.ixdavan.ui.search.SearchActivity

class CopyDocumentAction(private val selectedCategory: Ref.ObjectRef<Category>,
                         private val activity: SearchActivity, private val document: Document,
                         private val dialog: FileActionDialog) {
    suspend fun run() {
        // With no category chosen it returns at once, and the dialog stays open.
        val category = selectedCategory.element ?: return
        val destPath = FileUtils.createTimestampedFilePath(activity, document, category)
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            // Because viewModelScope is used, the database write can outlive the activity;
            // dismiss() runs without waiting for it.
            MoveDocumentLoader(viewModel, document, category, destPath).run()
        }
        dialog.dismiss()
    }
}
