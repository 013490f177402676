package permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.autoscan.GalleryScanPromptListener

/** The gallery scan's permission step (ClickDispatcher kind 8). */
object CloseableUtils {
    /**
     * With permission granted the media scan is scheduled; after an earlier refusal the gallery
     * access is asked for again; otherwise the storage permission is requested.
     */
    fun requestPermission(activity: Activity, permission: String, listener: GalleryScanPromptListener) {
        when {
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ->
                listener.scheduleMediaScan()
            activity.shouldShowRequestPermissionRationale(permission) -> listener.requestGalleryAccess()
            else -> listener.requestStoragePermission()
        }
    }
}
