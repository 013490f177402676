package app.tags.async

import androidx.lifecycle.viewModelScope
import app.dialog.FileActionDialog
import app.model.AeroCategory
import app.model.AeroDocument
import utils.AeroUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

/**
 * CategoryAssignLambda:
 * - Applies the target category picked from the assign dialog to each selected document.
 * - Builds a timestamped path for each document and saves it under that category,
 *   then closes the dialog and the action mode.
 */
suspend fun TagDocumentsActivity.categoryAssignLambda(
    fileActionDialog: FileActionDialog,
    selectedFiles: List<AeroDocument?>,
    selectedCategoryRef: Ref.ObjectRef<AeroCategory>,
    activity: TagDocumentsActivity,
) {

    // With no category picked, return before touching any file, so the dialog and action mode stay
    // open.
    val category: AeroCategory = selectedCategoryRef.element ?: return
    selectedFiles.forEach{ file: AeroDocument? ->

        file?.let {
            val path = AeroUtils.createTimestampedFilePath(
                this, file, category
            )
            // A null path skips only that document; the rest are still saved.
            path?.let {
                val viewModel = viewModel
                // Each save gets its own coroutine, so the dialog is dismissed before the saves
                // finish.
                viewModel.viewModelScope.launch {
                    viewModel.saveDocumentLambda(file, category, path)
                }
            }
        }
    }

    fileActionDialog.dismiss()
    actionMode?.finish()

}
