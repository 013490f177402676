/*
 * Turns one View click into one of many actions, chosen by the integer kind fixed at construction,
 * and casts the untyped target to the type that kind expects. Kinds 0 to 6 act on list holders and
 * adapters, field controllers, a confirm dialog and a date picker. Kinds 7 to 12, and any other
 * value, act on activities, mostly to leave the screen. A target that doesn't match its kind fails
 * with a ClassCastException only when the view is clicked.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.prefs.PrefsNameProvider
import app.ui.listeners.PasswordFieldController
import app.ui.listeners.TextFieldController
import app.ui.listeners.ViewController
import com.google.android.material.datepicker.n_2
import app.model.ListItem
import tech.cybevel.ixdavan.ui.introduction.OnBoardingActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.purchase.PurchaseHistoryActivity
import tech.cybevel.ixdavan.ui.scanpreview.PreviewActivity
import tech.cybevel.ixdavan.ui.search.SearchActivity
import tech.cybevel.ixdavan.ui.settings.SettingsActivity
import tech.cybevel.ixdavan.ui.share.TemplateShareActivity
import tech.cybevel.ixdavan.ui.support.SupportActivity

class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // FaqHolder expand toggle
                val holder = target as FaqHolder
                holder.binding.setExpanded(!holder.binding.expanded)
            }
            1 -> {
                // ItemListAdapter: append a new empty item
                val adapter = target as ItemListAdapter
                // Set to the current item count before the append, so with three items it becomes
                // 3, one past the last existing index.
                adapter.focusedPosition = adapter.items.size
                // The new item's id is the current time in milliseconds and its text is empty;
                // both flags are cleared so it starts unchecked and not a child.
                val newItem = ListItem(System.currentTimeMillis(), "")
                newItem.isChecked = false
                newItem.isChild = false
                val act = adapter.itemListener.activity
                with(act) {
                    notes.add(newItem)
                    // Notified after the add, so notes.size - 1 is the new item's index: three
                    // existing notes give position 3.
                    listViewAdapter.notifyItemInserted(notes.size - 1)
                }
            }
            2 -> {
                // TextFieldController clear button
                val ctrl = target as TextFieldController
                ctrl.editText?.let { editText ->
                    editText.text?.clear()
                    ctrl.clearError()
                }
            }
            3 -> {
                // ViewController hide
                (target as ViewController).hide()
            }
            4 -> {
                // PasswordFieldController toggle visibility
                val ctrl = target as PasswordFieldController
                ctrl.field?.let { editText ->
                    val sel = editText.selectionEnd
                    // A field masked by PasswordTransformationMethod is shown as plain text by
                    // removing the transformation; any other state, including none, becomes
                    // masked.
                    if (ctrl.field?.transformationMethod is PasswordTransformationMethod) {
                        ctrl.field?.transformationMethod = null
                    } else {
                        ctrl.field?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (sel >= 0) ctrl.field?.setSelection(sel)
                    ctrl.refresh()
                }
            }
            5 -> {
                // ConfirmDialog action
                val dlg = target as ConfirmDialog
                (dlg.action as () -> Unit).invoke()
            }
            6 -> {
                // date picker input mode toggle
                val picker = target as n_2<*>
                // s0_3 is enabled only while g().a is non-null, and f0 flips so that 1 becomes 0
                // and any other value becomes 1, before m and k run.
                picker.s0_3.isEnabled = picker.g().a != null
                picker.q0.toggle()
                picker.f0 = if (picker.f0 != 1) 1 else 0
                picker.m(picker.q0)
                picker.k()
            }
            7 -> {
                // OnBoardingActivity: mark onboarding done and open the main screen
                val act = target as OnBoardingActivity
                val prefs = act.getSharedPreferences(PrefsNameProvider.name(act), Context.MODE_PRIVATE)
                // apply writes the flag asynchronously; finish after startActivity takes the
                // onboarding screen off the back stack, so back from MainActivity doesn't return
                // to it.
                prefs.edit().putBoolean("boarded", true).apply()
                act.startActivity(Intent(act, MainActivity::class.java))
                act.finish()
            }
            8 -> {
                (target as PurchaseHistoryActivity).onBackPressedDispatcher.onBackPressed()
            }
            9 -> {
                (target as PreviewActivity).finishAfterTransition()
            }
            10 -> {
                (target as SearchActivity).onBackPressedDispatcher.onBackPressed()
            }
            11 -> {
                (target as SettingsActivity).onBackPressedDispatcher.onBackPressed()
            }
            12 -> {
                (target as TemplateShareActivity).onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                (target as SupportActivity).onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
