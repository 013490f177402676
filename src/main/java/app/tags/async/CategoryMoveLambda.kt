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
 * CategoryMoveLambda:
 * - Applies the destination category selected in the Move flow.
 * - Copies each file not already in that category to the new category path and saves it.
 */
suspend fun TagDocumentsActivity.categoryMoveLambda(
    fileActionDialog: FileActionDialog,
    selectedFiles: List<AeroDocument>,
    selectedCategoryRef: Ref.ObjectRef<AeroCategory>,
    activity: TagDocumentsActivity,
) {
    // With no destination picked, return early and leave the dialog and action mode as they are.
    val selectedCategory = selectedCategoryRef.element ?: return
    // Files already in the destination category are skipped, so they are not copied or saved
    // again.
    selectedFiles.forEach {
            file: AeroDocument ->
        if (selectedCategory.catId != file.catId) {
            val movedFileUri = AeroUtils.copyFileToCategory(
                this, file, selectedCategory
            )

            val viewModel = viewModel
            // Saves run on the view model scope and may complete after the dialog is dismissed.
            viewModel.viewModelScope.launch {
                viewModel.saveDocumentAsLambda(
                    file, selectedCategory, movedFileUri
                )
            }
        }
    }

    fileActionDialog.dismiss()
    actionMode?.finish()
}
