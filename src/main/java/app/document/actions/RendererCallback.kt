package app.document.actions

import android.text.Editable
import android.text.TextWatcher
import app.adapter2.CallStatus
import com.google.android.material.textfield.TextInputLayout

/** Watches the PDF title input (kind 2): typing clears the empty-title error shown on save. */
class RendererCallback(private val binding: CallStatus, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        (binding.inputLayout as TextInputLayout).error = null
    }
}
