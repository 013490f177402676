package app.auth

import android.app.Dialog
import android.content.DialogInterface
import android.view.WindowManager

/**
 * Lets a code or PIN dialog (kind 0 phone code, 1 home unlock, 3 settings unlock) take the
 * keyboard once it shows, so typing can start at once.
 */
class DialogShowListener(val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        (dialog as Dialog).window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }
}
