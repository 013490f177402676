package controller

import android.content.Context
import android.content.DialogInterface
import android.view.View

/** The parts of an alert dialog that callers set directly before it is created. */
class DialogParams {
    var title: CharSequence? = null
    var view: View? = null
    var customView: View? = null
    var negativeText: CharSequence? = null
    var negativeListener: DialogInterface.OnClickListener? = null
    lateinit var context: Context
}
