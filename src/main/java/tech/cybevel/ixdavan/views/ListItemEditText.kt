/*
 * An editable list-item row that can be checked. Checking strikes through its text, and unchecking
 * removes the strike-through. Input connections are wrapped in a ConstraintHolder, and gaining
 * focus puts the cursor after the last character.
 */
package tech.cybevel.ixdavan.views

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.Checkable
import animation.ConstraintHolder
import animation.TagInsertionAdapter
import widget.NoteListItem

class ListItemEditText(context: Context, attrs: AttributeSet?) : NoteListItem(context, attrs), Checkable {

    private var checked: Boolean = false

    fun setListener(tagInsertionAdapter: TagInsertionAdapter?) {}

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it sets or clears only the
     * strike-through bit, keeps the other paint flags, and asks the view to recompute its drawable
     * state.
     */
    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            setPaintFlags(if (checked) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            refreshDrawableState()
        }
    }

    override fun toggle() {
        // Goes through setChecked, so the strike-through and drawable-state update happen here
        // too.
        this.isChecked = !checked
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // Wraps the connection from super with the flag true.
        return ConstraintHolder(super.onCreateInputConnection(outAttrs), true)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            // A null text is treated as length 0, so the cursor goes to position 0.
            setSelection(text?.length ?: 0)
        }
    }
}
