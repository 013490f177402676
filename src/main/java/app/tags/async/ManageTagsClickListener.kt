/*
 * Handles two clicks on the tag management screen, chosen by kind: 0 hands the click to the
 * back-press dispatcher, and any other value opens a dialog for adding a tag. The dialog is
 * inflated from tag_dialog, and both of its required views are looked up by id. A ButtonCallback
 * over the layout and edit field is then wired to the save button through DialogClickListener, and
 * a DismissClickListener is set as the other button.
 */
package app.tags.async

import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.z_2
import app.cloud.DialogClickListener
import app.cloud.DismissClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.ButtonCallback
import h.g_2
import p3.b_2
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.tags.ManageTagsActivity

class ManageTagsClickListener(private val activity: ManageTagsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                val content = activity.layoutInflater.inflate(
                    R.layout.tag_dialog,
                    null, false
                )
                // Id reported when a required view is missing from the inflated layout
                var missingId = R.id.edit_tag
                val view = z_2.i(content, R.id.edit_tag) as TextInputEditText?
                if (view != null) {
                    // missingId is moved forward before each lookup, so the exception names
                    // whichever view was absent: the edit field first, then this layout.
                    missingId = 2131297091
                    if (z_2.i(content, 2131297091) as TextInputLayout? != null) {
                        val layout = content as ConstraintLayout
                        val callback = ButtonCallback(layout, view)
                        val builder = b_2(activity)
                        builder.r(R.string.add_tag_menu)
                        (builder.b as g_2).p = layout
                        builder.o(
                            R.string.save,
                            DialogClickListener(4, callback, activity)
                        )
                        builder.m(DismissClickListener(19))
                        val dlg = builder.f()
                        val window = dlg.window
                        // The window asks for the soft keyboard when the dialog opens, and
                        // focusing the field after show() sends typing straight into it.
                        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                        dlg.show()
                        view.requestFocus()
                        return
                    }
                }
                // This is reached only when a lookup returned null, since the success path returns
                // after showing the dialog.
                throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(missingId))
            }
        }
    }
}
