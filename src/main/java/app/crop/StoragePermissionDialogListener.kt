/*
 * Requests the external storage read and write permissions when the dialog button is pressed. The
 * outcome reaches the activity's onRequestPermissionsResult under this listener's request code.
 */
package app.crop

import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import tech.cybevel.ixdavan.ui.edit.EditingActivity

/**
 * Dialog button listener that requests the storage read and write permissions.
 */
class StoragePermissionDialogListener(
    val activity: EditingActivity
) : DialogInterface.OnClickListener {

    /**
     * Code 3 keeps this request apart from DialogActionListener's camera request, which uses code
     * 2.
     */
    val requestCode = 3

    override fun onClick(di: DialogInterface, i: Int) {
        val editingActivity = activity
        ActivityCompat.requestPermissions(
            editingActivity,
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
            requestCode
        )
    }
}
