package app.adapter2

import android.view.LayoutInflater
import android.view.View
import androidx.work.z_2
import com.google.android.material.textfield.TextInputEditText
import tech.cybevel.ixdavan.R

/**
 * The phone-number dialog's views (layout text_input_layout): the root and the number field, which
 * the dialog code reads as textInput and phoneInput.
 */
class BillingFlowBuilder(val root: View, val textInput: TextInputEditText) {
    val phoneInput: TextInputEditText get() = textInput

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BillingFlowBuilder {
            val view = inflater.inflate(R.layout.text_input_layout, null, false)
            val input = z_2.i<TextInputEditText>(view, R.id.text_input_field)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_input_field))
            return BillingFlowBuilder(view, input)
        }
    }
}
