/*
 * Drives the crop, rotate, filter and markup screens under Robolectric against real files and
 * database rows. page() writes a coloured JPEG under Captures plus a CapturedImage row for it, and
 * start() launches a screen with the same extras every time. Each test then acts on the screen and
 * polls with waitFor until the save shows in the row's cropped and pathCropped columns. Saved and
 * live bitmaps are checked either by nearest quadrant colour, because JPEG turns exact colours
 * into near ones, or as whole pixel arrays. Each test uses its own capture id and file name, and
 * page() deletes any old row with that id first.
 */
package tech.cybevel.ixdavan.ui.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.crop.SliderChangeListener
import app.model.AeroCategory
import app.model.CapturedImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.IxdavanApp
import java.io.File

/** The editor's page screens (crop, filter, markup), started with the extras EditingActivity's page menu gives them. */
@RunWith(RobolectricTestRunner::class)
class PageScreensTest {
    /**
     * The Robolectric application; its Room database is reached through the open helper so the
     * tests can read and write with raw SQL.
     */
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp
    /**
     * A getter rather than a stored value, so each use asks the helper for the writable database
     * at that moment.
     */
    private val sql get() = app.database.openHelper.writableDatabase
    /**
     * Passed to every screen as the category extra; no row for catId 2 is written here.
     */
    private val category = AeroCategory(catId = 2, title = "Personal")

    /**
     * Indexed by x / 100 + (y / 50) * 2. For a 200x100 page, (150, 20) gives 1 + 0 = 1, blue, and
     * (30, 70) gives 0 + 2 = 2, green.
     */
    private val quadrants = listOf(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW)

    /** A 200x100 page, by default in four quadrants: red, blue (top), green, yellow (bottom); stored as capture id with its row. */
    private fun page(id: Int, name: String, colourAt: (Int, Int) -> Int = { x, y -> quadrants[x / 100 + (y / 50) * 2] }): CapturedImage {
        // Row-major fill: index i is pixel (i % 200, i / 200), so index 10250 is (50, 51), in the
        // bottom-left quadrant.
        val pixels = IntArray(200 * 100) { colourAt(it % 200, it / 200) }
        val bitmap = Bitmap.createBitmap(pixels, 200, 100, Bitmap.Config.ARGB_8888)
        // The JPEG goes under the external files dir at the same relative path stored in
        // pathOriginal; mkdirs on the parent lets the first call create Captures.
        File(app.getExternalFilesDir(null), "/Captures/$name.jpg").apply { parentFile!!.mkdirs() }.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        // Deleting before inserting makes page() repeatable for a fixed id. The cropped column
        // starts at 0, which croppedPath reads as not saved yet.
        sql.execSQL("DELETE FROM CapturedImage WHERE id = ?", arrayOf<Any?>(id))
        sql.execSQL("INSERT INTO CapturedImage (id, pathOriginal, cropped, position) VALUES (?, ?, 0, 0)", arrayOf<Any?>(id, "/Captures/$name.jpg"))
        return CapturedImage(id = id, pathOriginal = "/Captures/$name.jpg")
    }

    /**
     * Builds the screen through create, start and resume. It passes the capture, the category and
     * the multi path under the keys the screens read, including mutltipath as it is spelled.
     */
    private fun <T : Activity> start(cls: Class<T>, page: CapturedImage, multiPath: String): T =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("captureimage", page)
            .putExtra("category", category).putExtra("mutltipath", multiPath)).setup().get()

    private fun waitFor(check: () -> Boolean) = tech.cybevel.ixdavan.ui.waitFor(30_000, advanceClock = true, check = check)

    /**
     * Returns pathCropped only once cropped is 1, else null; the waits poll it until a save has
     * landed. moveToFirst is expected to find the row page() wrote.
     */
    private fun croppedPath(id: Int) = sql.query("SELECT cropped, pathCropped FROM CapturedImage WHERE id = ?", arrayOf<Any?>(id)).use {
        it.moveToFirst(); if (it.getInt(0) == 1) it.getString(1) else null
    }

    /** The colour nearest the pixel among the four quadrant colours. */
    private fun Bitmap.colourAt(x: Int, y: Int): Int {
        // Nearest by summed absolute RGB difference: a JPEG pixel (250, 5, 3) is 13 from red and
        // 258 from yellow, so it counts as red.
        val p = getPixel(x, y)
        return listOf(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW).minBy { c ->
            Math.abs(Color.red(c) - Color.red(p)) + Math.abs(Color.green(c) - Color.green(p)) + Math.abs(Color.blue(c) - Color.blue(p))
        }
    }

    /**
     * Reads every pixel row by row with stride equal to width, so two bitmaps can be compared as
     * arrays with contentEquals.
     */
    private fun Bitmap.pixels() = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }

    @Test
    fun cropWithFourCornersWarpsTheQuadrilateralAndSavesThePage() {
        val activity = start(CropAndRotateActivity::class.java, page(9401, "crop"), "IXDAVAN9401")
        val view = activity.binding.cropPreview
        waitFor { view.canCrop() }
        // The corners as the user drags them: leftTop, rightTop, rightBottom, leftBottom (a perspective quadrilateral)
        view.cropPoints = arrayOf(Point(20, 10), Point(180, 20), Point(170, 90), Point(30, 80))
        // On this screen the click on rotateButton is what starts the warp and save, as the wait
        // on the cropped column that follows shows.
        activity.binding.rotateButton.performClick()
        waitFor { croppedPath(9401) != null }
        // The saved page goes under AD2, which matches the category's catId 2, then under the
        // multi path, as page number 1.
        assertEquals("/AD2/IXDAVAN9401/1.jpg", croppedPath(9401))
        val saved = BitmapFactory.decodeFile(File(app.getExternalFilesDir(null), "/AD2/IXDAVAN9401/1.jpg").path)
        // Width: mean of top and bottom edges (160.3, 140.4) = 150; height: mean of left and right edges (70.7) = 70
        assertEquals(150, saved.width)
        assertEquals(70, saved.height)
        // Each corner of the quadrilateral lands on the matching corner of the page: no mirror, no turn
        assertEquals(Color.RED, saved.colourAt(5, 5))
        assertEquals(Color.BLUE, saved.colourAt(144, 5))
        assertEquals(Color.GREEN, saved.colourAt(5, 64))
        assertEquals(Color.YELLOW, saved.colourAt(144, 64))
        // Saving also finishes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rotateTurnsThePageAQuarter() {
        val activity = start(CropAndRotateActivity::class.java, page(9402, "rotate"), "IXDAVAN9402")
        val view = activity.binding.cropPreview
        waitFor { view.canCrop() }
        // resetButton turns the page here: a 200x100 source becomes 100 wide and 200 high, and the
        // screen records -90 degrees.
        activity.binding.resetButton.performClick()
        waitFor { view.getSourceBitmap()!!.width == 100 }
        assertEquals(-90, activity.rotation)
        assertEquals(200, view.getSourceBitmap()!!.height)
    }

    @Test
    fun eachFilterGivesItsOutputAndTheSliderChangesIt() {
        // A page of soft gradients (text-like mid tones), so each filter has something to change
        val activity = start(FilterActivity::class.java, page(9403, "filter") { x, y -> Color.rgb(60 + x, 80 + y, 200 - x / 2) }, "IXDAVAN9403")
        // The page as decoded from disk is the reference for Original: filter 0 must give back
        // exactly these pixels.
        val original = BitmapFactory.decodeFile(File(app.getExternalFilesDir(null), "/Captures/filter.jpg").path).pixels()
        // One output per page state. Each snap applies a filter, and idling the main looper runs
        // the posted work that updates activity.bitmap before it is read.
        val outputs = FilterActivity.createPageStates().indices.map { i ->
            activity.onSnapPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            activity.bitmap!!.pixels()
        }
        // Original shows the page as it is; each of the seven filters gives its own output
        assertTrue(outputs[0].contentEquals(original))
        for (i in 1..7) assertFalse("filter $i (${FilterActivity.filterNames[i]}) left the page as it was", outputs[i].contentEquals(original))
        // Eight distinct arrays means no two of the original and the seven filtered outputs agree
        // pixel for pixel.
        assertEquals(8, outputs.map { it.toList() }.distinct().size)
        // Intensity on Vibrant (filter 1): released at 10, then at 80, the outputs differ
        activity.onSnapPosition(1)
        val slider = activity.binding.zoomSlider
        slider.value = 10f
        // The listener applies the slider value on release, so a new intensity takes effect only
        // after onStopTrackingTouch and a looper idle.
        SliderChangeListener(activity).onStopTrackingTouch(slider)
        shadowOf(Looper.getMainLooper()).idle()
        val low = activity.bitmap!!.pixels()
        slider.value = 80f
        SliderChangeListener(activity).onStopTrackingTouch(slider)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.bitmap!!.pixels().contentEquals(low))
    }

    @Test
    fun saveFilteredWritesTheJpegAndMarksThePageCropped() {
        val activity = start(FilterActivity::class.java, page(9404, "filtersave"), "IXDAVAN9404")
        // Filter 5 is chosen, then zoomSlider is clicked; on this screen that click saves, as the
        // wait below shows.
        activity.onSnapPosition(5)
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.zoomSlider.performClick()
        waitFor { croppedPath(9404) != null }
        val file = File(app.getExternalFilesDir(null), croppedPath(9404)!!)
        // Checked by suffix, since croppedPath gives the path relative to the external files dir.
        assertTrue(file.path.endsWith("/AD2/IXDAVAN9404/1.jpg"))
        val saved = BitmapFactory.decodeFile(file.path)
        // The saved JPEG is bounded to 1280 on each side.
        assertTrue(saved.width <= 1280 && saved.height <= 1280)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drawAStrokeUndoRedoAndSaveThePage() {
        val activity = start(DrawActivity::class.java, page(9405, "draw"), "IXDAVAN9405")
        // Idling the main looper lets posted setup work run before the undo stack size is taken.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.binding.drawingView
        val stacks = activity.aeroDrawingContext.drawingState.stacks
        val before = stacks.undoStack.size
        // All three events share one down time t. DOWN at x 20, MOVE at 60 and UP at 100, all at y
        // 40, draw one horizontal stroke.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 100f).forEach { (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 40f, 0))
        }
        // The stroke went on the undo history: undo is offered, redo not
        assertEquals(before + 1, stacks.undoStack.size)
        assertTrue(activity.binding.undoButton.isEnabled)
        assertFalse(activity.binding.redoButton.isEnabled)
        // Undo moves the stroke off the undo stack and enables redo; redo puts it back and
        // disables redo again, since nothing is left to redo.
        activity.binding.undoButton.performClick()
        assertEquals(before, stacks.undoStack.size)
        assertTrue(activity.binding.redoButton.isEnabled)
        activity.binding.redoButton.performClick()
        assertEquals(before + 1, stacks.undoStack.size)
        assertFalse(activity.binding.redoButton.isEnabled)
        // Save (the brush-settings view carries the save action)
        activity.binding.brushSettingsButton.performClick()
        waitFor { croppedPath(9405) != null }
        assertEquals("/AD2/IXDAVAN9405/1.jpg", croppedPath(9405))
        assertTrue(File(app.getExternalFilesDir(null), "/AD2/IXDAVAN9405/1.jpg").exists())
        // The screen reports RESULT_OK to its caller as well as writing the file.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
