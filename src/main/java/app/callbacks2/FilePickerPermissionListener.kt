/*
 * Reacts to a dialog button on the file picker: action 0 asks for broad storage access and any
 * other action closes the picker. On Android R and later it launches the all-files-access settings
 * through permissionLauncher, so the outcome arrives in that launcher's callback. Older versions
 * instead request the read and write storage permissions with permissionRequestCode.
 */
package app.callbacks2

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity

class FilePickerPermissionListener(val activity: FilePickerActivity, val action: Int) :
    DialogInterface.OnClickListener {

    /**
     * The which button index is ignored; only the action fixed at construction decides the
     * outcome.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                val host = activity
                val activityResultLauncher = host.permissionLauncher
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        val i = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        i.data = Uri.parse("package:tech.cybevel.ixdavan")
                        activityResultLauncher.launch(i)
                    } catch (e: Exception) {
                        val i = Intent()
                        i.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        activityResultLauncher.launch(i)
                    }
                } else {
                    ActivityCompat.requestPermissions(
                        host,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        host.permissionRequestCode
                    )
                }
            }
            else -> activity.finish()
        }
    }
}
