/*
 * Tests the scanner screen as the home screen opens it. start() sets the Remote Config defaults,
 * passes the category extra unless it is null, and idles the main looper. captured() writes a row
 * straight into the app database's CapturedImage table, so the scanner's recent list has a page to
 * show. The shared waitFor, laidOut and pickCategory helpers handle asynchronous loading,
 * RecyclerView layout and the category prompt.
 */
package tech.cybevel.ixdavan.ui.scanner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.model.AeroCategory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.laidOut
import tech.cybevel.ixdavan.ui.pickCategory
import tech.cybevel.ixdavan.ui.scanpreview.PreviewActivity
import tech.cybevel.ixdavan.ui.waitFor

/** The in-app camera scanner, started as the home screen starts it (extra `category`). */
@RunWith(RobolectricTestRunner::class)
class ScannerActivityTest {
    /**
     * The default category has catId 1; passing null leaves out the category extra entirely.
     */
    private fun start(category: AeroCategory? = AeroCategory(catId = 1)): ScannerActivity {
        val app = RuntimeEnvironment.getApplication()
        // The home screen sets the Remote Config defaults before it starts the scanner
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        val activity = Robolectric.buildActivity(ScannerActivity::class.java,
            Intent(app, ScannerActivity::class.java).apply { category?.let { putExtra("category", it) } }).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun flashButtonTogglesTheFlash() {
        val activity = start()
        val before = activity.binding.flashOn
        // On this screen, galleryButton is the control that flips binding.flashOn.
        activity.binding.galleryButton.performClick()
        assertEquals(!before, activity.binding.flashOn)
    }

    @Test
    fun leavingBeforeTheCameraIsReadyClosesTheScanner() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java,
            Intent(app, ScannerActivity::class.java).putExtra("category", AeroCategory(catId = 1))).setup()
        // Closed at once, before the camera provider has answered
        scanner.pause().stop().destroy()
        assertTrue(scanner.get().isDestroyed)
    }

    @Test
    fun backCancelsTheScan() {
        val activity = start()
        // Back goes through the dispatcher, and the scanner must finish with RESULT_CANCELED.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** A page as the camera's capture stores it (the scanner's list reads the table). */
    private fun captured(id: Int) {
        // Writes through the raw SQLite helper; the DELETE first leaves exactly one row, which
        // makes the later itemCount == 1 check exact.
        val sql = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.writableDatabase
        sql.execSQL("DELETE FROM CapturedImage")
        // Only id and path are bound; cropped and position are fixed at 0.
        sql.execSQL("INSERT INTO CapturedImage (id, pathOriginal, cropped, position) VALUES (?, ?, 0, 0)", arrayOf<Any?>(id, "/Captures/Ixdavan_$id.jpg"))
    }

    @Test
    fun aCapturedPageInTheListOpensItsPreview() {
        captured(2090)
        val activity = start()
        // The list loads asynchronously, so the test polls until the single row appears.
        waitFor { activity.binding.recentList.adapter!!.itemCount == 1 }
        // laidOut lays out the list so the view holder at position 0 exists and can be clicked.
        laidOut(activity.binding.recentList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, preview.component?.className)
        // The preview receives the CapturedImage as a Serializable under "capture", with the
        // seeded id.
        assertEquals(2090, (preview.getSerializableExtra("capture") as app.model.CapturedImage).id)
    }

    @Test
    fun withoutACategoryDoneAsksForOneAndReturnsIt() {
        captured(2091)
        (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", arrayOf<Any?>(2092, "Scans T20"))
        // The row inserted above adds category 2092 titled "Scans T20"; the scanner starts with no
        // category extra.
        val activity = start(category = null)
        // Waits until the crop ratios have loaded and the pending item from the captured row
        // carries catId 2092.
        waitFor { activity.cropRatios.isNotEmpty() && activity.pendingItems.any { it.catId == 2092 } }
        // This click is the Done action, which asks for a category because none was passed in.
        activity.binding.modeButton.performClick()
        pickCategory(2092)
        assertTrue(activity.isFinishing)
        // The chosen category comes back as a Serializable under "category" in the result intent.
        assertEquals(2092, (shadowOf(activity).resultIntent.getSerializableExtra("category") as AeroCategory).catId)
    }
}
