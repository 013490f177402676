package app.callbacks

import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.adapter.CategoryListAdapter
import app.adapter2.CallStatus
import app.binding.addpage.ComponentHolder
import app.category.getAllCategories
import app.cloud.CloudDialogClickListener
import app.cloud.DismissClickListener
import app.cloud.DoneCallback
import app.dialog.FileActionDialog
import app.document.actions.DialogClickListener
import app.document.actions.DialogClickListener2
import app.model.AeroDocument
import app.model.BulkShare
import app.model.Category
import app.model.DocWithCategory
import app.model.storage.CloudDoc
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.search.actions.CategoryLoader
import app.search.actions.FileActionClickListener
import app.ui.binding.ButtonListBinding
import app.ui.binding.SyncCheckBoxBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import tech.cybevel.ixdavan.ui.search.SearchActivity

/**
 * An item's popup menu, by kind. Kind 12 is the search screen's (SearchMenuHelper.showItemMenu):
 * [target] the SearchActivity, [first] the document copy the actions change, [second] the
 * DocWithCategory still holding the original, whose category is marked in the category picker.
 * rename_item renames the document, sync_item asks whether to delete it from the cloud and from
 * the device, manage_tags moves and get_preferences copies it to a category picked from a list,
 * and m_share queues it for bulk sharing. Kind 8 is a cloud document's on the manage cloud screen
 * ([target] the ManageCloudActivity, [first] the one-document list, [second] the CloudDoc): after
 * a confirmation, delete removes it from the cloud and any other item restores it, as the
 * screen's selection mode does for several.
 */
class MultiCallback(
    private val target: Any,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : PopupMenu.OnMenuItemClickListener, DoneCallback {

    private val activity: SearchActivity get() = target as SearchActivity
    private val document: AeroDocument get() = first as AeroDocument
    private val docWithCategory: DocWithCategory get() = second as DocWithCategory

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (kind == 8) return confirmCloudAction(item)
        when (item.itemId) {
            R.id.rename_item -> rename()
            R.id.sync_item -> delete()
            R.id.manage_tags -> pickCategory(0)
            R.id.get_preferences -> pickCategory(1)
            R.id.m_share -> activity.lifecycleScope.launch {
                CategoryLoader(activity.viewModel, BulkShare(docId = document.docId)).run()
            }
            else -> return false
        }
        return true
    }

    /** Restores (action 0) or deletes (action 1) the cloud document after a confirmation. */
    private fun confirmCloudAction(item: MenuItem): Boolean {
        val cloudActivity = target as ManageCloudActivity
        val action = if (item.itemId == R.id.delete) 1 else 0
        val docs = first as List<CloudDoc>
        MaterialAlertDialogBuilder(cloudActivity)
            .setTitle(item.title)
            .setPositiveButton(R.string.continue_string, CloudDialogClickListener(docs, cloudActivity, this, action))
            .setNegativeButton(R.string.cancel, null)
            .show()
        return true
    }

    /** A single item's action has no selection mode to end. */
    override fun onDone() {}

    /** The rename dialog, as the document screen shows it; the rename itself is DialogClickListener's action 4. */
    private fun rename() {
        val binding = ComponentHolder.inflate(activity.layoutInflater)
        (binding.secondary as TextView).text = document.title
        val builder = p3.b_2(activity)
        builder.r(R.string.rename_item)
        (builder.b as h.g_2).p = binding.primary
        builder.o(R.string.rename_item_msg, null)
        builder.m(DismissClickListener(2))
        val dialog = builder.f()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
        (binding.secondary as TextView).requestFocus()
        dialog.f.k.setOnClickListener(DialogClickListener(binding, activity, document, dialog, 4))
    }

    /** The delete dialog: its two boxes pick the cloud copy and the files (DialogClickListener2 kind 5). */
    private fun delete() {
        val binding = SyncCheckBoxBinding.inflate(activity.layoutInflater)
        binding.setSyncItem(document)
        val builder = p3.b_2(activity)
        builder.r(R.string.sync_item)
        (builder.b as h.g_2).p = binding.root
        builder.o(R.string.sync_item_msg, DialogClickListener2(binding, activity, document, 5))
        builder.m(DismissClickListener(2))
        builder.f().show()
    }

    /** The category sheet for a move (type 0) or a copy (type 1); its button runs FileActionClickListener. */
    private fun pickCategory(type: Int) {
        activity.lifecycleScope.launch {
            val categories = activity.viewModel.categoryDao.getAllCategories()
            val selectedCategory = Ref.ObjectRef<Category>()
            val binding = ButtonListBinding.inflate(activity.layoutInflater)
            val adapter = CategoryListAdapter(categories, CallStatus(27, selectedCategory, binding))
            // The document's current category is marked; nothing is picked yet.
            adapter.selectedCatId = docWithCategory.category?.catId ?: -1
            adapter.selectedIndex = -1
            val dialog = FileActionDialog(activity)
            dialog.setContentView(binding.root)
            binding.setSelected(false)
            binding.itemList.adapter = adapter
            binding.actionButton.setOnClickListener(FileActionClickListener(activity, selectedCategory, document, dialog, type))
            dialog.show()
        }
    }
}
