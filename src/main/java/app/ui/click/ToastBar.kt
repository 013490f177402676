package app.ui.click

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** The custom toast: a Material snackbar whose bar holds the app's toast layout. */
class ToastBar private constructor(private val snackbar: Snackbar) {
    val barView: View
        get() = snackbar.view

    fun setAnchor(view: View) {
        snackbar.anchorView = view
    }

    fun show() {
        snackbar.show()
    }

    companion object {
        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int) = ToastBar(Snackbar.make(view, text, duration))
    }
}
