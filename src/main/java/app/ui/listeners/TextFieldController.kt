package app.ui.listeners

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

// The clear-text end icon of a text field: its click empties the field and drops the error.
open class TextFieldController(@JvmField val layout: TextInputLayout) {
    val editText: EditText?
        get() = layout.editText

    fun clearError() {
        layout.error = null
    }
}
