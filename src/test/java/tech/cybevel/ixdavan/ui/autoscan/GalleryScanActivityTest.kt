/*
 * Robolectric tests of GalleryScanActivity. Each test seeds Room tables with raw SQL on the app's
 * database, starts the screen with setup(), then polls with a clock-advancing waitFor until the
 * screen's background loads reach its adapters. The tests cover clearing the scan history from the
 * menu, queuing MediaScanWorker once the media permission is granted, and importing a selected
 * photo through the category sheet into EditingActivity. Work the tests queue is ended by the
 * WorkEndsWithTheTest rule.
 */
package tech.cybevel.ixdavan.ui.autoscan

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.AeroCategory
import app.model.ScannedMedia
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertTrue
import tech.cybevel.ixdavan.backgroundtasks.MediaScanWorker
import tech.cybevel.ixdavan.cloud.WorkEndsWithTheTest
import tech.cybevel.ixdavan.cloud.workManager
import tech.cybevel.ixdavan.ui.notes.queued
import org.junit.Assert.assertEquals
import org.junit.Rule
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
    /** The work the tests queue ends with them. */
    @get:Rule val work = WorkEndsWithTheTest()

    @Test
    fun clearScanMenuEmptiesTheScanHistory() {
        // Raw access to the app's Room database, so rows can be inserted that the screen then
        // loads.
        val db = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.writableDatabase
        db.execSQL("INSERT INTO ScannedMedia (taskId, uri, name, bucketId, bucketName, time, validated, dateAdded) " +
            "VALUES (?, ?, ?, 1, ?, 0, 1, 0)", arrayOf<Any>("t1", "content://media/1", "a.jpg", "Camera"))
        val activity = Robolectric.buildActivity(GalleryScanActivity::class.java).setup().get()
        // Waits for the seeded row to be shown first, so that clearing cannot race the screen's
        // first load.
        waitFor { activity.mediaScanAdapter.itemList.any { it is ScannedMedia } }
        // Calls the menu handler directly with a fake item that carries only the menu id.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_clear_scan))
        // Gone from the table and from the shown list (so the list's reload also ends within the test)
        waitFor { db.query("SELECT COUNT(*) FROM ScannedMedia").use { it.moveToFirst(); it.getInt(0) } == 0 && activity.mediaScanAdapter.itemList.none { it is ScannedMedia } }
    }

    @Test
    fun grantingTheMediaPermissionQueuesTheGalleryScan() {
        val manager = workManager() as WorkManagerImpl
        val activity = Robolectric.buildActivity(GalleryScanActivity::class.java).setup().get()
        // The preview button asks for the media permission, and Robolectric records that request
        // on the shadow activity.
        activity.binding.previewButton.performClick()
        // The system's answer to the request the button made: granted
        val request = shadowOf(activity).lastRequestedPermission
        // The answer repeats the recorded request code and permissions, so the activity can match
        // it to its own request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Passes once any queued work runs the MediaScanWorker class.
        waitFor { queued(manager).any { it.workerClassName == MediaScanWorker::class.java.name } }
    }

    @Test
    fun importTheSelectedPhotoIntoACategoryOpensTheEditor() {
        val app = RuntimeEnvironment.getApplication() as IxdavanApp
        val db = app.database.openHelper.writableDatabase
        // Both tables are emptied, so rows left by other tests cannot shift grid positions or the
        // CapturedImage count that must reach exactly 1 below.
        db.execSQL("DELETE FROM ScannedMedia")
        db.execSQL("DELETE FROM CapturedImage")
        // Category 8901 is the one looked up later in the sheet.
        db.execSQL("INSERT INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", arrayOf<Any?>(8901, "Receipts"))
        val uri = "content://media/external_primary/images/media/41"
        db.execSQL("INSERT INTO ScannedMedia (taskId, uri, name, bucketId, bucketName, time, validated, dateAdded, mimeType) " +
            "VALUES (?, ?, ?, 7, ?, 0, 1, 1, ?)", arrayOf<Any?>("t2", uri, "receipt.jpg", "Camera", "image/jpeg"))
        val jpeg = java.io.ByteArrayOutputStream().also {
            // A 40 x 30 bitmap whose pixels are all -1 (opaque white in ARGB), saved as JPEG so
            // the import has a real image to decode.
            android.graphics.Bitmap.createBitmap(IntArray(40 * 30) { -1 }, 40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, it)
        }.toByteArray()
        // Serves the JPEG bytes whenever the content resolver opens this photo's uri.
        shadowOf(app.contentResolver).registerInputStreamSupplier(android.net.Uri.parse(uri)) { jpeg.inputStream() }
        val activity = Robolectric.buildActivity(GalleryScanActivity::class.java).setup().get()
        // Waits for both the grid's photo and the category list (mediaItems), because both are
        // indexed below.
        waitFor { activity.mediaScanAdapter.itemList.any { it is ScannedMedia } && activity.mediaItems.isNotEmpty() }
        // Pick the found photo in the grid
        val grid = activity.binding.scannedList
        // Without measure and layout the grid has no view holders to click.
        layOut(grid)
        grid.findViewHolderForAdapterPosition(activity.mediaScanAdapter.itemList.indexOfFirst { it is ScannedMedia })!!.itemView.performClick()
        assertEquals(1, activity.mediaScanAdapter.selectedItems.size)
        activity.binding.addButton.performClick()
        // Shown; the captured list's first, empty answer may close it again when it comes after the show (ImportListObserver)
        waitFor { ShadowDialog.getLatestDialog() != null }
        val sheet = ShadowDialog.getLatestDialog()
        val categories = sheet.findViewById<RecyclerView>(R.id.id_02a0)!!
        layOut(categories)
        // The position in mediaItems is used as the adapter position, so the sheet's list must
        // show mediaItems in the same order.
        val position = activity.mediaItems.indexOfFirst { (it as AeroCategory).catId == 8901 }
        categories.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        (categories.parent as ViewGroup).getChildAt(0).performClick()
        // nextStartedActivity takes the next intent the activity started, here the editor with the
        // picked category.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EditingActivity::class.java.name, started.component?.className)
        assertEquals(8901, (started.getSerializableExtra("category") as AeroCategory).catId)
        // The photo became the editor's captured page
        waitFor { db.query("SELECT COUNT(*) FROM CapturedImage").use { it.moveToFirst(); it.getInt(0) } == 1 }
    }

    /**
     * Allows 30 s and advances the clock each poll, so delayed posts and layout passes run too.
     */
    private fun waitFor(check: () -> Boolean) = tech.cybevel.ixdavan.ui.waitFor(30_000, advanceClock = true, check = check)

    /**
     * Measures and lays the list out on a 1080 x 1920 area, so its rows get view holders.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }
}
