/*
 * Inserts a capture row straight into the app's database and opens the preview screen with the
 * same capture in its extras. It then clicks the view with the given numeric id and polls the
 * table until the row is gone. Each pass idles the main looper first, so work posted there can run
 * before the count is read. The loop stops after five seconds, and the assertions then report what
 * was left.
 */
package tech.cybevel.ixdavan.ui.scanpreview

import android.content.Intent
import android.os.Looper
import android.view.View
import app.model.CapturedImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.IxdavanApp

/** The full-screen captured page, opened as ScannerActivity's page list opens it. */
@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    @Test
    fun deleteButtonRemovesTheCaptureAndCloses() {
        val app = RuntimeEnvironment.getApplication() as IxdavanApp
        val db = app.database.openHelper.writableDatabase
        db.execSQL("INSERT INTO CapturedImage (id, pathOriginal, cropped, position) VALUES (?, ?, 0, 0)", arrayOf<Any>(901, "/Captures/Ixdavan_1.jpg"))
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, Intent(app, PreviewActivity::class.java)
            .putExtra("capture", CapturedImage(id = 901, pathOriginal = "/Captures/Ixdavan_1.jpg")).putExtra("index", 0)
            .putExtra("CAPTURE_SCAN", "capture_0")).setup().get()
        activity.findViewById<View>(2131296505)!!.performClick()
        // Starting at 1 makes the loop run at least once; a count of 0 ends it early.
        var left = 1
        val end = System.currentTimeMillis() + 5000
        while (left != 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            db.query("SELECT COUNT(*) FROM CapturedImage WHERE id = 901").use { it.moveToFirst(); left = it.getInt(0) }
        }
        assertEquals(0, left)
        assertTrue(activity.isFinishing)
    }
}
