package alerts

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The app's Material alert dialog builder; a negative button given only a listener reads "Cancel". */
open class DialogHost(context: Context) : MaterialAlertDialogBuilder(context) {
    fun setNegativeButton(listener: DialogInterface.OnClickListener?): DialogHost {
        setNegativeButton(android.R.string.cancel, listener)
        return this
    }
}
