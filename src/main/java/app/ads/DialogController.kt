package app.ads

import android.view.View
import androidx.appcompat.app.AlertDialog

/** The progress dialog's content: the view set here becomes the dialog's custom view. */
class DialogController(private val dialog: AlertDialog) {
    var contentView: View? = null
        set(value) {
            field = value
            dialog.setView(value)
        }
    var contentLayoutId = 0
    var contentSpacingSet = false
}

val AlertDialog.controller: DialogController
    get() = DialogController(this)
