/*
 * Routes a click to one of several document-screen actions, chosen by the integer given at
 * construction. Each branch reads or changes state held by DocumentActivity: its bindings, the
 * field adapter's selection array and data, the view model and the selectionUpdater. Selection
 * mode is entered by marking every adapter row in the SparseBooleanArray and left by clearing it.
 * The delete branch ends with the same leave sequence. Text recognition and scanning run
 * asynchronously and report back through separate handler and coroutine objects.
 */
package app.document.actions

import android.content.Context
import android.content.Intent
import android.util.SparseBooleanArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import utils.AeroUtils
import app.model.AeroField
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.document.DocumentActivity

/**
 * action picks the branch in onClick: 0 to 6 have their own branches, and any other value falls
 * through to sharing every selectable item.
 */
class DocumentClickListener(private val activity: DocumentActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {

            0 -> activity.onBackPressedDispatcher.onBackPressed()

            1 -> {

                // Show that text is being read
                activity.binding.setLoading(true)
                activity.showProgressDialog(activity.getString(2131886634), activity.getString(2131886794))

                // Recognize the text of the page currently shown
                val recognizer = l2.a_2.p(P4.a_2.c)
                // Only the pager's child at index 0 is captured, whichever page that view holds.
                val page = activity.binding.viewPager.getChildAt(0)
                // The bitmap is captured synchronously before this call. The outcome goes to
                // TextRecognizedHandler or TextRecognitionFailureListener, each built with its own
                // mode number.
                recognizer.b(G4.a_2.a(AeroUtils.captureViewBitmap(page)))
                    .addOnSuccessListener(TextRecognizedHandler(activity, 0))
                    .addOnFailureListener(TextRecognitionFailureListener(activity, 1))
            }

            2 -> {

                // Read once before any change, so this branch works as a toggle on the state that
                // held before the click.
                val selectionMode = activity.binding.selectionMode
                val listHelper = activity.selectionUpdater

                // Check if already in selection mode
                if (selectionMode) {

                    // Leave selection mode
                    activity.binding.setSelectionMode(false)

                    // Set text selection count to 0
                    activity.binding.setPosition(0)

                    // isBuilding is reset together with the selection, and the delete branch
                    // repeats the same steps.
                    activity.fieldAdapter.isBuilding = false

                    // Clear selection
                    (activity.fieldAdapter.selection as SparseBooleanArray).clear()

                    // A full refresh is used because any number of rows may have been marked, so
                    // every row may need rebinding.
                    activity.fieldAdapter.notifyDataSetChanged()

                    // listHelper.i gets the recycler view when leaving selection mode and null
                    // when entering it.
                    listHelper.i(activity.binding.recyclerView)
                } else {

                    activity.binding.setSelectionMode(true)

                    // Clear selection
                    val selectedItems = activity.fieldAdapter.selection as SparseBooleanArray
                    // Clearing first makes the array hold exactly the keys set by the loop below.
                    selectedItems.clear()

                    // Select every item
                    for (i in 0 until (activity.fieldAdapter.data as List<*>).size) {
                        // With three items, keys 0, 1 and 2 are set to true and each row is
                        // notified on its own.
                        selectedItems.put(i, true)
                        activity.fieldAdapter.notifyItemChanged(i)
                    }

                    activity.binding.setShared(true)

                    // Show count of selected items
                    activity.binding.setPosition(activity.selectableItems.size)

                    listHelper.i(null)
                }
            }

            3 -> {

                // Share the selected fields as plain text
                Intent().apply {
                    action = Intent.ACTION_SEND
                    // The cast expects getSelectedItems to hold only AeroField entries. The text
                    // is whatever joinAeroFields builds from them.
                    putExtra(Intent.EXTRA_TEXT, AeroUtils.joinAeroFields(activity.fieldAdapter.getSelectedItems() as List<AeroField>))
                    type = "text/plain"
                }.also {

                    // Start system app activity chooser
                    activity.startActivity(Intent.createChooser(it, null))
                }
            }

            4 -> {

                // Editing text now
                activity.dialogBinding.setSelected(true)

                // Request focus
                activity.dialogBinding
                    .titleInput.requestFocus()

                // Access input controller
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // Show the keyboard
                manager.showSoftInput(activity.dialogBinding.titleInput, InputMethodManager.SHOW_IMPLICIT)

                val layout = activity.dialogBinding

                // Move cursor to end of text
                layout.titleInput.setSelection(activity.dialogBinding.titleInput.text?.run { length } ?: 0)
            }

            5 -> {

                // Delete the selected fields
                for (field in activity.fieldAdapter.getSelectedItems() as List<AeroField>) {
                    val viewModel = activity.viewModel
                    // Each removal runs in its own coroutine in the view model's scope, and the
                    // loop does not wait for them. The selection reset below therefore runs before
                    // the removals finish.
                    viewModel.viewModelScope.launch {
                        viewModel.removeCategory(field)
                    }
                }

                // Leave selection mode
                activity.binding.setSelectionMode(false)

                // Set text selection count to 0
                activity.binding.setPosition(0)

                // Same leave-selection steps as the toggle branch.
                activity.fieldAdapter.isBuilding = false

                // Clear selection
                (activity.fieldAdapter.selection as SparseBooleanArray).clear()

                activity.fieldAdapter.notifyDataSetChanged()

                val view = activity.binding.recyclerView
                activity.selectionUpdater
                    .i(view)
            }

            6 -> {

                // Show that text is being scanned
                activity.binding.setReady(true)

                // lifecycleScope cancels the scan coroutine when the activity's lifecycle is
                // destroyed.
                activity.lifecycleScope.launch {
                    TextScanCoroutine(activity).run()
                }
            }

            else -> {

                // Share all fields as plain text
                Intent().apply {
                    action = Intent.ACTION_SEND
                    // Uses selectableItems, so every item is shared whatever the current selection
                    // is.
                    putExtra(Intent.EXTRA_TEXT, AeroUtils.joinAeroFields(activity.selectableItems as List<AeroField>))
                    type = "text/plain"
                }.also {

                    // Start system app activity chooser
                    activity.startActivity(Intent.createChooser(it, null))
                }
            }
        }
    }
}
