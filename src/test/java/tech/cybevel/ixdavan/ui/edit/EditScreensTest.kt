/*
 * Launches the editor's page screens under Robolectric with the extras EditingActivity gives them,
 * then drives one control per test and checks what the screen starts, finishes or shows.
 * pageIntent builds the shared extras: a CapturedImage with id 1 and original path /p1.jpg, the
 * category, and the mutltipath value. After setup, each test idles the main looper so that work
 * posted during creation runs before the checks. The filter screen is also taken through pause,
 * stop and destroy at the end.
 */
package tech.cybevel.ixdavan.ui.edit

import android.content.Intent
import android.os.Looper
import app.crop.CropClickListener
import app.crop.saveCropped
import kotlinx.coroutines.runBlocking
import app.model.AeroCategory
import app.model.CapturedImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity

/** The page editor and its page screens, started with the extras EditingActivity gives them. */
@RunWith(RobolectricTestRunner::class)
class EditScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val category = AeroCategory(catId = 1, title = "Personal")

    /**
     * The crop, filter and draw screens all get these same three extras; only the target class
     * differs.
     */
    private fun pageIntent(cls: Class<*>) = Intent(app, cls)
        .putExtra("captureimage", CapturedImage(id = 1, pathOriginal = "/p1.jpg"))
        .putExtra("category", category).putExtra("mutltipath", "IXDAVAN1")

    @Test
    fun editorAddFromFolderOpensTheImagePicker() {
        // Only the category extra is given, as when a new document is being edited.
        val activity = Robolectric.buildActivity(EditingActivity::class.java,
            Intent(app, EditingActivity::class.java).putExtra("category", category)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.fab.performClick()
        // The fab shows addPageDialog, and its add_from_folder view is what starts the image
        // picker.
        assertTrue(activity.addPageDialog.isShowing)
        activity.addPageDialog.findViewById<android.view.View>(tech.cybevel.ixdavan.R.id.add_from_folder)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, started.component?.className)
        // The picker must receive its configuration as a Parcelable under the ImagePickerConfig
        // key.
        assertNotNull(started.getParcelableExtra<android.os.Parcelable>("ImagePickerConfig"))
    }

    @Test
    fun cropToolbarBackLeavesTheCrop() {
        val activity = Robolectric.buildActivity(CropAndRotateActivity::class.java, pageIntent(CropAndRotateActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The toolbar's navigation click, as CropAndRotateActivity sets it
        CropClickListener(activity, 0).onClick(activity.binding.toolbar)
        // A CropClickListener built with this activity and 0 finishes the crop screen when it is
        // clicked.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCropThatYieldsNoBitmapLeavesThePageUncropped() {
        val activity = Robolectric.buildActivity(CropAndRotateActivity::class.java, pageIntent(CropAndRotateActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // saveCropped is a suspend extension, so it runs under runBlocking; it is given a null
        // bitmap to stand for a crop that produced nothing.
        runBlocking { activity.saveCropped(null) }
        // With no bitmap, the page keeps isCropped false, yet the screen still finishes.
        assertFalse(activity.capturedImage!!.isCropped)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun filterScreenShowsTheEightFilters() {
        // The controller is kept, not just the activity, so the screen can be ended after the
        // check.
        val screen = Robolectric.buildActivity(FilterActivity::class.java, pageIntent(FilterActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The filter list's adapter holds eight entries once creation has run.
        assertEquals(8, screen.get().binding.list.adapter!!.itemCount)
        // Ended, so no window of it (its slider's tooltip) is laid out after the test.
        screen.pause().stop().destroy()
    }

    @Test
    fun drawBrushButtonSelectsItsBrush() {
        val activity = Robolectric.buildActivity(DrawActivity::class.java, pageIntent(DrawActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.brushButton0.performClick()
        assertEquals(5, activity.binding.viewState!!.type)
    }
}
