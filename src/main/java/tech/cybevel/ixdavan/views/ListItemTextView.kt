/*
 * A read-only list-item row with the same checked behaviour as ListItemEditText: checking strikes
 * through its text and unchecking clears it.
 */
package tech.cybevel.ixdavan.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.Checkable
import widget.BasePrintLayoutBinding

class ListItemTextView(context: Context, attrs: AttributeSet?) : BasePrintLayoutBinding(context, attrs), Checkable {

    private var checked: Boolean = false

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            // Toggles only the strike-through bit and keeps every other paint flag.
            setPaintFlags(if (checked) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            refreshDrawableState()
        }
    }

    override fun toggle() {
        this.isChecked = !checked
    }
}
