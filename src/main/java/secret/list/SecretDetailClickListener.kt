/*
 * Handles clicks on the secret detail screen by kind: 0 goes back, 1 opens the password generator
 * sheet, and any other kind opens a username suggestions dialog. The sheet's buttons and show
 * listener are wired before show. That way PasswordGeneratorShowListener fills the type list and
 * the first password as the sheet appears.
 */
package secret.list

import app.adapter.ActionClickListener
import alert.AlertBuilder
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.e_2
import androidx.work.z_2
import app.ui.binding.OptionsBinding
import app.ui.click.ClickDispatcher
import app.cloud.DismissClickListener
import app.cloud.DialogClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import controller.DialogParams
import sheet.FileActionDialog
import app.tagged.TaggedHolder
import app.adapter2.BillingFlowBuilder
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity

class SecretDetailClickListener(val activity: SecretDetailActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val binding = e_2.L(activity.layoutInflater, R.layout.bottom_sheet_dialog_password_generator, null, false, null) as OptionsBinding
                val dialog = FileActionDialog(activity)
                dialog.setContentView(binding.c)

                binding.actionButton.setOnClickListener(ClickDispatcher(15, activity, binding))
                binding.closeButton.setOnClickListener(ActionClickListener(binding, activity, dialog, 7))
                dialog.setOnShowListener(PasswordGeneratorShowListener(activity, binding))
                dialog.show()
            }
            else -> {
                // Each required view is looked up in turn while missingId names the one being
                // checked, so the exception reports the first absent view. For example, with the
                // edit text found but no layout, it names R.id.layout.
                val dialogView = activity.layoutInflater.inflate(R.layout.text_input_layout, null, false)
                // id of the first view that could not be found
                var missingId = R.id.text_input_field
                val editText = z_2.i<TextInputEditText>(dialogView, R.id.text_input_field)
                if (editText != null) {
                    missingId = R.id.layout
                    if (z_2.i<TextInputLayout>(dialogView, R.id.layout) != null) {
                        // The inflated root itself must be a ConstraintLayout for this cast to
                        // succeed.
                        val layout = dialogView as ConstraintLayout
                        val holder = BillingFlowBuilder(layout, editText)
                        val builder = AlertBuilder(activity)
                        val params = builder.params as DialogParams
                        params.title = activity.getString(R.string.username_suggestions)
                        params.view = layout
                        builder.setPositiveButton(R.string.use, DialogClickListener(3, holder, activity))
                        builder.setCancelListener(DismissClickListener(16))
                        val dialog = builder.create()
                        // The soft keyboard is asked to show with the dialog, and focus is
                        // requested after show so the edit text takes typing at once.
                        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                        dialog.show()
                        editText.requestFocus()
                        // A successful build returns here; the throw below runs only when a lookup
                        // failed.
                        return
                    }
                }
                val resourceName = dialogView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
