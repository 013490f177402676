/*
 * Shared focus listener whose behavior is picked by type, with view cast to the object that type
 * expects. Type 0 reapplies a ConstraintHolder's current state, and type 1 records focus on a
 * ViewController. Type 2 collapses the document activity's bottom sheet, and any other type treats
 * view as an array of EditText fields. A mismatched type and view throws ClassCastException on the
 * first focus change.
 */
package app.ui.listeners

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tech.cybevel.ixdavan.ui.document.DocumentActivity

class FocusChangeHandler(
    private val view: Any,
    private val type: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        when (type) {
            0 -> {
                val listener: ConstraintHolder = view as ConstraintHolder
                listener.applyState(listener.currentState())
            }
            1 -> {
                val holder: ViewController = view as ViewController
                holder.focused = (hasFocus)
                holder.refreshState()
                // Losing focus also clears recentlyToggled, the flag TouchHandler sets on each
                // toggle.
                if (!hasFocus) {
                    holder.setActive(false)
                    holder.recentlyToggled = (false)
                }
            }
            2 -> {
                val activity: DocumentActivity = view as DocumentActivity
                if (hasFocus
                ) {
                    val behavior = activity.sheetBehavior
                    if (behavior.state == BottomSheetBehavior.STATE_EXPANDED
                        || behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED
                    ) {
                        activity.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
            else -> {
                val list: Array<EditText> = view as Array<EditText>
                // The keyboard is hidden only once focus has left every listed field; for example,
                // moving between two of them keeps it open.
                for (editText in list) {
                    if (editText.hasFocus()) return
                }
                val imm = ContextCompat.getSystemService(
                    v.context, InputMethodManager::class.java
                )
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }
}
