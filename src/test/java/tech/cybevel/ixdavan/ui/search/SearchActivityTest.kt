/*
 * Drives SearchActivity under Robolectric against the app's Room database. Rows are written with
 * raw SQL, and results are read back from the database, the external files folder, Firebase or
 * started intents. Result menus are reached by building MultiCallback with a fake menu item rather
 * than by opening a popup, and dialogs are found through ShadowDialog. RecyclerViews are measured
 * and laid out at a fixed 1080 by 1920 size by hand so they bind view holders that can be clicked.
 * Slow effects are awaited with waitFor.
 */
package tech.cybevel.ixdavan.ui.search

import tech.cybevel.ixdavan.ui.waitFor
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.callbacks.MultiCallback
import app.model.DocWithCategory
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.model.AeroDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import android.widget.CheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertFalse
import prefs.PrefsNameProvider
import app.model.AeroCategory
import app.share.SummaryFragment
import com.google.android.material.card.MaterialCardView
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.share.BulkShareActivity
import java.io.File

/** Searching all documents, started from the home screen's search item, typing in its search view. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp
    /**
     * A getter, so each use reads app.database afresh rather than keeping one handle.
     */
    private val sql get() = app.database.openHelper.writableDatabase

    @Test
    fun aQueryListsMatchingDocumentsAndOneOpens() {
        // Only this title contains the query typed below, so exactly one hit is expected.
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 1, 0, 0, 0, 0)", arrayOf<Any?>(8501, "Zebraform permit", "/AD1/z"))
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 1, 0, 0, 0, 0)", arrayOf<Any?>(8502, "Gas bill", "/AD1/g"))
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        // Depth-first search from the window's root view that returns the first view of the given
        // type, or null if there is none.
        fun <T : View> find(type: Class<T>, view: View = activity.window.decorView): T? = when {
            type.isInstance(view) -> type.cast(view)
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(type, view.getChildAt(it)) }
            else -> null
        }
        find(SearchView::class.java)!!.setQuery("Zebraform", false)
        // The count goes through waitFor, so the test does not depend on when the results reach
        // the adapter.
        waitFor { activity.adapter.itemCount == 1 }
        val list = find(RecyclerView::class.java)!!
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Reads the intent the click started, without launching the target screen.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentActivity::class.java.name, started.component?.className)
        assertEquals(8501, (started.getSerializableExtra("document") as AeroDocument).docId)
    }

    @Test
    fun renameFromAResultsMenuStoresTheNewTitle() {
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 1, 0, 0, 0, 0)", arrayOf<Any?>(8511, "Draft", "/AD1/d"))
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        val document = AeroDocument(docId = 8511, title = "Draft", filePath = "/AD1/d", catId = 1)
        // The rename item is handed straight to the menu handler, which shows the rename dialog.
        MultiCallback(activity, document, DocWithCategory(document), 12).onMenuItemClick(RoboMenuItem(R.id.rename_item))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Returns the first EditText in the dialog's view tree, searched depth first.
        fun edit(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Final")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A rename is expected to store both the new title and a syncStatus of 3.
        waitFor { sql.query("SELECT title, syncStatus FROM AeroDocument WHERE docId = ?", arrayOf<Any?>(8511)).use { it.moveToFirst(); it.getString(0) == "Final" && it.getInt(1) == 3 } }
    }

    /**
     * Collects every view of the type in depth-first order; a matching view's own children are not
     * searched.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> = if (type.isInstance(view)) listOf(type.cast(view)!!) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList()

    /**
     * Reads the first column of the first row, so the query must return a row.
     */
    private fun count(query: String, vararg args: Any?) = sql.query(query, args).use { it.moveToFirst(); it.getInt(0) }

    /**
     * The stored path is "/AD" plus catId, then the docId, so 8520 and 8521 give "/AD8520/8521".
     * That matches the folders the tests create on disk.
     */
    private fun addDocument(docId: Int, title: String, catId: Int) =
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, ?, 0, 0, 0, 0)", arrayOf<Any?>(docId, title, "/AD$catId/$docId", catId))

    /** A result's menu item, as SearchMenuHelper.showItemMenu hands it on for the document. */
    private fun menuItem(activity: SearchActivity, docId: Int, title: String, catId: Int, itemId: Int) {
        val document = AeroDocument(docId = docId, title = title, filePath = "/AD$catId/$docId", catId = catId)
        MultiCallback(activity, document, DocWithCategory(document), 12).onMenuItemClick(RoboMenuItem(itemId))
    }

    /** Picks the category in the category sheet and presses its button. */
    private fun pickCategory(catId: Int) {
        // The sheet is looked up only once it is the latest dialog and is showing.
        waitFor { ShadowDialog.getLatestDialog().let { it is app.dialog.FileActionDialog && it.isShowing } }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // single() fails unless the sheet holds exactly one RecyclerView.
        val list = all(sheet, RecyclerView::class.java).single()
        // Gives -1 when the category is not in the adapter, and the !! below then throws.
        val index = (list.adapter as app.adapter.CategoryListAdapter).items.indexOfFirst { it.catId == catId }
        // Scrolling first makes the layout below bind the row at the index, even when it lies far
        // down the list.
        list.scrollToPosition(index)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Runs the click's posted work, so the sheet's button state is current before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one enabled button must remain once a category is picked.
        all(sheet, MaterialButton::class.java).single { it.isEnabled }.performClick()
    }

    @Test
    fun aResultsMenuMovesOneDocumentAndCopiesAnotherToAPickedCategory() {
        // Only the target category gets a row; the source category 8520 exists only in the
        // documents' catId and paths.
        sql.execSQL("INSERT INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", arrayOf<Any?>(8529, "Archive"))
        addDocument(8521, "Lease", 8520)
        addDocument(8522, "Deed", 8520)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        val files = activity.getExternalFilesDir(null)
        // Puts one image in each document's folder, so the test can tell whether files moved or
        // were copied.
        listOf(8521, 8522).forEach { File(files, "AD8520/$it").apply { mkdirs(); File(this, "1.jpg").writeText("x") } }
        // The steps that follow expect a move: the same docId gets catId 8529, the path becomes
        // "/AD8529/8521", the image follows it and the old folder is removed.
        menuItem(activity, 8521, "Lease", 8520, R.id.manage_tags)
        pickCategory(8529)
        waitFor { count("SELECT COUNT(*) FROM AeroDocument WHERE docId = ? AND catId = ? AND filePath = ?", 8521, 8529, "/AD8529/8521") == 1 }
        assertTrue(File(files, "AD8529/8521/1.jpg").exists())
        assertFalse(File(files, "AD8520/8521").exists())
        // The steps that follow expect a copy: the original row and its file stay in 8520, and a
        // new row appears in 8529.
        menuItem(activity, 8522, "Deed", 8520, R.id.get_preferences)
        pickCategory(8529)
        waitFor { count("SELECT COUNT(*) FROM AeroDocument WHERE catId = ? AND title = ?", 8529, "Deed") == 1 }
        // The copy's docId is unknown, so its path is read from the new row by category and title.
        val copy = sql.query("SELECT filePath FROM AeroDocument WHERE catId = ? AND title = ?", arrayOf<Any?>(8529, "Deed")).use { it.moveToFirst(); it.getString(0) }
        // The stored path starts with a slash, which still resolves under the files folder here.
        assertTrue(File(files, "$copy/1.jpg").exists())
        assertEquals(1, count("SELECT COUNT(*) FROM AeroDocument WHERE docId = ? AND catId = ?", 8522, 8520))
        assertTrue(File(files, "AD8520/8522/1.jpg").exists())
    }

    @Test
    fun aResultsMenuDeletesTheLocalAndTheCloudCopy() {
        val uid = "search-user-8531"
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(uid, null))
        // syncStatus 1 marks this row as having a cloud copy, unlike the rows of the other tests.
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, ?, 1, 0, 0, 0)", arrayOf<Any?>(8531, "Synced bill", "/AD8530/8531", 8530))
        // The cloud record sits at users/<uid>/ixdavan/<docId>, and its cloudPath names the
        // storage object uploaded next.
        val cloudDoc = FirebaseFirestore.getInstance().collection("users").document(uid).collection("ixdavan").document("8531")
        cloudDoc.set(mapOf("cloudPath" to "users/$uid/8531.zip"))
        FirebaseStorage.getInstance().reference.child("users/$uid/8531.zip").putFile(android.net.Uri.fromFile(File(app.filesDir, "z8531").apply { writeText("zip") }), null)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        val dir = File(activity.getExternalFilesDir(null), "AD8530/8531").apply { mkdirs(); File(this, "1.jpg").writeText("x") }
        menuItem(activity, 8531, "Synced bill", 8530, R.id.sync_item)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // One click toggles each checkbox once, so every option in the dialog flips from where it
        // started.
        all(dialog.window!!.decorView, CheckBox::class.java).forEach { it.performClick() }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The local row and the cloud record must both be gone.
        waitFor { count("SELECT COUNT(*) FROM AeroDocument WHERE docId = ?", 8531) == 0 && cloudDoc.get().result?.exists() == false }
        assertFalse(dir.exists())
        // The uploaded object is also expected to be gone from the firebase-storage folder under
        // filesDir.
        assertFalse(File(app.filesDir, "firebase-storage/users/$uid/8531.zip").exists())
        // The search screen stays open after the delete.
        assertFalse(activity.isFinishing)
        // Signing out keeps this account from carrying into later tests.
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun theLayoutItemSwitchesGridAndListAndStoresTheMode() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        val prefs = activity.getSharedPreferences(PrefsNameProvider.getPrefsName(activity), android.content.Context.MODE_PRIVATE)
        // Picks the RecyclerView that has an adapter, since the search screen may hold others
        // without one.
        val list = all(activity.window.decorView, RecyclerView::class.java).single { it.adapter != null }
        assertTrue(list.layoutManager is GridLayoutManager)
        shadowOf(activity).clickMenuItem(R.id.action_change_layout)
        assertFalse(list.layoutManager is GridLayoutManager)
        assertTrue(list.layoutManager is LinearLayoutManager)
        // The list layout stores layout_mode 1 and the grid stores 0; the -1 default would show
        // that nothing was stored.
        assertEquals(1, prefs.getInt("layout_mode", -1))
        // The adapter's variant follows the stored mode.
        assertEquals(1, activity.adapter.variant)
        shadowOf(activity).clickMenuItem(R.id.action_change_layout)
        assertTrue(list.layoutManager is GridLayoutManager)
        assertEquals(0, prefs.getInt("layout_mode", -1))
    }

    @Test
    fun aResultsShareQueuesItAndTheFolderScreensSummaryOpensBulkShareWhichSendsItsPdf() {
        // Clears earlier queued shares, so the summary below finds only this document.
        sql.execSQL("DELETE FROM BulkShare")
        // The PDF is written where the row's thumbFile points, under the external files folder.
        tech.cybevel.ixdavan.ui.share.makePdf(File(app.getExternalFilesDir(null), "AD8540/8541/doc.pdf"), 1)
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 'pdf', ?, ?, 0, 0, 0, 0)", arrayOf<Any?>(8541, "Visa", "/AD8540/8541", 8540, "/AD8540/8541/doc.pdf"))
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        // The share item queues the document, and the folder screen then picks it up for its
        // summary.
        menuItem(search, 8541, "Visa", 8540, R.id.m_share)
        tech.cybevel.ixdavan.ui.share.freshFileProvider()
        val folder = Robolectric.buildActivity(FolderActivity::class.java, Intent(app, FolderActivity::class.java).putExtra("category", AeroCategory(catId = 8540, title = "Travel"))).setup().get()
        var summary: SummaryFragment? = null
        // The fragment is captured inside the wait, once it holds exactly one selected file.
        waitFor { summary = folder.supportFragmentManager.fragments.filterIsInstance<SummaryFragment>().firstOrNull { it.selectedFiles.size == 1 }; summary != null }
        // The second card found in depth-first order is the one that starts BulkShareActivity.
        all(summary!!.requireView(), MaterialCardView::class.java)[1].performClick()
        // The bulk share screen is built from the intent the folder screen started, so it gets the
        // same extras.
        val bulk = Robolectric.buildActivity(BulkShareActivity::class.java, shadowOf(folder).nextStartedActivity).setup().get()
        waitFor { bulk.fabVisible.size == 1 }
        bulk.binding.addButton.performClick()
        // The started intent is a chooser: the send intent sits in EXTRA_INTENT, and exactly one
        // URI is expected in its EXTRA_STREAM list.
        val uri = shadowOf(bulk).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.single()
        // Reads the shared bytes through the content resolver and parses them with PDFBox to count
        // the pages.
        assertEquals(1, org.apache.pdfbox.Loader.loadPDF(bulk.contentResolver.openInputStream(uri)!!.use { it.readBytes() }).use { it.numberOfPages })
    }
}
