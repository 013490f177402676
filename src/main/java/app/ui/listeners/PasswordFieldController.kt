package app.ui.listeners

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

// The show/hide end icon of a password field: its click flips the masking, then refresh redraws
// the icon's checked state.
open class PasswordFieldController(@JvmField val layout: TextInputLayout) {
    val field: EditText?
        get() = layout.editText

    fun refresh() {
        layout.refreshEndIconDrawableState()
    }
}
