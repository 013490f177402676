package app.crop

import android.Manifest
import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import tech.cybevel.ixdavan.ui.edit.EditingActivity

/**
 * Dialog button listener for [EditingActivity].
 *
 * variant 0: requests the CAMERA permission with request code 2
 * other variants: EditingActivity.onDialogConfirmed(activity)
 */
class DialogActionListener(
    val activity: EditingActivity,
    val actionType: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val editingActivity = activity
        if (actionType == 0) {
            // Request code 2 is passed back to the activity's permission result callback to tell
            // this request apart.
            ActivityCompat.requestPermissions(editingActivity, arrayOf(Manifest.permission.CAMERA), 2)
        } else {
            // The clicked button index is ignored, so every button confirms.
            EditingActivity.onDialogConfirmed(editingActivity)
        }
    }
}
