/*
 * Moves each non-null document into the fixed target category. It builds a timestamped path, then
 * starts a view-model move, and finally closes the dialog, ends action mode and shows a snackbar.
 */
package app.folder.tasks

import androidx.lifecycle.viewModelScope
import dialog.FileActionDialog
import kotlinx.coroutines.launch
import app.model.AeroCategory
import app.model.AeroDocument
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import utils.AeroUtils

class MoveDocumentsTask(
    private val documents: List<AeroDocument?>,
    private val dialog: FileActionDialog,
    private val activity: FolderActivity,
    private val targetCategory: AeroCategory
) {

    /**
     * Executes the move operation for each selected document.
     */
    suspend fun run() {
        for (doc in documents) {
            // Null entries are allowed in the list and are skipped.
            if (doc == null) continue

            // A null path skips only this document; the rest continue, and the snackbar is shown
            // regardless of how many moves were started.
            val newPath = AeroUtils.createTimestampedFilePath(
                activity = activity,
                document = doc,
                category = targetCategory
            ) ?: continue

            val viewModel = activity.viewModel
            // Each move is launched in the view model's scope without waiting, so run finishes
            // before the moves complete.
            viewModel.viewModelScope.launch {
                viewModel.moveDocument(doc, targetCategory, newPath)
            }
        }

        dialog.dismiss()
        activity.actionMode?.finish()

        activity.showCustomSnackbar(
            view = activity.binding.root,
            root = activity.binding.addBtn,
            title = activity.getString(R.string.snackbar_move_document),
            desc = "",
            drawableSrc = R.drawable.ic_check_green
        )
    }
}
