package app.popup

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu

/** A popup menu anchored to a list item; itemClickListener receives the picked menu item. */
class ItemPopupMenu(context: Context, anchor: View) : PopupMenu(context, anchor) {
    var itemClickListener: OnMenuItemClickListener? = null
        set(value) {
            field = value
            setOnMenuItemClickListener(value)
        }
}
