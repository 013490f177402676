package app.ui.binding

import android.view.View

/** The add-to-category dialog's view: its confirm button is enabled once a category is picked. */
class AddCategoryBinding(@JvmField val root: View, @JvmField val confirmButton: View) {
    fun setEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }
}
