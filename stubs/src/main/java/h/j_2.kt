// Stands in for androidx.appcompat.app.AlertDialog (obfuscated name): the dialog p3.b_2 makes;
// `f.k` is its positive button (after show()).
package h

import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog

class j_2(context: Context) : AlertDialog(context), G_2 {

    @JvmField
    val f = Controller(this)

    class Controller(private val dialog: AlertDialog) {
        /** mButtonPositive */
        val k: Button get() = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
    }
}
