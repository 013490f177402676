/*
 * Robolectric tests drive DocumentActivity the way the folder screen starts it, with a serialized
 * AeroDocument under the "document" extra. Each test seeds rows straight into the app's Room
 * database through raw SQL, and the start helper both seeds the rows and builds the activity, so
 * it has to come before any click. The tests then press views or menu items and poll the database,
 * the views or the started intents with waitFor, because loads and writes finish off the main
 * thread. Tests that sign in to Firebase sign out at their end, so the next test starts signed
 * out.
 */
package tech.cybevel.ixdavan.ui.document

import tech.cybevel.ixdavan.ui.waitFor
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.data.AeroData
import app.model.AeroDocument
import app.model.FileWithPosition
import com.google.mlkit.vision.text.Text
import androidx.fragment.app.DialogFragment
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.edit.FilterActivity
import tech.cybevel.ixdavan.ui.laidOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.models.AeroDataEntity
import tech.cybevel.ixdavan.ui.fields.AddFieldActivity
import tech.cybevel.ixdavan.ui.share.SharingActivity
import java.io.File
import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.adapter.DialogViewHolder
import app.ui.click.ClickDispatcher
import app.ui.binding.AeroFieldBinding
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tech.cybevel.ixdavan.cloud.signIn
import tech.cybevel.ixdavan.cloud.WorkEndsWithTheTest
import tech.cybevel.ixdavan.cloud.workManager
import tech.cybevel.ixdavan.ui.notes.queued
import tech.cybevel.ixdavan.ui.share.PdfBoxPageShadow
import tech.cybevel.ixdavan.ui.share.PdfBoxRendererShadow
import tech.cybevel.ixdavan.ui.share.freshFileProvider
import tech.cybevel.ixdavan.ui.share.makePdf
import tech.cybevel.ixdavan.cloud.UploadWorker

/** One document's screen, started as the folder screen starts it with the document. */
@RunWith(RobolectricTestRunner::class)
class DocumentActivityTest {
    /** The work the tests queue ends with them. */
    @get:Rule val work = WorkEndsWithTheTest()

    /**
     * The cast gives the tests the app's database, which the activity under test also uses.
     */
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp
    /**
     * A getter, so every use asks the open helper for its writable SQLite handle; raw SQL lets a
     * test set up rows without going through the app's own write paths.
     */
    private val sql get() = app.database.openHelper.writableDatabase

    /**
     * Seeds one document row and two page rows, then runs the activity through setup() (create,
     * start, resume) with a copy of the document in the intent. For example, start(8701,
     * "Passport") stores filePath "/AD1/8701" and pages "/AD1/8701/1.jpg" and "/AD1/8701/2.jpg".
     * No image files are written here, so a test that needs files on disk writes them itself. The
     * extra sets only docId, title, filePath, contentType and catId; every other AeroDocument
     * field keeps its default.
     */
    private fun start(docId: Int, title: String, catId: Int = 1, syncStatus: Int = 0): DocumentActivity {
        // The fixed values give created 1, contentType 'images', and zero for willExpire,
        // expiryDate and lastAccessed; catId also picks the folder name, "/AD<catId>/<docId>".
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, contentType, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 'images', ?, ?, 0, 0, 0)", arrayOf<Any?>(docId, title, "/AD$catId/$docId", catId, syncStatus))
        // Page numbers start at 1, which is why a two-page document reads "Page 1 of 2".
        for (pageNo in 1..2) sql.execSQL("INSERT INTO AeroPage (docId, page_no, file_path) VALUES (?, ?, ?)", arrayOf<Any?>(docId, pageNo, "/AD$catId/$docId/$pageNo.jpg"))
        val document = AeroDocument(docId = docId, title = title, filePath = "/AD$catId/$docId", contentType = "images", catId = catId)
        return Robolectric.buildActivity(DocumentActivity::class.java, Intent(app, DocumentActivity::class.java).putExtra("document", document)).setup().get()
    }

    /**
     * Reads the stored title directly from the table; the moveToFirst result is not checked, so
     * the row has to exist.
     */
    private fun title(docId: Int) = sql.query("SELECT title FROM AeroDocument WHERE docId = ?", arrayOf<Any?>(docId)).use { it.moveToFirst(); it.getString(0) }

    @Test
    fun pagesAndFieldsOfTheDocumentShow() {
        // The field row is written before the activity starts, so the screen's first load already
        // includes it.
        sql.execSQL("INSERT INTO AeroField (docId, title, value, type) VALUES (?, ?, ?, ?)", arrayOf<Any?>(8701, "Number", "X123", "Text"))
        val activity = start(8701, "Passport")
        // Each wait polls, because the pager adapter, the field list and the title only fill after
        // asynchronous loads.
        waitFor { activity.binding.viewPager.adapter?.itemCount == 2 }
        waitFor { activity.fieldAdapter.itemCount == 1 }
        waitFor { activity.binding.titleText.text.toString() == "Page 1 of 2" }
    }

    @Test
    fun addFieldOpensTheFieldFormForTheDocument() {
        val activity = start(8702, "Licence")
        waitFor { activity.binding.viewPager.adapter?.itemCount == 2 }
        // In this screen backButton is the control that opens the field form.
        activity.binding.backButton.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AddFieldActivity::class.java.name, started.component?.className)
        // The form receives the same document, matched by docId, along with a "page" extra.
        assertEquals(8702, (started.getSerializableExtra("document") as AeroDocument).docId)
        assertTrue(started.hasExtra("page"))
    }

    @Test
    fun renameFromTheMenuStoresTheNewTitleAndShowsItInTheToolbar() {
        val activity = start(8703, "Old name")
        // clickMenuItem calls the activity's options-item handler for rename_item directly.
        shadowOf(activity).clickMenuItem(R.id.rename_item)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Depth-first search of the dialog's view tree that returns the first EditText it finds,
        // so the test does not depend on the dialog's layout ids.
        fun edit(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("New name")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the database row and the toolbar title have to show the new name.
        waitFor { title(8703) == "New name" }
        waitFor { activity.supportActionBar?.title == "New name" }
    }

    // One text block of the given lines, as the text recognizer hands a page over.
    private fun recognizedPage(vararg texts: String): N4.e_2 {
        // Each line carries only its text: an empty Rect, no corner points, no elements, and the
        // language "en".
        val lines = texts.map { Text.Line(it, Rect(), emptyList<Point>(), "en", null, emptyList<Text.Element>(), 1f, 0f) }
        // The block's text is the lines joined by newlines, so a matcher sees one line of text for
        // each string passed in.
        val block = Text.TextBlock(lines.joinToString("\n") { it.text }, Rect(), emptyList<Point>(), "en", null, lines)
        return N4.e_2(Text(block.text, listOf(block)))
    }

    @Test
    fun recognizedTextBecomesFieldsByTheEntityRules() {
        val activity = start(8704, "Card")
        // Three lines: one with an email address, one with a phone number, and one that no rule
        // should match.
        val page = recognizedPage("Mail jo@mail.example", "Tel +44 20 7946 0958", "no data here")
        // Every entity rule from AeroData.entities() runs against the same page, as a full pass
        // over a recognized page would.
        for (entity in AeroData.entities()) activity.matchEntity(entity, page)
        // Rows come back ordered by title, so "Email" comes before "Phone" in the comparison
        // below.
        fun fields() = sql.query("SELECT title, value, type FROM AeroField WHERE docId = ? ORDER BY title", arrayOf<Any?>(8704)).use { c ->
            generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getString(1), c.getString(2)) else null }.toList()
        }
        // Exactly two fields are expected; "no data here" must produce none.
        waitFor { fields().size == 2 }
        // Each expected field pairs a rule's title and type with the matched text; "Mail " and
        // "Tel " are not part of the stored values.
        assertEquals(listOf(listOf("Email", "jo@mail.example", AeroDataEntity.TYPE_EMAIL), listOf("Phone", "+44 20 7946 0958", AeroDataEntity.TYPE_CONTACT)), fields())
    }

    @Test
    fun aRuleMatchedTwiceStoresItsChildRulesFieldsOnce() {
        val activity = start(8719, "Contacts")
        val page = recognizedPage("Name Ann", "Name Bob", "Mail ann@mail.example")
        // Uses the first rule from AeroData.entities() as the child and assumes it matches the
        // mail line. It wraps that child in a parent "Name" rule whose pattern "Name \w+" matches
        // both "Name Ann" and "Name Bob", and the pair is destructured as (name, email).
        val (name, email) = AeroData.entities().first().let { email -> AeroDataEntity().apply { setTitle("Name"); setType(AeroDataEntity.TYPE_TEXT); setPattern("Name \\w+"); setChildEntities(listOf(email)) } to email }
        activity.matchEntity(name, page)
        // Waits until both parent matches are stored and at least one child field exists.
        waitFor { count("SELECT COUNT(*) FROM AeroField WHERE docId = ? AND title = ?", 8719, "Name") == 2 && count("SELECT COUNT(*) FROM AeroField WHERE docId = ? AND title = ?", 8719, email.title) > 0 }
        // The sleep and the looper idle give a late second child insert time to land, so the exact
        // count below cannot pass before it arrives.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // Two parent matches must still leave one child field.
        assertEquals(1, count("SELECT COUNT(*) FROM AeroField WHERE docId = ? AND title = ?", 8719, email.title))
    }

    @Test
    fun deletingTheLocalCopyRemovesItsRowAndFilesAndCloses() {
        val activity = start(8705, "Old lease")
        // The page folder matches the row's filePath "/AD1/8705" under the external files
        // directory and holds one file, so the test can see whether the files are removed.
        val dir = File(activity.getExternalFilesDir(null), "AD1/8705").apply { mkdirs(); File(this, "1.jpg").writeText("x") }
        // sync_item opens the dialog that chooses which copies to delete.
        shadowOf(activity).clickMenuItem(R.id.sync_item)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Collects every CheckBox in view-tree order; in this dialog index 1 is the box this test
        // checks, and the cloud test below uses index 0.
        fun boxes(view: View): List<CheckBox> = if (view is CheckBox) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { boxes(g.getChildAt(it)) } } ?: emptyList()
        // Setting isChecked directly is enough here; no click listener is needed for the local
        // choice.
        boxes(dialog.window!!.decorView)[1].isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion runs off the main thread, so the test polls until the document row is gone.
        waitFor { sql.query("SELECT COUNT(*) FROM AeroDocument WHERE docId = ?", arrayOf<Any?>(8705)).use { it.moveToFirst(); it.getInt(0) } == 0 }
        assertFalse(dir.exists())
        // Once the local copy is gone, the screen closes.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theShareSheetsChoosePagesOpensTheSharingScreen() {
        val activity = start(8706, "Deed")
        // saveButton opens the share sheet, and its columnFour opens the page-choosing screen for
        // this document.
        activity.binding.saveButton.performClick()
        assertTrue(activity.shareDialog!!.isShowing)
        activity.shareDocumentBinding.columnFour.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SharingActivity::class.java.name, started.component?.className)
        assertEquals(8706, (started.getSerializableExtra("document") as AeroDocument).docId)
    }

    /**
     * Returns the first column of the first row as an int; the tests use it for COUNT queries and
     * also to read syncStatus.
     */
    private fun count(query: String, vararg args: Any?) = sql.query(query, args).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun theEditSheetTagsTheDocumentWithAStoredTag() {
        // The tag is stored before the activity starts, so it appears in the activity's tagItems.
        sql.execSQL("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, 0)", arrayOf<Any?>(8711, "visa"))
        val activity = start(8710, "Passport")
        waitFor { activity.tagItems.any { it.tagId == 8711 } }
        // doneButton opens the edit sheet, whose binding is dialogBinding.
        activity.binding.doneButton.performClick()
        assertTrue(activity.editDialog!!.isShowing)
        val dropdown = activity.dialogBinding.dropdown
        dropdown.showDropDown()
        assertTrue(dropdown.isPopupShowing)
        // The suggestion list is the drop-down popup's ListView, in its own window.
        val windows = Class.forName("android.view.WindowManagerGlobal").let { c -> c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<*> }
        fun lists(view: View): List<android.widget.ListView> = if (view is android.widget.ListView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList()
        // Takes the last ListView found, treating the newest window as the popup just shown.
        val list = windows.filterIsInstance<View>().flatMap { lists(it) }.last()
        // Finds the tag's position in the adapter instead of assuming the suggestions are in a
        // given order.
        val index = (0 until list.adapter.count).first { (list.adapter.getItem(it) as app.model.AeroTag).tagId == 8711 }
        // performItemClick triggers the drop-down's item-click handling, as a tap on the
        // suggestion would.
        list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
        // Tagging is stored as one DocTagCrossRef row linking the document and the tag.
        waitFor { count("SELECT COUNT(*) FROM DocTagCrossRef WHERE docId = ? AND tagId = ?", 8710, 8711) == 1 }
    }

    @Test
    fun theEditSheetStoresAnEditedTitle() {
        val activity = start(8712, "Scan 3")
        activity.binding.doneButton.performClick()
        // The title is typed into the sheet and saved with the sheet's fab.
        activity.dialogBinding.titleInput.setText("Lease 2026")
        activity.dialogBinding.fab.performClick()
        waitFor { title(8712) == "Lease 2026" }
    }

    @Test
    fun theEditSheetsDatePickerStoresTheExpiryDate() {
        val activity = start(8713, "Licence")
        activity.binding.doneButton.performClick()
        // expiryButton shows the date picker through a fragment transaction, so the main looper is
        // idled before looking up the "DatePicker" tag.
        activity.dialogBinding.expiryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("DatePicker") as DialogFragment
        // confirm_button accepts whatever date the picker preselected.
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        // Only expiryDate > 0 is checked, since the preselected date is not fixed by the test.
        waitFor { count("SELECT COUNT(*) FROM AeroDocument WHERE docId = ? AND expiryDate > 0", 8713) == 1 }
    }

    @Test
    fun retakeCopiesThePagesToCapturesAndOpensTheEditorForTheDocument() {
        // A category of its own makes the document's folder "AD8716" instead of the default
        // category's folder.
        sql.execSQL("INSERT INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", arrayOf<Any?>(8716, "Receipts"))
        val activity = start(8714, "Receipt", 8716)
        // Writes both page files at the paths the page rows name, each with different content.
        for (pageNo in 1..2) File(activity.getExternalFilesDir(null), "AD8716/8714/$pageNo.jpg").apply { parentFile!!.mkdirs(); writeText("jpg $pageNo") }
        // A capture left by an earlier session: the retake clears it, so it doesn't join this document's pages
        val left = File(activity.getExternalFilesDir(null), "Captures/Ixdavan_left.jpg").apply { parentFile!!.mkdirs(); writeText("left") }
        // The matching CapturedImage row for the leftover capture, which the retake has to clear.
        sql.execSQL("INSERT INTO CapturedImage (pathOriginal, cropped, position) VALUES ('/Captures/Ixdavan_left.jpg', 0, 0)")
        // The retake needs both the loaded pages and docWithTags, so the button is pressed only
        // once both are present.
        waitFor { activity.pages.size == 2 && activity.docWithTags != null }
        // moreButton starts the retake.
        activity.binding.moreButton.performClick()
        // The retake's completion starts the editor, then finishes this screen, off the main thread
        waitFor { activity.isFinishing }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EditingActivity::class.java.name, started.component?.className)
        // The editor gets "/8714" under the extra key "mutltipath", plus the document with its
        // category.
        assertEquals("/8714", started.getStringExtra("mutltipath"))
        assertTrue(started.hasExtra("docwithcategory"))
        // Two capture rows with two distinct paths means each page was copied once and the
        // leftover row is not among them.
        waitFor { count("SELECT COUNT(*) FROM capturedimage") == 2 && count("SELECT COUNT(DISTINCT pathOriginal) FROM capturedimage") == 2 }
        assertFalse(left.exists())
        assertEquals(0, count("SELECT COUNT(*) FROM capturedimage WHERE pathOriginal = '/Captures/Ixdavan_left.jpg'"))
        // In the editor the retake opened, a filter of page 2 saves page 2's own file and stays on page 2
        val editor = Robolectric.buildActivity(EditingActivity::class.java, started).setup()
        waitFor { editor.get().adapter.items.size == 2 }
        // laidOut gives the page list a layout so the holder at position 1 exists; clicking it
        // selects page 2.
        laidOut(editor.get().binding.pageList).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // This bottom-bar action starts the FilterActivity that the next intent builds.
        editor.get().binding.bottomBar.menu.performIdentifierAction(R.id.id_0151, 0)
        // The editor is paused while the filter screen runs, as it would be on a real switch of
        // activities.
        editor.pause()
        val filter = Robolectric.buildActivity(FilterActivity::class.java, shadowOf(editor.get()).nextStartedActivity).setup().get()
        filter.onSnapPosition(1)
        waitFor { filter.bitmap != null }
        // In this screen the zoomSlider click applies the filter and finishes the screen.
        filter.binding.zoomSlider.performClick()
        waitFor { filter.isFinishing }
        // Resuming the editor reloads its pages, which picks up the filtered page.
        editor.resume()
        waitFor { editor.get().adapter.items.any { it.isCropped } }
        // Only page 2 is cropped, and its cropped file keeps page 2's own name.
        assertEquals(listOf(false, true), editor.get().adapter.items.map { it.isCropped })
        assertTrue(editor.get().adapter.items[1].pathCropped!!.endsWith("/2.jpg"))
        // The pager stays on the filtered page instead of going back to the first one.
        assertEquals(1, editor.get().binding.pager.currentItem)
        // Saved once the page list has settled (the resume's and the filter's reloads are in), the
        // document keeps its two pages in its folder, page 2 filtered
        val settled = System.currentTimeMillis() + 500
        waitFor(advanceClock = true) { System.currentTimeMillis() > settled }
        editor.get().binding.actionButton.performClick()
        waitFor { editor.get().isFinishing }
        val folder = File(activity.getExternalFilesDir(null), "AD8716/8714")
        // None of the old page paths may remain after the save.
        waitFor { count("SELECT COUNT(*) FROM AeroPage WHERE docId = 8714 AND file_path IN ('/AD8716/8714/1.jpg', '/AD8716/8714/2.jpg')") == 0 }
        // The pages are renamed AERO_<n>.jpg in page order inside the same folder.
        assertEquals(listOf("/AD8716/8714/AERO_1.jpg", "/AD8716/8714/AERO_2.jpg"), sql.query("SELECT file_path FROM AeroPage WHERE docId = 8714 ORDER BY page_no").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() })
        // The folder holds only the two saved files; the old 1.jpg and 2.jpg are gone.
        assertEquals(listOf("AERO_1.jpg", "AERO_2.jpg"), folder.list()!!.sorted())
        // The save leaves the captures that the editor observes: the next scan or pick clears them
        assertEquals(2, count("SELECT COUNT(*) FROM capturedimage"))
    }

    @Test
    fun fieldsAreSelectedAllSharedAsTextAndDeleted() {
        // Two plain text fields are stored before the activity opens.
        for ((title, value) in listOf("Number" to "P-55", "Issued" to "2020")) sql.execSQL("INSERT INTO AeroField (docId, title, value, type) VALUES (?, ?, ?, ?)", arrayOf<Any?>(8715, title, value, "Text"))
        val activity = start(8715, "Id card")
        waitFor { activity.fieldAdapter.itemCount == 2 }
        // In this screen thumbnailView selects every field, and editButton then shares the
        // selection.
        activity.binding.thumbnailView.performClick()
        activity.binding.editButton.performClick()
        // The share is a chooser wrapping the real intent, so the text is read from the intent
        // inside it.
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Each shared field is written as its title, a colon, a newline, then its value.
        assertTrue(text.contains("Number:\nP-55") && text.contains("Issued:\n2020"))
        // overlayView deletes the selected fields.
        activity.binding.overlayView.performClick()
        waitFor { count("SELECT COUNT(*) FROM AeroField WHERE docId = ?", 8715) == 0 }
    }

    @Test
    fun ocrOfAPageWithoutTextEndsAsAFailedScanAndStoresNoField() {
        val activity = start(8717, "Blank page")
        // The first pager child has to be laid out with a width before recognition is started on
        // it.
        waitFor { activity.binding.viewPager.adapter?.itemCount == 2 && activity.binding.viewPager.getChildAt(0).width > 0 }
        // cancelButton starts recognition, and progressDialog shows while it runs.
        activity.binding.cancelButton.performClick()
        assertTrue(activity.progressDialog!!.isShowing)
        waitFor { !activity.progressDialog!!.isShowing }
        // After recognition ends, selection mode is off and no field has been stored.
        assertFalse(activity.binding.selectionMode)
        assertEquals(0, count("SELECT COUNT(*) FROM AeroField WHERE docId = ?", 8717))
    }

    @Test
    fun deletingOnlyTheCloudCopyRemovesItsRecordAndFileAndKeepsTheDocumentUnsynced() {
        val uid = "doc-user-8718"
        // Signs in with the uid so the cloud deletion has a user path to work on.
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithCredential(com.google.firebase.auth.GoogleAuthProvider.getCredential(uid, null))
        // The cloud record sits under users/<uid>/ixdavan/<docId>.
        val cloudDoc = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("users").document(uid).collection("ixdavan").document("8718")
        // The record's cloudPath points at the stored zip, which is uploaded on the next line.
        cloudDoc.set(mapOf("cloudPath" to "users/$uid/8718.zip"))
        com.google.firebase.storage.FirebaseStorage.getInstance().reference.child("users/$uid/8718.zip").putFile(android.net.Uri.fromFile(File(app.filesDir, "z8718").apply { writeText("zip") }), null)
        // syncStatus 1 marks the document as having a cloud copy.
        val activity = start(8718, "Synced lease", syncStatus = 1)
        waitFor { activity.docWithTags != null }
        shadowOf(activity).clickMenuItem(R.id.sync_item)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun boxes(view: View): List<CheckBox> = if (view is CheckBox) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { boxes(g.getChildAt(it)) } } ?: emptyList()
        // Index 0 is the cloud box in this dialog.
        val cloudBox = boxes(dialog.window!!.decorView)[0]
        // performClick toggles the box through its listener, and the next line checks that it
        // ended up checked.
        cloudBox.performClick()
        assertTrue(cloudBox.isChecked)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The Firestore record is deleted first; get().result reports false once it is gone.
        waitFor { cloudDoc.get().result?.exists() == false }
        // syncStatus goes back to 0, while the row itself stays.
        waitFor { count("SELECT syncStatus FROM AeroDocument WHERE docId = ?", 8718) == 0 }
        // The uploaded zip must be gone from the storage files kept under filesDir.
        assertFalse(File(app.filesDir, "firebase-storage/users/$uid/8718.zip").exists())
        assertEquals("Synced lease", title(8718))
        // Deleting only the cloud copy leaves the screen open.
        assertFalse(activity.isFinishing)
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aFieldsActionOpensTheMapMailOrCallAndItsCopyButtonCopiesTheValue() {
        // One field for each action type: Location, Email and Contact.
        for ((title, value, type) in listOf(Triple("Address", "1 Main St", "Location"), Triple("Mail", "jo@mail.example", "Email"), Triple("Phone", "+44 20 7946 0958", "Contact")))
            sql.execSQL("INSERT INTO AeroField (docId, title, value, type) VALUES (?, ?, ?, ?)", arrayOf<Any?>(8720, title, value, type))
        // With CALL_PHONE granted, the phone action is expected to start ACTION_CALL.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val activity = start(8720, "Card")
        waitFor { activity.fieldAdapter.itemCount == 3 }
        val list = activity.binding.recyclerView
        // Measuring and laying out the list at 1080×1920 by hand makes the RecyclerView bind view
        // holders for all three fields.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Finds a row's binding by the field's title, since the rows' order is not assumed.
        fun field(title: String) = (0 until 3).map { (list.findViewHolderForAdapterPosition(it) as DialogViewHolder).binding as AeroFieldBinding }.single { it.field!!.title == title }
        field("Address").ivAction.performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            // The map intent carries the address as the q parameter of a geo URI and is aimed at
            // the Google Maps package.
            assertEquals("geo:0,0?q=1 Main St", it.data.toString())
            assertEquals("com.google.android.apps.maps", it.`package`)
        }
        field("Mail").ivAction.performClick()
        // The mail intent comes wrapped in a chooser, with the value in EXTRA_EMAIL.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("jo@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        field("Phone").ivAction.performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_CALL, it.action)
            assertEquals("tel:+44 20 7946 0958", it.data.toString())
        }
        // The copy button puts the value on the clipboard, labelled with the field's title.
        field("Phone").copyButton.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Phone", clip.description.label)
        assertEquals("+44 20 7946 0958", clip.getItemAt(0).text)
    }

    @Test
    @Config(shadows = [PdfBoxRendererShadow::class, PdfBoxPageShadow::class])
    fun theViewButtonOpensThePdfInAnotherAppThroughTheFileProvider() {
        // A two-page PDF stored under Docs/8721.
        makePdf(File(app.getExternalFilesDir(null), "Docs/8721/doc.pdf"), 2)
        // A PDF document row has no filePath; thumbFile holds the path of the PDF itself.
        sql.execSQL("INSERT INTO AeroDocument (docId, title, created, contentType, catId, thumbFile, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, 1, 'pdf', 1, ?, 0, 0, 0, 0)", arrayOf<Any?>(8721, "Contract", "/Docs/8721/doc.pdf"))
        freshFileProvider()
        val document = AeroDocument(docId = 8721, title = "Contract", contentType = "pdf", catId = 1, thumbFile = "/Docs/8721/doc.pdf")
        val activity = Robolectric.buildActivity(DocumentActivity::class.java, Intent(app, DocumentActivity::class.java).putExtra("document", document)).setup().get()
        // shareButton opens the PDF in another app through a chooser.
        activity.binding.shareButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("content", view.data!!.scheme)
        assertEquals(app.packageName + ".provider", view.data!!.authority)
        // The only flag set is the read grant on the content URI.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.flags)
        // Reading through the content resolver must yield the same two-page PDF.
        assertEquals(2, app.contentResolver.openInputStream(view.data!!)!!.use { org.apache.pdfbox.Loader.loadPDF(it.readBytes()).use { pdf -> pdf.numberOfPages } })
    }

    @Test
    @Config(shadows = [PdfBoxRendererShadow::class, PdfBoxPageShadow::class])
    fun pdfsOfTheSameNameInTwoFoldersShowTheirOwnPages() {
        // Makes a one-page PDF of the given width at <folder>/doc.pdf, so both files share one
        // name.
        fun pdf(folder: String, width: Float) = makePdf(File(app.getExternalFilesDir(null), "$folder/doc.pdf"), 1, width)
        // The page as the document screen's pager loads it through Glide (FileLoaderFactory's loader).
        fun page(file: File): android.graphics.Bitmap {
            // Holds whatever the fetch delivers first: a bitmap, or the exception it failed with.
            val loaded = java.util.concurrent.ArrayBlockingQueue<Any>(1)
            // Loads page 0 of the file through the same loader the document pager uses, without
            // any Glide request.
            fileloader.PageLoader(app).buildLoadData(FileWithPosition(file, 0), 0, 0, com.bumptech.glide.load.Options()).fetcher
                .loadData(com.bumptech.glide.Priority.NORMAL, object : com.bumptech.glide.load.data.DataFetcher.DataCallback<android.graphics.Bitmap> {
                    override fun onDataReady(data: android.graphics.Bitmap?) { loaded.put(data!!) }
                    override fun onLoadFailed(e: Exception) { loaded.put(e) }
                })
            // If loading fails or nothing arrives within 20 seconds, the cast fails and the test
            // fails with it.
            return loaded.poll(20, java.util.concurrent.TimeUnit.SECONDS) as android.graphics.Bitmap
        }
        // Two files with the same name but different widths: the second load has to return 300
        // pixels, not the first file's 200.
        assertEquals(200, page(pdf("Docs/8731", 200f)).width)
        assertEquals(300, page(pdf("Docs/8732", 300f)).width)
    }

    @Test
    fun theCloudButtonQueuesTheUploadOfTheDocumentForASignedInUser() {
        // The WorkManagerImpl form is needed to read the queued work specs.
        val manager = workManager() as WorkManagerImpl
        signIn("doc-user-8722")
        val activity = start(8722, "Lease")
        // iconView queues the upload for a signed-in user.
        activity.binding.iconView.performClick()
        // The docId comes from the work's input data; -1 stands for missing input.
        waitFor { queued(manager).any { it.workerClassName == UploadWorker::class.java.name && it.input.getInt("docId", -1) == 8722 } }
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun scanningABlankPagesTextShowsTheScanSheetAndEndsWithNoText() {
        val activity = start(8723, "Blank page")
        waitFor { activity.binding.viewPager.adapter?.itemCount == 2 && activity.binding.viewPager.getChildAt(0).width > 0 }
        // In this screen deleteButton starts the text scan, and binding.ready turns true at once
        // while the scan sheet shows.
        activity.binding.deleteButton.performClick()
        assertTrue(activity.binding.ready)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // The sheet closes by itself once the scan ends.
        waitFor { !sheet.isShowing }
        // An empty result ends with the no_text_detected toast and ready back to false.
        assertEquals(activity.getString(R.string.no_text_detected), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.binding.ready)
    }

    @Test
    fun theScanSheetsShareSendsTheRecognizedTextAsPlainText() {
        val activity = start(8724, "Note")
        // The recognizer's answer as TextScanCoroutine hands it to the sheet's share button.
        val text = Text("Call Jo\n+44 20 7946 0958", emptyList<Text.TextBlock>())
        // The dispatcher is called directly with the button, without opening the sheet first.
        ClickDispatcher(9, text, activity).onClick(activity.binding.deleteButton)
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The recognized text is sent unchanged, newline included.
        assertEquals("Call Jo\n+44 20 7946 0958", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
