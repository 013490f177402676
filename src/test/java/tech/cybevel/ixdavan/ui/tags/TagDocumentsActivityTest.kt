/*
 * Robolectric tests for TagDocumentsActivity. Each test writes rows straight into the app's Room
 * database, starts the activity with an AeroTag under the "tag" extra, and then drives the UI:
 * clicks, the search view, action-mode items, dialogs and the fab. Results are polled with waitFor
 * rather than read at once. Each test then checks the started intents, the database rows and the
 * files under the external files directory. selectTagged gives the selection tests a shared setup
 * that ends with one document selected, and row reads query results back as strings.
 */
package tech.cybevel.ixdavan.ui.tags

import tech.cybevel.ixdavan.ui.pickCategory
import tech.cybevel.ixdavan.ui.find
import tech.cybevel.ixdavan.ui.laidOut
import tech.cybevel.ixdavan.ui.waitFor
import android.content.Intent
import android.os.Looper
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryListAdapter
import app.dispatch.TaskDispatcher
import app.model.DocumentWithPages
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.io.File
import androidx.appcompat.widget.SearchView
import app.model.AeroDocument
import app.model.AeroTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity

/** The documents of one tag, started as the home screen's tag chip starts it. */
@RunWith(RobolectricTestRunner::class)
class TagDocumentsActivityTest {
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp
    /**
     * A getter, so the writable database is fetched from the open helper on every use rather than
     * once.
     */
    private val sql get() = app.database.openHelper.writableDatabase

    @Test
    fun taggedDocumentsAreListedAndOneOpens() {
        sql.execSQL("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, ?)", arrayOf<Any?>(8601, "travel", 0))
        // Two documents are inserted, but only 8602 is linked to the tag on the next line.
        for (docId in listOf(8602, 8603)) sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 1, 0, 0, 0, 0)", arrayOf<Any?>(docId, "Doc $docId", "/AD1/$docId"))
        sql.execSQL("INSERT INTO DocTagCrossRef (docId, tagId) VALUES (?, ?)", arrayOf<Any?>(8602, 8601))
        val intent = Intent(app, TagDocumentsActivity::class.java).putExtra("tag", AeroTag(8601, "travel", 0, 0))
        val activity = Robolectric.buildActivity(TagDocumentsActivity::class.java, intent).setup().get()
        // A count of exactly 1 shows that the untagged 8603 is left out of the list.
        waitFor { activity.adapter.itemCount == 1 }
        val list = activity.binding.recyclerView
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentActivity::class.java.name, started.component?.className)
        // The clicked row's document travels as a Serializable extra, so its docId can be compared
        // directly.
        assertEquals(8602, (started.getSerializableExtra("document") as AeroDocument).docId)
    }

    @Test
    fun typingInTheSearchViewNarrowsTheTaggedDocuments() {
        sql.execSQL("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, ?)", arrayOf<Any?>(8611, "work", 1))
        // Both titles contain "contract", so only a prefix such as "Alpha" can tell them apart.
        for ((docId, title) in listOf(8612 to "Alpha contract", 8613 to "Beta contract")) {
            sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 1, 0, 0, 0, 0)", arrayOf<Any?>(docId, title, "/AD1/$docId"))
            sql.execSQL("INSERT INTO DocTagCrossRef (docId, tagId) VALUES (?, ?)", arrayOf<Any?>(docId, 8611))
        }
        val intent = Intent(app, TagDocumentsActivity::class.java).putExtra("tag", AeroTag(8611, "work", 0, 1))
        val activity = Robolectric.buildActivity(TagDocumentsActivity::class.java, intent).setup().get()
        waitFor { activity.adapter.itemCount == 2 }
        (shadowOf(activity).optionsMenu.findItem(R.id.action_search).actionView as SearchView).setQuery("Alpha", false)
        // The query is set with submit false, so the list must narrow from 2 to 1 on the text
        // change alone.
        waitFor { activity.adapter.itemCount == 1 }
    }

    /**
     * Binds args into the query and returns the first row's columns through getString, so integers
     * come back as text, for example "8629". Returns an empty list when no row matches.
     */
    private fun row(query: String, vararg args: Any?): List<String?> = sql.query(query, args).use { c -> if (c.moveToFirst()) (0 until c.columnCount).map { c.getString(it) } else emptyList() }

    /** Tags the documents (catId, files under /AD<catId>/<docId>), opens the tag's screen and long-presses the first of them. */
    private fun selectTagged(tagId: Int, catId: Int, vararg docIds: Int): TagDocumentsActivity {
        sql.execSQL("INSERT INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", arrayOf<Any?>(catId, "Cat $catId"))
        sql.execSQL("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, 0)", arrayOf<Any?>(tagId, "tag $tagId"))
        for (docId in docIds) {
            // created is set to the docId. filePath is the directory /AD<catId>/<docId>, and
            // thumbFile is the PDF inside it.
            sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, ?, 'pdf', ?, ?, 0, 0, 0, 0)", arrayOf<Any?>(docId, "Doc $docId", "/AD$catId/$docId", docId, catId, "/AD$catId/$docId/f.pdf"))
            sql.execSQL("INSERT INTO DocTagCrossRef (docId, tagId) VALUES (?, ?)", arrayOf<Any?>(docId, tagId))
            // Writes a real file at the path the row names, so that move, copy, delete and share
            // have something on disk to act on.
            File(app.getExternalFilesDir(null), "AD$catId/$docId").apply { mkdirs(); File(this, "f.pdf").writeText("%PDF") }
        }
        val activity = Robolectric.buildActivity(TagDocumentsActivity::class.java, Intent(app, TagDocumentsActivity::class.java).putExtra("tag", AeroTag(tagId, "tag $tagId", 0, 0))).setup().get()
        // Also waits until the loaded documents carry the new catId, so the list reflects these
        // rows and not an earlier state.
        waitFor { activity.adapter.itemCount == docIds.size && activity.documents.any { it.catId == catId } }
        // Looks up the adapter position of the first docId instead of assuming the list's order.
        val first = (0 until docIds.size).first { (activity.adapter.snapshot()[it] as DocumentWithPages).document.docId == docIds[0] }
        laidOut(activity.binding.recyclerView).findViewHolderForAdapterPosition(first)!!.itemView.performLongClick()
        assertTrue(activity.actionMode != null)
        return activity
    }

    @Test
    fun theSelectionsMoveTakesTheDocumentAndItsFilesToTheOtherCategory() {
        sql.execSQL("INSERT INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", arrayOf<Any?>(8629, "Target"))
        // Tag 8621, source category 8620, one document 8622. The target category 8629 is inserted
        // above.
        val activity = selectTagged(8621, 8620, 8622)
        // Fires the action-mode item with id get_preferences. This test expects it to lead to the
        // category pick that moves the selection.
        activity.actionMode!!.menu.performIdentifierAction(R.id.get_preferences, 0)
        pickCategory(8629)
        // Both columns must change: 8620 becomes 8629 and /AD8620/8622 becomes /AD8629/8622.
        waitFor { row("SELECT catId, filePath FROM AeroDocument WHERE docId = ?", 8622) == listOf("8629", "/AD8629/8622") }
        assertTrue(File(app.getExternalFilesDir(null), "AD8629/8622/f.pdf").exists())
        // The old directory must be gone, so the files were moved, not copied.
        assertFalse(File(app.getExternalFilesDir(null), "AD8620/8622").exists())
        // Finishing the move ends the selection's action mode.
        assertNull(activity.actionMode)
    }

    @Test
    fun theSelectionsCopyAddsADocumentUnderTheOtherCategoryAndKeepsTheFirst() {
        sql.execSQL("INSERT INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", arrayOf<Any?>(8639, "Copies"))
        val activity = selectTagged(8631, 8630, 8632)
        // Here the manage_tags item leads to the category pick that copies the selection.
        activity.actionMode!!.menu.performIdentifierAction(R.id.manage_tags, 0)
        pickCategory(8639)
        waitFor { row("SELECT filePath FROM AeroDocument WHERE catId = ? AND title = ?", 8639, "Doc 8632").isNotEmpty() }
        val copyPath = row("SELECT filePath FROM AeroDocument WHERE catId = ? AND title = ?", 8639, "Doc 8632")[0]!!
        // Only the prefix is checked, because the test does not fix the copy's folder name.
        assertTrue(copyPath.startsWith("/AD8639/IXDAVAN"))
        assertTrue(File(app.getExternalFilesDir(null), "$copyPath/f.pdf").exists())
        // The original row keeps its category and path.
        assertEquals(listOf("8630", "/AD8630/8632"), row("SELECT catId, filePath FROM AeroDocument WHERE docId = ?", 8632))
        assertTrue(File(app.getExternalFilesDir(null), "AD8630/8632/f.pdf").exists())
    }

    @Test
    fun theSelectionsDeleteRemovesOnlyTheSelectedDocumentAndItsFiles() {
        val activity = selectTagged(8641, 8640, 8642, 8643)
        activity.actionMode!!.menu.performIdentifierAction(R.id.delete, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the second CheckBox in the confirmation dialog before confirming. The test then
        // expects only 8642 to be removed.
        find(dialog.window!!.decorView, CheckBox::class.java)[1].performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { row("SELECT title FROM AeroDocument WHERE docId = ?", 8642).isEmpty() }
        assertFalse(File(app.getExternalFilesDir(null), "AD8640/8642").exists())
        // 8643 shares the tag and category but was not selected, so it must survive.
        assertEquals(listOf("Doc 8643"), row("SELECT title FROM AeroDocument WHERE docId = ?", 8643))
        assertNull(activity.actionMode)
    }

    @Test
    fun theFabSharesTheSelectedDocumentsAsPdfs() {
        tech.cybevel.ixdavan.ui.share.freshFileProvider()
        val activity = selectTagged(8651, 8650, 8652)
        // With one document selected, the fab starts a chooser that wraps ACTION_SEND_MULTIPLE
        // carrying exactly one PDF stream.
        activity.binding.fab.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals("application/pdf", share.type)
        assertEquals(1, share.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun renameFromADocumentsMenuStoresTheNewTitleAndKeepsTheDocument() {
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 1, 0, 0, 0, 0)", arrayOf<Any?>(8661, "Scan", "/AD1/8661"))
        // Tag 8660 has no AeroTag row and no links, so the activity starts with an empty list.
        val activity = Robolectric.buildActivity(TagDocumentsActivity::class.java, Intent(app, TagDocumentsActivity::class.java).putExtra("tag", AeroTag(8660, "t", 0, 0))).setup().get()
        // Builds the document menu handler directly and clicks rename, without going through a
        // list row.
        TaskDispatcher(17, activity, AeroDocument(docId = 8661, title = "Scan", filePath = "/AD1/8661", catId = 1)).onMenuItemClick(RoboMenuItem(R.id.rename))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        find(dialog.window!!.decorView, EditText::class.java).first().setText("Boarding pass")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The polled row proves the document still exists and now carries the new title.
        waitFor { row("SELECT title FROM AeroDocument WHERE docId = ?", 8661) == listOf("Boarding pass") }
    }
}
