package controller

import android.view.View

/** The parts of an alert dialog that callers set directly before it is created. */
class DialogParams {
    var title: CharSequence? = null
    var view: View? = null
    var customView: View? = null
}
