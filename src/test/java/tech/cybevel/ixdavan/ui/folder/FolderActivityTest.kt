/*
 * Drives FolderActivity under Robolectric one category at a time. Rows are written with raw SQL
 * into the app's Room database, files are placed under the external files dir, and the screen is
 * started with a category extra. Actions come in through the floating buttons, the add sheet
 * dialog, long presses that start an action mode, and TaskDispatcher's onMenuItemClick fed
 * RoboMenuItem ids; picker results are faked with receiveResult. Outcomes are polled with waitFor
 * against database rows, files, Firestore and Storage, or read from the intents Robolectric
 * recorded as started. Each test uses its own catId and docIds, so rows left in the shared
 * database don't collide.
 */
package tech.cybevel.ixdavan.ui.folder

import tech.cybevel.ixdavan.ui.pickCategory
import tech.cybevel.ixdavan.ui.nameTheNewDocument
import tech.cybevel.ixdavan.ui.find
import tech.cybevel.ixdavan.ui.laidOut
import tech.cybevel.ixdavan.ui.waitFor
import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import androidx.appcompat.app.AlertDialog
import app.dispatch.TaskDispatcher
import app.model.AeroCategory
import app.filepicker.model.PickerConfig
import app.model.AeroDocument
import app.imagecache.PdfCompressJob
import android.app.Activity
import android.net.Uri
import app.filepicker.model.FileItem
import tech.cybevel.imagepicker.model.Image
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity
import tech.cybevel.imagepicker.model.ImagePickerConfig
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.share.PdfBoxPageShadow
import tech.cybevel.ixdavan.ui.share.PdfBoxRendererShadow
import tech.cybevel.ixdavan.ui.share.freshFileProvider
import tech.cybevel.ixdavan.ui.share.makePdf
import tech.cybevel.ixdavan.ui.share.pageWidths
import org.robolectric.annotation.Config

/** The folder screen, started as the home screen starts it with a category. */
@RunWith(RobolectricTestRunner::class)
class FolderActivityTest {
    /**
     * Tests write through the open helper's writable database with raw SQL rather than Room's
     * DAOs; sql is a getter, so each use fetches the database again.
     */
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp
    private val sql get() = app.database.openHelper.writableDatabase

    @Test
    fun documentsOfTheCategoryAreListedAndOneOpens() {
        // The category row needs every non-null column, so the unused ones are given 0.
        sql.execSQL("INSERT INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", arrayOf<Any?>(8401, "Bills"))
        // A document row with created 1 under catId 8401; the test expects the list to pick it up
        // by matching catId.
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, ?, 0, 0, 0, 0)", arrayOf<Any?>(8402, "Water bill", "/AD8401/w", 8401))
        val intent = Intent(app, FolderActivity::class.java).putExtra("category", AeroCategory(catId = 8401, title = "Bills"))
        val activity = Robolectric.buildActivity(FolderActivity::class.java, intent).setup().get()
        // The adapter fills after an asynchronous query, so the test polls its item count.
        waitFor { activity.adapter.itemCount == 1 }
        val list = activity.binding.list
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its rows; without a
        // layout pass, findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records started intents; nextStartedActivity takes the first one and removes
        // it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentActivity::class.java.name, started.component?.className)
        // The opened document travels as a Serializable extra under the document key.
        assertEquals(8402, (started.getSerializableExtra("document") as AeroDocument).docId)
    }

    @Test
    fun longPressAfterTheListShiftedSelectsTheRowTouched() {
        // Local helper whose created value sets the order; the test's comment below expects a
        // higher created value to be listed first.
        fun doc(id: Int, title: String, created: Int) = sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, ?, ?, 0, 0, 0, 0)", arrayOf<Any?>(id, title, "/AD8495/$id", created, 8495))
        doc(8496, "Water bill", 1)
        val activity = startFolder(8495)
        waitFor { activity.adapter.itemCount == 1 }
        laidOut(activity.binding.list)
        // an import files a newer document, listed first
        doc(8497, "Power bill", 2)
        // Asks Room's invalidation tracker to check table versions after the raw insert, so the
        // list's query runs again and picks up the new row.
        app.database.invalidationTracker.refreshVersionsAsync()
        waitFor { activity.adapter.itemCount == 2 }
        val list = laidOut(activity.binding.list)
        // The row is found by its title text among the laid-out children rather than by position,
        // because the newer document has pushed it out of first place.
        val water = (0 until list.childCount).map { list.getChildAt(it) }
            .single { row -> find(row, android.widget.TextView::class.java).any { it.text.toString() == "Water bill" } }
        water.performLongClick()
        // The selection must hold the document shown in the pressed row, 8496, not whichever item
        // sat at that position earlier.
        assertEquals(listOf(8496), activity.adapter.getSelectedDocuments().map { it.docId })
    }

    /**
     * Starts the folder screen for a catId with a category extra; no category row is written, so
     * the title comes only from the extra.
     */
    private fun startFolder(catId: Int) = Robolectric.buildActivity(
        FolderActivity::class.java, Intent(app, FolderActivity::class.java).putExtra("category", AeroCategory(catId = catId, title = "Ids"))
    ).setup().get()

    @Test
    fun theAddSheetOpensThePhotoPickerAndThePdfPicker() {
        val activity = startFolder(8410)
        // primaryFab opens the add sheet as a dialog; its photos and gallery options are found in
        // the latest dialog shown.
        activity.binding.primaryFab.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_page_dialog_photos)!!.performClick()
        val photos = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, photos.component?.className)
        // The photo picker is limited to 10 images per pick.
        assertEquals(10, (photos.getParcelableExtra<ImagePickerConfig>("ImagePickerConfig"))!!.maxSize)

        activity.binding.primaryFab.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_page_dialog_gallery)!!.performClick()
        val files = shadowOf(activity).nextStartedActivity
        assertEquals(FilePickerActivity::class.java.name, files.component?.className)
        // The gallery option starts the file picker limited to PDF files.
        assertEquals(listOf("application/pdf"), (files.getParcelableExtra<PickerConfig>("FilePickerConfig"))!!.mimeTypes.toList())
        // Across processes the extras travel as a parcel: the picker gets the folder screen's settings.
        val parcel = android.os.Parcel.obtain().apply { files.writeToParcel(this, 0); setDataPosition(0) }
        val received = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra<PickerConfig>("FilePickerConfig")!!
        parcel.recycle()
        assertEquals(app.getString(R.string.picker_limit_message), received.limitMessage)
        assertTrue(received.showNumberIndicator)
        assertEquals(app.getString(R.string.picker_album_title), received.folderTitle)
    }

    @Test
    fun theViewItemSwitchesGridAndList() {
        val activity = startFolder(8411)
        // layoutMode holds 0 or 1, so 1 - before is the other mode: 0 becomes 1 and 1 becomes 0.
        val before = activity.layoutMode
        shadowOf(activity).clickMenuItem(R.id.action_view)
        assertEquals(1 - before, activity.layoutMode)
        // The choice is saved under layout_mode in the default preferences; the -1 default would
        // show that nothing was stored.
        assertEquals(activity.layoutMode, PreferenceManager.getDefaultSharedPreferences(app).getInt("layout_mode", -1))
        // Mode 0 is the grid; mode 1 uses a layout manager that is not a GridLayoutManager.
        assertEquals(activity.layoutMode == 0, activity.binding.list.layoutManager is GridLayoutManager)
    }

    @Test
    fun documentsLoadAPageAtATimeAsTheListScrolls() {
        sql.execSQL("INSERT INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", arrayOf<Any?>(8420, "Many"))
        // 65 documents with created values 1 to 65, more than one page of results.
        for (i in 1..65) sql.execSQL("INSERT INTO AeroDocument (title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, ?, 0, 0, 0, 0)", arrayOf<Any?>("Doc $i", "/AD8420/$i", i, 8420))
        val activity = startFolder(8420)
        // The first load holds 60 items, which leaves 5 for the next page.
        waitFor { activity.adapter.itemCount == 60 }
        val list = activity.binding.list
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Scrolling to the last loaded item before laying out puts the end of the list on screen,
        // which makes the pager fetch the remaining 5 and reach 65.
        list.scrollToPosition(59)
        list.layout(0, 0, 1080, 1920)
        waitFor { activity.adapter.itemCount == 65 }
    }

    /**
     * Gives null when no row has the docId, which is what the delete tests wait for.
     */
    private fun titleOf(docId: Int) = sql.query("SELECT title FROM AeroDocument WHERE docId = ?", arrayOf<Any?>(docId)).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * filePath follows /AD<catId>/<docId>, matching the folders the tests create under the
     * external files dir.
     */
    private fun addDocument(docId: Int, title: String, catId: Int) =
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, ?, 0, 0, 0, 0)", arrayOf<Any?>(docId, title, "/AD$catId/$docId", catId))

    @Test
    fun renameFromADocumentsMenuStoresTheNewTitle() {
        addDocument(8431, "Scan 1", 8430)
        val activity = startFolder(8430)
        // The document's menu is driven through TaskDispatcher with a RoboMenuItem carrying the
        // menu id, in place of a real popup; 15 is passed as it stands.
        TaskDispatcher(15, activity, AeroDocument(docId = 8431, title = "Scan 1", filePath = "/AD8430/8431", catId = 8430)).onMenuItemClick(RoboMenuItem(R.id.rename))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Depth-first search of the dialog's view tree for the first EditText, which is the rename
        // field.
        fun edit(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Car insurance")
        // The positive button stores the new title, and the row is polled until it shows it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { titleOf(8431) == "Car insurance" }
    }

    @Test
    fun deleteFromADocumentsMenuRemovesItsRowAndFolder() {
        addDocument(8441, "Expired", 8440)
        val activity = startFolder(8440)
        // A page file inside the document's folder, so the delete has a real folder to remove.
        val dir = File(activity.getExternalFilesDir(null), "AD8440/8441").apply { mkdirs(); File(this, "AERO_1.jpg").writeText("x") }
        // No confirmation is clicked here: choosing delete alone removes both the row and the
        // folder.
        TaskDispatcher(15, activity, AeroDocument(docId = 8441, title = "Expired", filePath = "/AD8440/8441", catId = 8440)).onMenuItemClick(RoboMenuItem(R.id.delete))
        waitFor { titleOf(8441) == null }
        assertFalse(dir.exists())
    }

    /**
     * Collects every CheckBox in a view tree depth-first; used below to tick all the options in a
     * dialog.
     */
    private fun boxes(view: View): List<CheckBox> = if (view is CheckBox) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { boxes(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun aLongPressSelectsAndTheSelectionsDeleteRemovesFilesRowsAndTheCloudCopy() {
        // A fixed uid ties the Firestore document and the Storage path below to one signed-in
        // user.
        val uid = "folder-user-8450"
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(uid, null))
        // This document has syncStatus 1 and a cloud copy; the kept document stays at 0.
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 2, ?, 1, 0, 0, 0)", arrayOf<Any?>(48451, "Synced", "/AD8450/48451", 8450))
        addDocument(48452, "Kept", 8450)
        // A page row and a tag link, so the delete must also clear the document's child rows.
        sql.execSQL("INSERT INTO AeroPage (docId, page_no, file_path) VALUES (48451, 1, '/AD8450/48451/1.jpg')")
        sql.execSQL("INSERT INTO DocTagCrossRef (docId, tagId) VALUES (48451, 8451)")
        // The cloud record sits at users/<uid>/ixdavan/<docId>, and its cloudPath field names the
        // zip's Storage path.
        val cloudDoc = FirebaseFirestore.getInstance().collection("users").document(uid).collection("ixdavan").document("48451")
        cloudDoc.set(mapOf("cloudPath" to "users/$uid/48451.zip"))
        // Uploads a small file to that Storage path, so there is a cloud object to remove.
        FirebaseStorage.getInstance().reference.child("users/$uid/48451.zip").putFile(android.net.Uri.fromFile(File(app.filesDir, "z48451").apply { writeText("zip") }), null)
        val activity = startFolder(8450)
        val dir = File(activity.getExternalFilesDir(null), "AD8450/48451").apply { mkdirs(); File(this, "1.jpg").writeText("x") }
        waitFor { activity.adapter.itemCount == 2 }
        // The list order isn't assumed: the position of docId 48451 is looked up in the adapter's
        // snapshot.
        val position = (0 until 2).first { activity.adapter.snapshot()[it].let { d -> (d as app.model.DocumentWithPages).document.docId == 48451 } }
        // A long press on the row starts the selection action mode.
        laidOut(activity.binding.list).findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        assertNotNull(activity.actionMode)
        activity.actionMode!!.menu.performIdentifierAction(R.id.delete, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Every check box in the delete dialog is ticked before confirming.
        boxes(dialog.window!!.decorView).forEach { it.performClick() }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Done once the local row is gone and the Firestore document reads back as missing.
        waitFor { titleOf(48451) == null && cloudDoc.get().result?.exists() == false }
        waitFor { activity.adapter.itemCount == 1 } // the list hears of the delete at once
        // Sums both child-table counts in one query; 0 means the pages and tag links were deleted
        // too.
        assertEquals(0, count("SELECT (SELECT COUNT(*) FROM AeroPage WHERE docId = 48451) + (SELECT COUNT(*) FROM DocTagCrossRef WHERE docId = 48451)"))
        assertFalse(dir.exists())
        // The uploaded zip's local file under filesDir/firebase-storage must be gone as well.
        assertFalse(File(app.filesDir, "firebase-storage/users/$uid/48451.zip").exists())
        assertEquals("Kept", titleOf(48452))
        assertNull(activity.actionMode)
        // Signing out leaves later tests without a signed-in user.
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Binds the varargs as query arguments and returns the first column of the first row, for
     * COUNT queries.
     */
    private fun count(query: String, vararg args: Any?) = sql.query(query, args).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun pickedPhotosAreStoredAsCapturesAndOpenTheEditor() {
        val activity = startFolder(8460)
        // The file holds text, not image data; only its Uri and name reach the screen.
        val photo = File(app.cacheDir, "photo8460.jpg").apply { writeText("jpeg") }
        activity.binding.primaryFab.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_page_dialog_photos)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        // Hands the picker's result back to the folder screen, with the picked Image list under
        // ImagePickerImages.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ImagePickerImages", arrayListOf(Image(Uri.fromFile(photo), "photo8460.jpg"))))
        // The result is handled asynchronously, so the test waits until an intent has been
        // started.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(EditingActivity::class.java.name, editor.component?.className)
        // One picked photo gives one capturedimage row.
        waitFor { count("SELECT COUNT(*) FROM capturedimage") == 1 }
    }

    @Test
    fun aPickAfterTheEditorSavedTheLastOneOpensTheEditorWithOnlyItsOwnPhotos() {
        // Starts with an empty capture table, so later counts see only this test's picks.
        sql.execSQL("DELETE FROM capturedimage")
        val activity = startFolder(8462)
        // Opens the add sheet, fakes a photo pick of the named files, and builds the editor from
        // the intent the folder screen started.
        fun pick(vararg names: String): EditingActivity {
            activity.binding.primaryFab.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_page_dialog_photos)!!.performClick()
            val images = names.map { Image(Uri.fromFile(File(app.cacheDir, it).apply { writeText("jpeg") }), it) }
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ImagePickerImages", ArrayList(images)))
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            return Robolectric.buildActivity(EditingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        }
        val first = pick("a8462.jpg", "b8462.jpg")
        waitFor { first.adapter.items.size == 2 }
        // actionButton starts the save, and nameTheNewDocument then names the new document.
        first.binding.actionButton.performClick()
        nameTheNewDocument("Picked 8462")
        // Both pages are stored under the new document.
        waitFor { count("SELECT COUNT(*) FROM AeroPage JOIN AeroDocument USING (docId) WHERE title = 'Picked 8462'") == 2 }
        val second = pick("c8462.jpg")
        // Waits until the editor's list is not empty and matches the capture table's row count.
        waitFor { count("SELECT COUNT(*) FROM capturedimage") > 0 && second.adapter.items.size == count("SELECT COUNT(*) FROM capturedimage") }
        // Only the one new photo is listed, so the two captures from the saved document aren't
        // carried into the second pick.
        assertEquals(1, second.adapter.items.size)
    }

    @Test
    fun pickedPdfFilesAreCopiedIntoTheCategoryAsPdfDocuments() {
        val activity = startFolder(8470)
        // A one-page PDF made with PDFBox, so the import has a valid file.
        val pdf = File(app.cacheDir, "Contract.pdf").also { org.apache.pdfbox.pdmodel.PDDocument().use { doc -> doc.addPage(org.apache.pdfbox.pdmodel.PDPage()); doc.save(it) } }
        activity.binding.primaryFab.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_page_dialog_gallery)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        // The file picker's result arrives under FilePickerImages.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("FilePickerImages", arrayListOf(FileItem(Uri.fromFile(pdf), "Contract.pdf", 0, "", "application/pdf"))))
        // The document's title is the file name without .pdf, and its contentType is pdf.
        waitFor { count("SELECT COUNT(*) FROM AeroDocument WHERE catId = ? AND title = ? AND contentType = 'pdf'", 8470, "Contract") == 1 }
        val thumb = sql.query("SELECT thumbFile FROM AeroDocument WHERE catId = ?", arrayOf<Any?>(8470)).use { it.moveToFirst(); it.getString(0) }
        // thumbFile points at the copied PDF inside a new folder in the category's AD8470
        // directory.
        assertTrue(thumb.startsWith("/AD8470/IXDAVAN") && thumb.endsWith("/Contract.pdf"))
        // Loading is retried through runCatching while the copy may still be under way; the wait
        // ends when the copy opens with one page.
        waitFor { runCatching { org.apache.pdfbox.Loader.loadPDF(File(activity.getExternalFilesDir(null), thumb)).use { it.numberOfPages } }.getOrNull() == 1 }
    }

    @Test
    fun aPdfPickedAsAContentUriWithoutAFilePathIsImportedUnderItsName() {
        val activity = startFolder(8475)
        val pdf = File(app.cacheDir, "Invoice.pdf").also { org.apache.pdfbox.pdmodel.PDDocument().use { doc -> doc.addPage(org.apache.pdfbox.pdmodel.PDPage()); doc.save(it) } }
        freshFileProvider()
        // A FileProvider content Uri carries no file path, so the import can only go by the name
        // in the FileItem.
        val uri = androidx.core.content.FileProvider.getUriForFile(app, app.getString(R.string.file_provider), pdf)
        activity.binding.primaryFab.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_page_dialog_gallery)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("FilePickerImages", arrayListOf(FileItem(uri, "Invoice.pdf", 0, "", "application/pdf"))))
        waitFor { count("SELECT COUNT(*) FROM AeroDocument WHERE catId = ? AND title = ? AND contentType = 'pdf'", 8475, "Invoice") == 1 }
        val thumb = sql.query("SELECT thumbFile FROM AeroDocument WHERE catId = ?", arrayOf<Any?>(8475)).use { it.moveToFirst(); it.getString(0) }
        // The copy keeps the picked name, Invoice.pdf.
        assertTrue(thumb.endsWith("/Invoice.pdf"))
        freshFileProvider()
    }

    @Test
    fun aDamagedPdfPickedIntoTheFolderIsReportedNotThrown() {
        val activity = startFolder(8471)
        // A file named .pdf whose bytes are plain text.
        val torn = File(app.cacheDir, "Torn.pdf").apply { writeText("not a pdf") }
        val target = File(activity.getExternalFilesDir(null), "AD8471/Torn.pdf").apply { parentFile!!.mkdirs() }
        // The job is called directly inside runBlocking with its scope; for this input it must
        // return false rather than throw.
        assertEquals(false, kotlinx.coroutines.runBlocking { PdfCompressJob(activity, Uri.fromFile(torn), target, "application/pdf").invoke(this) })
    }

    /**
     * The Config swaps in the PdfBox renderer and page shadows for this test.
     */
    @Test
    @Config(shadows = [PdfBoxRendererShadow::class, PdfBoxPageShadow::class])
    fun aPdfImportedIntoTheVaultOpensShowsItsPagesAndSharesAReadableCopy() {
        // catId 1 is the category this test calls the vault.
        val activity = startFolder(1)
        val pdf = makePdf(File(app.cacheDir, "Will.pdf"), 2)
        activity.binding.primaryFab.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_page_dialog_gallery)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("FilePickerImages", arrayListOf(FileItem(Uri.fromFile(pdf), "Will.pdf", 0, "", "application/pdf"))))
        waitFor { count("SELECT COUNT(*) FROM AeroDocument WHERE catId = 1 AND title = 'Will'") == 1 }
        val thumb = sql.query("SELECT thumbFile FROM AeroDocument WHERE catId = 1 AND title = 'Will'", arrayOf<Any?>()).use { it.moveToFirst(); it.getString(0) }
        // stored encrypted: the whole file is written once the copy ends
        waitFor { File(activity.getExternalFilesDir(null), thumb).length() > pdf.length() }
        var position = -1
        // The assignment inside the wait keeps the found position for use afterwards; it stays -1
        // until the Will row is in the adapter.
        waitFor { position = (0 until activity.adapter.itemCount).firstOrNull { (activity.adapter.snapshot()[it] as app.model.DocumentWithPages?)?.document?.title == "Will" } ?: -1; position >= 0 }
        laidOut(activity.binding.list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        freshFileProvider()
        // The document screen is built from the intent the row click started.
        val document = Robolectric.buildActivity(DocumentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Two thumbnails, one for each page of the two-page PDF.
        waitFor { document.thumbnails.size == 2 }
        // saveButton and then columnThree lead to a dialog whose overlay_title field takes the
        // text pin7.
        document.binding.saveButton.performClick()
        document.shareDocumentBinding.columnThree.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.overlay_title)!!.setText("pin7")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(document).peekNextStartedActivity() != null }
        // The started intent is a chooser, and the send intent inside it carries the file Uri as
        // EXTRA_STREAM.
        val uri = shadowOf(document).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val sent = File(app.cacheDir, "sent.pdf").apply { writeBytes(document.contentResolver.openInputStream(uri)!!.use { it.readBytes() }) }
        // pageWidths reads the sent file using the text typed in the dialog; two page widths show
        // that it opened with both pages.
        assertEquals(listOf(100, 101), pageWidths(sent, "pin7"))
        freshFileProvider() // this test's folders don't outlive it
    }

    @Test
    fun theDocumentsMenuTagsItWithTheCheckedTags() {
        // A tag row; its chip is found by a tag property equal to the tagId.
        sql.execSQL("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, 0)", arrayOf<Any?>(8481, "bills 8481"))
        addDocument(8482, "Gas bill", 8480)
        val activity = startFolder(8480)
        TaskDispatcher(15, activity, AeroDocument(docId = 8482, title = "Gas bill", filePath = "/AD8480/8482", catId = 8480)).onMenuItemClick(RoboMenuItem(R.id.add_tag))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun chips(view: View): List<com.google.android.material.chip.Chip> = if (view is com.google.android.material.chip.Chip) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { chips(g.getChildAt(it)) } } ?: emptyList()
        // Chips appear only after the tags load, so the test polls for the chip first.
        waitFor { chips(dialog.window!!.decorView).any { it.tag == 8481 } }
        // Tick the chip, then confirm; the link row is polled for afterwards.
        chips(dialog.window!!.decorView).single { it.tag == 8481 }.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { count("SELECT COUNT(*) FROM DocTagCrossRef WHERE docId = ? AND tagId = ?", 8482, 8481) == 1 }
    }

    @Test
    fun copyAddsTheDocumentUnderTheChosenCategoryAndMoveFilesItThere() {
        // A second category to copy and move documents into.
        sql.execSQL("INSERT INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", arrayOf<Any?>(8499, "Target"))
        addDocument(88491, "Lease", 8490)
        addDocument(88492, "Deed", 8490)
        val activity = startFolder(8490)
        val files = activity.getExternalFilesDir(null)
        listOf(88491, 88492).forEach { File(files, "AD8490/$it").apply { mkdirs(); File(this, "1.jpg").writeText("x") } }
        // The copy and move choices come from folderItems, so the target category must be loaded
        // first.
        waitFor { activity.folderItems.any { it.catId == 8499 } }
        // Here the manage_tags menu id copies the document into the picked category, as the checks
        // below show.
        TaskDispatcher(15, activity, AeroDocument(docId = 88491, title = "Lease", filePath = "/AD8490/88491", catId = 8490)).onMenuItemClick(RoboMenuItem(R.id.manage_tags))
        pickCategory(8499)
        waitFor { count("SELECT COUNT(*) FROM AeroDocument WHERE catId = ? AND title = ?", 8499, "Lease") == 1 }
        val copy = sql.query("SELECT filePath FROM AeroDocument WHERE catId = ? AND title = ?", arrayOf<Any?>(8499, "Lease")).use { it.moveToFirst(); it.getString(0) }
        // The copy has a new filePath with its own page files.
        assertTrue(File(files, "$copy/1.jpg").exists())
        // The original row and its folder stay in place.
        assertEquals(1, count("SELECT COUNT(*) FROM AeroDocument WHERE docId = ? AND catId = ?", 88491, 8490))
        assertTrue(File(files, "AD8490/88491/1.jpg").exists())
        // The get_preferences menu id moves the document: same docId, new catId, filePath
        // rewritten to /AD8499/88492, and the old folder removed.
        TaskDispatcher(15, activity, AeroDocument(docId = 88492, title = "Deed", filePath = "/AD8490/88492", catId = 8490)).onMenuItemClick(RoboMenuItem(R.id.get_preferences))
        pickCategory(8499)
        waitFor { count("SELECT COUNT(*) FROM AeroDocument WHERE docId = ? AND catId = ? AND filePath = ?", 88492, 8499, "/AD8499/88492") == 1 }
        assertTrue(File(files, "AD8499/88492/1.jpg").exists())
        assertFalse(File(files, "AD8490/88492").exists())
    }

    @Test
    fun aMovedPdfAndACopiedImageDocumentPointAtTheirOwnFiles() {
        sql.execSQL("INSERT INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", arrayOf<Any?>(8569, "Target"))
        val files = app.getExternalFilesDir(null)
        // Two documents: 8561, whose thumbFile is a PDF, and 8562, an image document whose
        // thumbFile is its first page.
        for ((docId, thumb) in listOf(8561 to "Deed.pdf", 8562 to "AERO_1.jpg")) {
            sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, thumbFile, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 8560, ?, 0, 0, 0, 0)",
                arrayOf<Any?>(docId, "Doc $docId", "/AD8560/IX$docId", "/AD8560/IX$docId/$thumb"))
            File(files, "AD8560/IX$docId/$thumb").apply { parentFile!!.mkdirs(); writeText("x") }
        }
        // Two page rows and files for the image document, so a copy must bring both.
        for (n in 1..2) sql.execSQL("INSERT INTO AeroPage (docId, page_no, file_path) VALUES (8562, ?, ?)", arrayOf<Any?>(n, "/AD8560/IX8562/AERO_$n.jpg"))
        File(files, "AD8560/IX8562/AERO_2.jpg").writeText("y")
        val activity = startFolder(8560)
        waitFor { activity.folderItems.any { it.catId == 8569 } }
        TaskDispatcher(15, activity, AeroDocument(docId = 8561, title = "Doc 8561", filePath = "/AD8560/IX8561", catId = 8560)).onMenuItemClick(RoboMenuItem(R.id.get_preferences))
        pickCategory(8569)
        // Moving the PDF rewrites thumbFile into the target category's folder.
        waitFor { count("SELECT COUNT(*) FROM AeroDocument WHERE docId = ? AND thumbFile = ?", 8561, "/AD8569/IX8561/Deed.pdf") == 1 }
        assertTrue(File(files, "AD8569/IX8561/Deed.pdf").exists())
        TaskDispatcher(15, activity, AeroDocument(docId = 8562, title = "Doc 8562", filePath = "/AD8560/IX8562", catId = 8560)).onMenuItemClick(RoboMenuItem(R.id.manage_tags))
        pickCategory(8569)
        waitFor { count("SELECT COUNT(*) FROM AeroPage JOIN AeroDocument USING (docId) WHERE catId = 8569 AND title = 'Doc 8562'") == 2 }
        // Reads the copy's id and filePath, checking along the way that its thumbFile is its own
        // first page rather than the original's.
        val (copyId, copy) = sql.query("SELECT docId, filePath, thumbFile FROM AeroDocument WHERE catId = 8569 AND title = 'Doc 8562'").use { it.moveToFirst(); assertEquals("${it.getString(1)}/AERO_1.jpg", it.getString(2)); it.getInt(0) to it.getString(1) }
        File(files, "AD8560/IX8562").deleteRecursively() // the original goes; the copy keeps its own files
        val pages = sql.query("SELECT file_path FROM AeroPage WHERE docId = ? ORDER BY page_no", arrayOf<Any?>(copyId)).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // The copy's pages keep their order and point under the copy's filePath, and their files
        // still exist after the original folder is deleted.
        assertEquals(listOf("$copy/AERO_1.jpg", "$copy/AERO_2.jpg"), pages)
        pages.forEach { assertTrue(File(files, it).exists()) }
    }

    @Test
    fun theSelectionsShareSendsAReadablePdfOfEachSelectedDocument() {
        val files = app.getExternalFilesDir(null)
        // A two-page PDF document and a one-page image document in the same category.
        tech.cybevel.ixdavan.ui.share.makePdf(File(files, "AD8575/88575/doc.pdf"), 2)
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 'pdf', ?, ?, 0, 0, 0, 0)", arrayOf<Any?>(88575, "Lease", "/AD8575/88575", 8575, "/AD8575/88575/doc.pdf"))
        // A 90x150 JPEG written with ImageIO as the image document's only page.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(90, 150, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", File(files, "AD8575/88576/1.jpg").apply { parentFile!!.mkdirs() })
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, contentType, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 2, 'images', ?, 0, 0, 0, 0)", arrayOf<Any?>(88576, "Receipt", "/AD8575/88576", 8575))
        sql.execSQL("INSERT INTO AeroPage (docId, page_no, file_path) VALUES (?, 1, ?)", arrayOf<Any?>(88576, "/AD8575/88576/1.jpg"))
        tech.cybevel.ixdavan.ui.share.freshFileProvider()
        val activity = startFolder(8575)
        waitFor { activity.adapter.itemCount == 2 }
        // Long-pressing both rows selects both documents.
        for (position in 0..1) laidOut(activity.binding.list).findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        // secondaryFab shares the selection, and the chooser wraps a send intent that carries a
        // list of Uris.
        activity.binding.secondaryFab.performClick()
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Each shared Uri is opened as a PDF, and the MediaBox width of each of its pages is read.
        val widths = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { uri ->
            org.apache.pdfbox.Loader.loadPDF(activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }).use { pdf -> pdf.pages.map { it.mediaBox.width.toInt() } }
        }
        // Compared as a set, so the order of the shared files doesn't matter; the image document
        // arrives as a one-page PDF 90 points wide, matching its pixel width.
        assertEquals(setOf(listOf(100, 101), listOf(90)), widths.toSet())
    }
}
