package app.ui.listeners

import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

// The dropdown end icon of an exposed-dropdown field: a tap toggles the suggestion popup, and
// animatedView is the icon that fades with it.
open class ViewController(
    @JvmField val layout: TextInputLayout,
    @JvmField val animatedView: View
) {
    @JvmField
    var lastToggleTime: Long = Long.MAX_VALUE

    @JvmField
    var recentlyToggled: Boolean = false

    @JvmField
    var focused: Boolean = false

    private val dropdown: AutoCompleteTextView?
        get() = layout.editText as? AutoCompleteTextView

    fun toggle() {
        val view = dropdown ?: return
        if (recentlyToggled) {
            recentlyToggled = false
            return
        }
        setActive(!animatedView.isActivated)
        if (animatedView.isActivated) {
            view.requestFocus()
            view.showDropDown()
        } else {
            view.dismissDropDown()
        }
    }

    fun setActive(active: Boolean) {
        animatedView.isActivated = active
        layout.refreshEndIconDrawableState()
    }

    fun refreshState() {
        layout.refreshEndIconDrawableState()
    }

    fun hide() {
        dropdown?.dismissDropDown()
        setActive(false)
    }
}
