/*
 * Dialog button handler. Mode 0 requests CAMERA with request code 2, and the answer arrives
 * through the activity's permission callback. Any other mode dismisses the dialog and calls
 * importNextFile, whichever button was pressed.
 */
package app.folder.tasks

import android.Manifest
import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import tech.cybevel.ixdavan.ui.folder.FolderActivity

class PermissionDialogListener(private val activity: FolderActivity, private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 2)
            else -> {
                dialog?.dismiss()
                activity.importNextFile()
            }

        }
    }
}
