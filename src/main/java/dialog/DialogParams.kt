package dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

// The alert parameters of a builder: each value set here goes straight to the builder it wraps.
open class DialogParams(private val builder: AlertDialog.Builder) {
    var title: CharSequence? = null
        set(value) {
            field = value
            builder.setTitle(value)
        }

    var view: View? = null
        set(value) {
            field = value
            builder.setView(value)
        }

    var customView: View?
        get() = view
        set(value) {
            view = value
        }
}
