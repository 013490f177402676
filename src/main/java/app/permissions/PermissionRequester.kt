package app.permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Runtime permission checks. */
object PermissionRequester {
    /** Whether the screen should explain why it needs the permission before asking again. */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
