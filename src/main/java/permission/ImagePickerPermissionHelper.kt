package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object ImagePickerPermissionHelper {
    /** Runs [onGranted] when [permission] is held; else asks for it (request code 1000, answered in the activity). */
    @JvmStatic
    fun requestStoragePermission(activity: Activity, permission: String, onGranted: Runnable) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), 1000)
        }
    }
}
