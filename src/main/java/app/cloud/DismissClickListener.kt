package app.cloud

import android.content.DialogInterface

/**
 * A dialog's cancel button: it only closes the dialog. kind names the screen that made it.
 */
class DismissClickListener @JvmOverloads constructor(private val kind: Int = 0) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
