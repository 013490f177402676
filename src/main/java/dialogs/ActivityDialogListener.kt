package dialogs

import android.app.Activity
import android.content.DialogInterface

/** The leave-without-saving dialog's confirm button: closes the screen. */
class ActivityDialogListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
