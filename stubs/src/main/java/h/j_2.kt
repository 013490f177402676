// Stands in for androidx.appcompat.app.AlertDialog (obfuscated name): the dialog p3.b_2 makes;
// `f.k` is its positive button (after show()).
package h

import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog

class j_2 @JvmOverloads constructor(context: Context, themeResId: Int = 0) : AlertDialog(context, themeResId), G_2 {

    @JvmField
    val f = Controller(this)

    /** mAlert, as app.dialog.AlertDialogBuilder's callers name it */
    val alert: Controller get() = f
    val controller: Controller get() = f

    class Controller(private val dialog: AlertDialog) {
        /** mButtonPositive */
        val k: Button get() = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val positiveButton: Button get() = k
    }
}
