package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View

/**
 * What an AlertDialogBuilder collects before it makes the dialog. view and customView name the
 * same custom content view.
 */
class DialogParams(@JvmField val context: Context) {
    var title: CharSequence? = null
    var message: CharSequence? = null
    var view: View? = null
    var customView: View?
        get() = view
        set(value) { view = value }
    var positiveText: CharSequence? = null
    var positiveListener: DialogInterface.OnClickListener? = null
    var negativeText: CharSequence? = null
    var negativeListener: DialogInterface.OnClickListener? = null
}
