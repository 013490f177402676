package tech.cybevel.ixdavan.ui.autoscan

import android.content.pm.PackageManager
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertTrue
import tech.cybevel.ixdavan.backgroundtasks.MediaScanWorker
import tech.cybevel.ixdavan.cloud.workManager
import tech.cybevel.ixdavan.ui.notes.queued
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R

/** The gallery scan screen, opened from the home drawer (no extras). */
@RunWith(RobolectricTestRunner::class)
class GalleryScanActivityTest {
    @Test
    fun clearScanMenuEmptiesTheScanHistory() {
        val db = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.writableDatabase
        db.execSQL("INSERT INTO ScannedMedia (taskId, uri, name, bucketId, bucketName, time, validated, dateAdded) " +
            "VALUES (?, ?, ?, 1, ?, 0, 1, 0)", arrayOf<Any>("t1", "content://media/1", "a.jpg", "Camera"))
        val activity = Robolectric.buildActivity(GalleryScanActivity::class.java).setup().get()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_clear_scan))
        var left = 1
        val end = System.currentTimeMillis() + 5000
        while (left != 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            db.query("SELECT COUNT(*) FROM ScannedMedia").use { it.moveToFirst(); left = it.getInt(0) }
        }
        assertEquals(0, left)
    }

    @Test
    fun grantingTheMediaPermissionQueuesTheGalleryScan() {
        val manager = workManager() as WorkManagerImpl
        val activity = Robolectric.buildActivity(GalleryScanActivity::class.java).setup().get()
        activity.binding.previewButton.performClick()
        // The system's answer to the request the button made: granted
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(queued(manager).any { it.workerClassName == MediaScanWorker::class.java.name })
    }
}
