/*
 * Copies every listed document into the category held in the shared ref, then starts a view-model
 * import for each copy. Afterwards it closes the dialog, ends any action mode and shows a success
 * snackbar. If the ref holds no category, run returns at once and the dialog stays open.
 */
package app.folder.tasks

import androidx.lifecycle.viewModelScope
import dialog.FileActionDialog
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.model.AeroCategory
import app.model.AeroDocument
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import utils.AeroUtils

class ImportDocumentsTask(
    private val categoryRef: Ref.ObjectRef<AeroCategory?>,
    private val documents: List<AeroDocument>,
    private val activityRef: FolderActivity,
    private val dialogRef: FileActionDialog
) {

    suspend fun run() {
        val targetCategory = categoryRef.element ?: return

        // An empty list skips the loop, yet the dialog still closes and the snackbar still
        // appears.
        for (doc in documents) {
            val newPath = AeroUtils.copyFileToCategory(
                activity = activityRef,
                document = doc,
                category = targetCategory
            )

            val viewModel = activityRef.viewModel
            // launch does not wait, so run reaches dismiss and the snackbar before any import
            // finishes. The imports run in the view model's scope and can outlive this task.
            viewModel.viewModelScope.launch {
                viewModel.importDocument(doc, targetCategory, newPath)
            }
        }

        dialogRef.dismiss()
        activityRef.actionMode?.finish()

        activityRef.showCustomSnackbar(
            view = activityRef.binding.root,
            root = activityRef.binding.addBtn,
            title = activityRef.getString(R.string.snackbar_import_document),
            desc = "",
            drawableSrc = R.drawable.ic_check_green
        )
    }
}
