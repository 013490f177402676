/*
 * Handles the edit and delete items of a category popup menu. Edit builds a Material dialog
 * prefilled from the category, and wires its done button after show() to a DialogClickListener
 * that receives the binding, activity, category and dialog. Delete launches deleteCategory on the
 * main view model's scope. The type given at construction picks the dialog: type 0 uses the title
 * and subtitle layout, and any other value uses the title plus color palette layout. In the
 * palette layout a shared Ref holder carries the chosen color from the palette to the done
 * listener.
 */
package app.category

import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter2
import app.binding.addpage.EditCategoryBinding
import app.binding.folder.FolderEditPropertyBinding
import app.cloud.DismissClickListener
import app.document.actions.DialogClickListener
import app.model.AeroCategory
import app.model.storage.ColorItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.main.MainActivity

// type 0 edits title and subtitle, any other type edits title and color
class CategoryMenuListener(
    private val activity: MainActivity,
    private val category: AeroCategory,
    private val type: Int
) : PopupMenu.OnMenuItemClickListener {

    /**
     * Any item id other than edit or delete does nothing.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            0 -> {
                if (item.itemId == R.id.action_category_edit) {
                    val inflater = activity.layoutInflater
                    var dialog: AlertDialog
                    // Inflated with a null parent because the view is attached through setView,
                    // not through a container.
                    val binding = EditCategoryBinding.inflate(inflater, null, false)

                    binding.etCategoryTitle.setText(category.title)
                    binding.etCategorySubtitle.setText(category.subTitle)

                    // A null positive listener still creates the button, so getButton can find it
                    // after show().
                    val builder = MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.category_properties)
                        .setView(binding.root)
                        .setPositiveButton(R.string.dialog_button_done, null)
                        .setNegativeButton(R.string.dialog_button_cancel, DismissClickListener(1))

                    dialog = builder.create()

                    // Asks for the soft keyboard to open with the dialog, so the focused title
                    // field is ready for typing.
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                    dialog.show()

                    binding.etCategoryTitle.requestFocus()

                    // The positive button is wired after show() so the dialog stays open until input is accepted
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                        DialogClickListener(
                            binding,
                            activity,
                            category,
                            dialog,
                            2
                        )
                    )
                } else if (item.itemId == R.id.action_category_delete) {
                    val viewModel = activity.mainViewModel
                    // Deletion runs in viewModelScope, so it keeps going after the popup closes
                    // and is cancelled only with the view model.
                    viewModel.viewModelScope.launch {
                        viewModel.deleteCategory(category)
                    }
                }
            }
            else -> {
                if (item.itemId == R.id.action_category_edit) {

                    // Mark the category's current color as selected in the palette
                    val editStatus = activity.colorOptions.map {colorItem ->
                        colorItem.copy(selected = colorItem.colorCode == category.baseColor)
                    }
                    // ObjectRef is a plain mutable holder, and this one instance goes to both
                    // SelectedColorUpdater and the done listener, so both see one selection. If no
                    // palette color equals baseColor, find returns null and the holder starts
                    // empty. For example, with palette codes A, B and C and a baseColor of B, only
                    // B is marked and held. copy leaves activity.colorOptions unchanged.
                    val selectedColorRef = Ref.ObjectRef<ColorItem?>().apply {
                        element = editStatus.find { it.selected }
                    }

                    val inflater = activity.layoutInflater
                    var dialog: AlertDialog
                    val binding = FolderEditPropertyBinding.inflate(inflater, null, false)

                    // The adapter gets its own ArrayList copy of editStatus.
                    binding.rvColorPalette.adapter = MultiTypeAdapter2(
                        ArrayList(editStatus), SelectedColorUpdater(selectedColorRef, 1)
                    )
                    binding.rvColorPalette.layoutManager = LinearLayoutManager(
                        activity, RecyclerView.HORIZONTAL, false
                    )

                    binding.etCategoryTitle.setText(category.title)

                    val builder = MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.folder_properties)
                        .setView(binding.root)
                        .setPositiveButton(R.string.dialog_button_done, null)
                        .setNegativeButton(R.string.dialog_button_cancel, DismissClickListener(1))

                    dialog = builder.create()

                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                    dialog.show()

                    binding.etCategoryTitle.requestFocus()

                    // Fully qualified, so this uses the folder-tasks DialogClickListener, which
                    // takes the color holder, and not the imported one used by type 0.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                        app.folder.tasks.DialogClickListener(
                            binding = binding,
                            activity = activity,
                            category = category,
                            selectedColor = selectedColorRef,
                            alertDialog = dialog
                        )
                    )
                } else if (item.itemId == R.id.action_category_delete) {
                    val viewModel = activity.mainViewModel
                    viewModel.viewModelScope.launch {
                        viewModel.deleteCategory(category)
                    }
                }
            }
        }

        // Returns false for every item, handled ones included, so the click is reported as not
        // consumed.
        return false
    }
}
