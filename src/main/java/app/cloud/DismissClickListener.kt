package app.cloud

import android.content.DialogInterface

/**
 * A dialog's cancel button (or its cancel listener): it only closes the dialog. kind names the
 * screen that made it.
 */
class DismissClickListener @JvmOverloads constructor(private val kind: Int = 0) :
    DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    override fun onCancel(dialog: DialogInterface?) {
        dialog?.dismiss()
    }
}
