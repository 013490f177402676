/*
 * Tests EditingActivity against real rows in the app's Room database and real JPEG files under the
 * external files directory. capture seeds CapturedImage rows with their cropped files. start
 * launches the editor with only the category extra by default, and tests then drive the page list,
 * the bottom bar menu or the action button. Results are read back with SQL: positions gives page
 * ids in position order, and pages gives a document's (page_no, file_path) pairs. Saving and
 * reloading finish asynchronously, so checks go through the shared waitFor with a 30 000 limit and
 * advanceClock set. The @Before step empties CapturedImage so one test's pages never reach the
 * next.
 */
package tech.cybevel.ixdavan.ui.edit

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.model.AeroCategory
import app.model.AeroDocument
import app.model.DocWithCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.nameTheNewDocument
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import kotlinx.coroutines.isActive
import java.io.File

/** The page editor, started as the home/folder screens start it (`category`) or as DocumentActivity does (`mutltipath`, `docwithcategory`). */
@RunWith(RobolectricTestRunner::class)
class EditingActivityTest {
    /**
     * Cast to IxdavanApp to reach its Room database.
     */
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp
    /**
     * A getter, so each use asks the open helper for the writable database again.
     */
    private val sql get() = app.database.openHelper.writableDatabase
    /**
     * catId 2 is later expected on the saved document's row and on the extra given to the filter
     * screen.
     */
    private val category = AeroCategory(catId = 2, title = "Personal")

    /**
     * Runs before every test, because captured pages left in the table would be loaded by the next
     * editor.
     */
    @Before
    fun clearPages() = sql.execSQL("DELETE FROM CapturedImage")

    /** Captured pages with ids 1..count at positions 0.., each with a small JPEG as its cropped file. */
    private fun capture(count: Int) {
        // Example: capture(3) writes ids 1, 2 and 3 at positions 0, 1 and 2. Their cropped files
        // are /AD2/IXDAVAN7/1.jpg to 3.jpg, and their originals are named /Captures/Ixdavan_1.jpg
        // to 3.jpg.
        for (i in 1..count) {
            val path = "/AD2/IXDAVAN7/$i.jpg"
            // The parent folders are made before the stream opens. A 20 by 30 bitmap compressed as
            // JPEG at quality 90 gives a small, non-empty file.
            File(app.getExternalFilesDir(null), path).apply { parentFile!!.mkdirs() }.outputStream().use {
                Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // cropped = 1 with pathCropped set marks each page as already cropped; no file is
            // written for pathOriginal here.
            sql.execSQL("INSERT INTO CapturedImage (id, pathOriginal, cropped, position, pathCropped) VALUES (?, ?, 1, ?, ?)",
                arrayOf<Any?>(i, "/Captures/Ixdavan_$i.jpg", i - 1, path))
        }
    }

    private fun waitFor(check: () -> Boolean) = tech.cybevel.ixdavan.ui.waitFor(30_000, advanceClock = true, check = check)

    /**
     * The default intent carries only the category, so the editor treats its pages as a new
     * document.
     */
    private fun start(intent: Intent = Intent(app, EditingActivity::class.java).putExtra("category", category)): EditingActivity =
        Robolectric.buildActivity(EditingActivity::class.java, intent).setup().get()

    /** Lays the page list out on a phone-sized area, so its rows have holders. */
    private fun EditingActivity.layOutPages() = binding.pageList.run {
        // Exact 1080 by 1920 specs followed by a layout make the RecyclerView bind rows, so
        // findViewHolderForAdapterPosition returns holders.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * generateSequence stops at the first null, which comes when the cursor runs out; use closes
     * the cursor afterwards.
     */
    private fun positions() = sql.query("SELECT id FROM CapturedImage ORDER BY position").use { c ->
        generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
    }

    /** The id of the document so titled, once its two pages are stored. */
    private fun documentWithTwoPages(title: String): Int {
        // docId is assigned inside the polled lambda, so the value from the last successful poll
        // is returned.
        var docId = 0
        waitFor {
            // Yields 0 while no document has that title yet, which keeps the poll going.
            docId = sql.query("SELECT docId FROM AeroDocument WHERE title = ?", arrayOf<Any?>(title)).use { if (it.moveToFirst()) it.getInt(0) else 0 }
            docId != 0 && pages(docId).size == 2
        }
        return docId
    }

    /**
     * Pairs of (page_no, file_path) in ascending page number, for comparing against expected
     * lists.
     */
    private fun pages(docId: Int) = sql.query("SELECT page_no, file_path FROM AeroPage WHERE docId = ? ORDER BY page_no", arrayOf<Any?>(docId)).use { c ->
        generateSequence { if (c.moveToNext()) c.getInt(0) to c.getString(1) else null }.toList()
    }

    @Test
    fun dragMovesAPageAndSavesTheNewOrder() {
        // Three pages with ids 1, 2 and 3 in that order.
        capture(3)
        val activity = start()
        waitFor { activity.adapter.items.size == 3 }
        activity.layOutPages()
        val list = activity.binding.pageList
        // The drag as ItemTouchHelper runs it on the callback the editor attached: move page 1 onto page 3, then release
        val helper = list.getItemDecorationAt(0) as ItemTouchHelper
        // ItemTouchHelper keeps its callback in the private field mCallback, so it is read by
        // reflection; if that field did not exist, getDeclaredField would throw
        // NoSuchFieldException.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val dragged = list.findViewHolderForAdapterPosition(0)!!
        assertTrue(callback.isLongPressDragEnabled)
        // Moves the holder at position 0 (id 1) onto position 2, so with ids 1, 2, 3 the order
        // becomes 2, 3, 1.
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(2)!!)
        // clearView is the release that ends the drag; the stored order is only polled after it.
        callback.clearView(list, dragged)
        // Worked result: page 1 goes from the front to the end, so both the positions column and
        // the adapter read 2, 3, 1.
        waitFor { positions() == listOf(2, 3, 1) }
        assertEquals(listOf(2, 3, 1), activity.adapter.items.map { it.id })
    }

    @Test
    fun tappingAPageRowMakesItTheCurrentPage() {
        capture(2)
        val activity = start()
        // Waits for a current page and both rows before laying out, so the second holder exists.
        waitFor { activity.currentPage != null && activity.adapter.items.size == 2 }
        activity.layOutPages()
        // Clicks the row at position 1, the page with id 2.
        activity.binding.pageList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { activity.currentPage?.id == 2 }
        // The pager is expected to follow and show item index 1.
        assertEquals(1, activity.binding.pager.currentItem)
    }

    @Test
    fun pageMenuDeleteRemovesTheCurrentPage() {
        capture(2)
        val activity = start()
        waitFor { activity.currentPage != null }
        // After loading, the first page, id 1, is the current one.
        assertEquals(1, activity.currentPage!!.id)
        // Menu item id_00d1, run on the current page, leaves one item whose id is 2.
        activity.binding.bottomBar.menu.performIdentifierAction(R.id.id_00d1, 0)
        waitFor { activity.adapter.items.size == 1 }
        assertEquals(listOf(2), positions())
    }

    @Test
    fun pageMenuCropOpensCropAndRotateWithThePage() {
        capture(1)
        val activity = start()
        waitFor { activity.currentPage != null }
        // Menu item id_00e0 starts CropAndRotateActivity, passing the current page as its
        // captureimage extra.
        activity.binding.bottomBar.menu.performIdentifierAction(R.id.id_00e0, 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CropAndRotateActivity::class.java.name, started.component?.className)
        assertEquals(1, (started.getSerializableExtra("captureimage") as app.model.CapturedImage).id)
    }

    @Test
    fun pageMenuRemoveCropDropsTheCroppedFile() {
        capture(1)
        val activity = start()
        waitFor { activity.currentPage != null }
        // Menu item id_00d6 deletes the cropped file before the next line is checked, while the
        // cropped column reaching 0 is polled because that write finishes later.
        activity.binding.bottomBar.menu.performIdentifierAction(R.id.id_00d6, 0)
        assertTrue(!File(app.getExternalFilesDir(null), "/AD2/IXDAVAN7/1.jpg").exists())
        waitFor { sql.query("SELECT cropped FROM CapturedImage WHERE id = 1").use { it.moveToFirst(); it.getInt(0) } == 0 }
    }

    @Test
    fun pageMenuDuplicateAppendsACopyOfThePage() {
        capture(1)
        val activity = start()
        waitFor { activity.currentPage != null }
        // Menu item id_00d2 adds a second page at index 1, whose original path uses the same
        // /Captures/Ixdavan_ prefix and whose file exists.
        activity.binding.bottomBar.menu.performIdentifierAction(R.id.id_00d2, 0)
        waitFor { activity.adapter.items.size == 2 }
        val copy = activity.adapter.items[1]
        assertTrue(copy.pathOriginal!!.startsWith("/Captures/Ixdavan_"))
        assertTrue(File(app.getExternalFilesDir(null), copy.pathOriginal!!).exists())
    }

    @Test
    fun pageMenuMarkupOpensTheDrawScreenForAResult() {
        capture(1)
        val activity = start()
        waitFor { activity.currentPage != null }
        // Menu item id_0123 starts DrawActivity for a result, so it shows up as
        // nextStartedActivityForResult.
        activity.binding.bottomBar.menu.performIdentifierAction(R.id.id_0123, 0)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DrawActivity::class.java.name, started.intent.component?.className)
        assertEquals(1, (started.intent.getSerializableExtra("captureimage") as app.model.CapturedImage).id)
    }

    @Test
    fun pageMenuFilterOpensTheFilterScreenWithThePageAndItsSaveShowsOnReturn() {
        capture(1)
        // The controller is kept so that the editor can be paused while the filter screen runs and
        // resumed afterwards.
        val editor = Robolectric.buildActivity(EditingActivity::class.java, Intent(app, EditingActivity::class.java).putExtra("category", category)).setup()
        val activity = editor.get()
        waitFor { activity.currentPage != null }
        activity.binding.bottomBar.menu.performIdentifierAction(R.id.id_0151, 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FilterActivity::class.java.name, started.component?.className)
        assertEquals(1, (started.getSerializableExtra("captureimage") as app.model.CapturedImage).id)
        assertEquals(2, (started.getSerializableExtra("category") as AeroCategory).catId)
        // The filter screen gets the editor's own multiPath, the folder the filtered file is saved
        // into.
        assertEquals(activity.multiPath, started.getStringExtra("mutltipath"))
        // The filter screen saves the page; the editor reloads its pages when it comes back
        editor.pause()
        // The filter screen is built from the very intent the editor started, so it gets the same
        // extras.
        val filterScreen = Robolectric.buildActivity(FilterActivity::class.java, started).setup()
        val filter = filterScreen.get()
        // Selects the filter at snap position 1, then waits until the filtered bitmap exists
        // before saving.
        filter.onSnapPosition(1)
        waitFor { filter.bitmap != null }
        // In this test, the click on zoomSlider is what ends the filter screen.
        filter.binding.zoomSlider.performClick()
        waitFor { filter.isFinishing }
        // Resuming is what makes the editor reload its pages from the database.
        editor.resume()
        // Worked path: page id 1 saved under multiPath becomes /AD2/<multiPath>/1.jpg as its
        // pathCropped.
        waitFor { activity.adapter.items[0].pathCropped == "/AD2/${activity.multiPath}/1.jpg" }
        assertTrue(File(app.getExternalFilesDir(null), activity.adapter.items[0].pathCropped!!).exists())
        // The finished filter screen is ended, so no window of it is laid out after the test.
        filterScreen.pause().stop().destroy()
    }

    @Test
    fun saveNewDocumentAsksANameAndWritesTheDocumentAndItsPages() {
        capture(2)
        val activity = start()
        waitFor { activity.adapter.items.size == 2 }
        // For a new document, the action button asks for a name, which nameTheNewDocument enters.
        activity.binding.actionButton.performClick()
        nameTheNewDocument("Lease 2026")
        val docId = documentWithTwoPages("Lease 2026")
        // Pages are numbered from 1 and named AERO_<page_no>.jpg in /AD2/<multiPath>; for example,
        // page 2 becomes /AD2/<multiPath>/AERO_2.jpg.
        assertEquals(listOf(1 to "/AD2/${activity.multiPath}/AERO_1.jpg", 2 to "/AD2/${activity.multiPath}/AERO_2.jpg"), pages(docId))
        sql.query("SELECT contentType, catId FROM AeroDocument WHERE docId = ?", arrayOf<Any?>(docId)).use {
            // The document is stored with contentType images and the category's catId 2.
            it.moveToFirst(); assertEquals("images", it.getString(0)); assertEquals(2, it.getInt(1))
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun saveNewDocumentOutlivesTheEditorClosing() {
        capture(1)
        // One captured page, so the document is expected to end with exactly one AeroPage row.
        val editor = Robolectric.buildActivity(EditingActivity::class.java, Intent(app, EditingActivity::class.java).putExtra("category", category)).setup()
        editor.get().binding.actionButton.performClick()
        nameTheNewDocument("Closed at once")
        // The editor's task runs on, one main-thread task at a time, until it finishes the editor; the system
        // then destroys it, which clears its view model, before the save's transaction has begun
        val end = System.currentTimeMillis() + 30_000
        // Runs the main looper one task at a time, sleeping 5 ms whenever it is idle, until the
        // editor is finishing or 30 seconds pass.
        while (!editor.get().isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).run { if (isIdle) Thread.sleep(5) else runOneTask() }
        }
        // Destroys the editor straight after it finishes, before the save is given time to
        // complete.
        editor.pause().stop().destroy()
        // Destroying the activity cleared its view model, so viewModelScope is no longer active.
        assertTrue(!editor.get().viewModel.viewModelScope.isActive)
        // The one page still arrives for this title, so the save must not depend on the view
        // model's scope staying active.
        waitFor { sql.query("SELECT COUNT(*) FROM AeroPage JOIN AeroDocument USING (docId) WHERE title = ?", arrayOf<Any?>("Closed at once")).use { it.moveToFirst(); it.getInt(0) } == 1 }
    }

    @Test
    fun saveExistingDocumentReplacesItsPagesAndOpensIt() {
        // An existing document 9301 with syncStatus 1 and a single old page, old.jpg, that the
        // save should replace.
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, contentType, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (9301, 'Lease', '/AD2/IXDAVAN7', 1, 'images', 2, 1, 0, 0, 0)")
        sql.execSQL("INSERT INTO AeroPage (docId, page_no, file_path) VALUES (9301, 1, '/AD2/IXDAVAN7/old.jpg')")
        capture(2)
        val document = AeroDocument(docId = 9301, title = "Lease", filePath = "/AD2/IXDAVAN7", contentType = "images", catId = 2, syncStatus = 1)
        // Opened as DocumentActivity does, with the mutltipath value /IXDAVAN7 and the document
        // with its category.
        val activity = start(Intent(app, EditingActivity::class.java).putExtra("mutltipath", "/IXDAVAN7")
            .putExtra("docwithcategory", DocWithCategory(document, category)))
        waitFor { activity.adapter.items.size == 2 }
        // No naming step follows here: for an existing document, the button saves at once.
        activity.binding.actionButton.performClick()
        waitFor { pages(9301).size == 2 }
        // The old.jpg row is gone; the two pages are now AERO_1.jpg and AERO_2.jpg in the
        // document's /AD2/IXDAVAN7 folder.
        assertEquals(listOf(1 to "/AD2/IXDAVAN7/AERO_1.jpg", 2 to "/AD2/IXDAVAN7/AERO_2.jpg"), pages(9301))
        // After saving, the editor opens DocumentActivity.
        assertEquals(DocumentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The save sets syncStatus from 1 back to 0.
        waitFor { sql.query("SELECT syncStatus FROM AeroDocument WHERE docId = 9301").use { it.moveToFirst(); it.getInt(0) } == 0 }
    }

    @Test
    fun saveGivesEveryScannedPageItsFileInTheDocumentsFolder() {
        // These pages have only an original file, with cropped 0 and no pathCropped, so the save
        // has to work from the originals.
        for (i in 1..2) {
            File(app.getExternalFilesDir(null), "/Captures/Ixdavan_$i.jpg").apply { parentFile!!.mkdirs() }.outputStream().use {
                Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            sql.execSQL("INSERT INTO CapturedImage (id, pathOriginal, cropped, position) VALUES (?, ?, 0, ?)", arrayOf<Any?>(i, "/Captures/Ixdavan_$i.jpg", i - 1))
        }
        val activity = start()
        waitFor { activity.adapter.items.size == 2 }
        activity.binding.actionButton.performClick()
        nameTheNewDocument("Scanned 2026")
        val docId = documentWithTwoPages("Scanned 2026")
        // The thumbnail is the first page's file, filePath plus /AERO_1.jpg, and the folder is
        // returned to build the expected page paths.
        val folder = sql.query("SELECT filePath, thumbFile FROM AeroDocument WHERE docId = ?", arrayOf<Any?>(docId)).use { it.moveToFirst(); assertEquals("${it.getString(0)}/AERO_1.jpg", it.getString(1)); it.getString(0) }
        assertEquals(listOf(1 to "$folder/AERO_1.jpg", 2 to "$folder/AERO_2.jpg"), pages(docId))
        // Each page file must be non-empty, showing the save wrote real image data for every page.
        pages(docId).forEach { assertTrue(File(app.getExternalFilesDir(null), it.second).length() > 0) }
    }
}
