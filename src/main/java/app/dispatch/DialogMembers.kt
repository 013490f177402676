package app.dispatch

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog

// The alert dialog's controller as the dispatcher names it: its positive button.

internal class DialogController(private val dialog: AlertDialog) {
    val positiveButton: Button get() = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
}

internal val AlertDialog.controller: DialogController get() = DialogController(this)
