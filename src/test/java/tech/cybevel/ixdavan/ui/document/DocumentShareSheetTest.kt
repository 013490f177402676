/*
 * Robolectric tests of the share sheet that opens from the document screen. The helpers seed
 * either an images document with JPEG pages of chosen widths or a three-page PDF document,
 * encrypted into the vault folder when the folder is ".AD1". They then open DocumentActivity with
 * the sheet already showing, and each test clicks one of the sheet's columns and checks the
 * started chooser or screen and the files it points to. Page widths serve as fingerprints, so a
 * list of widths shows which pages were shared and in what order. Tests that sign in sign out
 * again in a finally block.
 */
package tech.cybevel.ixdavan.ui.document

import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.auth.SignInFragment
import app.model.AeroDocument
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.cloud.UploadWorker
import tech.cybevel.ixdavan.cloud.signIn
import tech.cybevel.ixdavan.cloud.WorkEndsWithTheTest
import tech.cybevel.ixdavan.cloud.workManager
import tech.cybevel.ixdavan.ui.share.PdfBoxPageShadow
import tech.cybevel.ixdavan.ui.share.PdfBoxRendererShadow
import tech.cybevel.ixdavan.ui.share.SharingActivity
import tech.cybevel.ixdavan.ui.share.TemplateShareActivity
import tech.cybevel.ixdavan.ui.laidOut
import tech.cybevel.ixdavan.ui.share.fileInVault
import tech.cybevel.ixdavan.ui.share.freshFileProvider
import tech.cybevel.ixdavan.ui.share.makePdf
import tech.cybevel.ixdavan.ui.share.pageWidths
import tech.cybevel.ixdavan.ui.share.waitFor
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** DocumentActivity's share sheet (jobs 1.6: saveButton -> DocumentActionListener(12)), from the document's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfBoxRendererShadow::class, PdfBoxPageShadow::class])
class DocumentShareSheetTest {
    /** The work the tests queue ends with them. */
    @get:Rule val work = WorkEndsWithTheTest()

    /**
     * The app gives the tests the same database the activity reads.
     */
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp
    /**
     * The writable SQLite handle is fetched on each use so rows can be seeded with raw SQL.
     */
    private val sql get() = app.database.openHelper.writableDatabase

    /**
     * A document of JPEG pages 150 pixels high (two, 100 and 120 pixels wide, unless told), opened as
     * the folder screen opens it; in the vault's folder (.AD1) stored encrypted, as the app files them.
     */
    private fun imagesDocument(docId: Int, title: String, folder: String = "AD1", widths: List<Int> = listOf(100, 120)): DocumentActivity {
        // The images document's filePath is "/<folder>/<docId>", the folder that its page files
        // sit in.
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, contentType, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 'images', 1, 0, 0, 0, 0)", arrayOf<Any?>(docId, title, "/$folder/$docId"))
        // Maps the widths to page numbers starting at 1: [100, 120] becomes (1, 100) and (2, 120).
        for ((pageNo, width) in widths.withIndex().map { it.index + 1 to it.value }) {
            val file = File(app.getExternalFilesDir(null), "$folder/$docId/$pageNo.jpg").apply { parentFile!!.mkdirs() }
            // A vault page is first written in plain form to one cache file, reused for every
            // page, and then stored encrypted at its path; any other page is written straight to
            // its path.
            val plain = if (folder == ".AD1") File(app.cacheDir, "plain.jpg") else file
            ImageIO.write(BufferedImage(width, 150, BufferedImage.TYPE_INT_RGB), "jpg", plain)
            if (plain != file) fileInVault(plain, file)
            sql.execSQL("INSERT INTO AeroPage (docId, page_no, file_path) VALUES (?, ?, ?)", arrayOf<Any?>(docId, pageNo, "/$folder/$docId/$pageNo.jpg"))
        }
        val activity = open(AeroDocument(docId = docId, title = title, filePath = "/$folder/$docId", contentType = "images", catId = 1))
        // Waits until the screen has loaded one page for each width.
        waitFor("the pages") { activity.pages.size == widths.size }
        return activity
    }

    /** A PDF document of three pages (widths 100, 101, 102); in the vault's folder (.AD1) stored encrypted. */
    private fun pdfDocument(docId: Int, title: String, syncStatus: Int = 0, folder: String = "Docs"): DocumentActivity {
        val pdf = File(app.getExternalFilesDir(null), "$folder/$docId/doc.pdf")
        // In the vault, a plain PDF made in the cache is encrypted into place; elsewhere the PDF
        // is made at its path directly.
        if (folder == ".AD1") fileInVault(makePdf(File(app.cacheDir, "plain.pdf"), 3), pdf) else makePdf(pdf, 3)
        // A PDF row has no filePath; thumbFile holds the path of the PDF.
        sql.execSQL("INSERT INTO AeroDocument (docId, title, created, contentType, catId, thumbFile, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, 1, 'pdf', 1, ?, ?, 0, 0, 0)", arrayOf<Any?>(docId, title, "/$folder/$docId/doc.pdf", syncStatus))
        return open(AeroDocument(docId = docId, title = title, contentType = "pdf", catId = 1, thumbFile = "/$folder/$docId/doc.pdf", syncStatus = syncStatus))
    }

    /** The widths of the pages of the PDF a content URI serves, in order. */
    private fun pageWidthsAt(uri: Uri): List<Int> =
        Loader.loadPDF(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }).use { doc -> doc.pages.map { it.mediaBox.width.toInt() } }

    private fun open(document: AeroDocument): DocumentActivity {
        // Called before each activity is built, so the activity gets a fresh file provider.
        freshFileProvider()
        val activity = Robolectric.buildActivity(DocumentActivity::class.java, Intent(app, DocumentActivity::class.java).putExtra("document", document)).setup().get()
        // Every test starts with the share sheet open, and this assertion fails early if
        // saveButton does not open it.
        activity.binding.saveButton.performClick()
        assertTrue(activity.shareDialog!!.isShowing)
        return activity
    }

    private fun chooserTarget(activity: android.app.Activity): Intent {
        var started: Intent? = null
        // The chooser can start only after background work finishes, so the test polls and keeps
        // the first intent found.
        waitFor("the share chooser") { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        // Returns the intent wrapped inside the chooser, which is the one that carries the shared
        // content.
        return started!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    private fun sharedPdf(activity: android.app.Activity): Uri {
        val send = chooserTarget(activity)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        // The PDF travels as a content URI in EXTRA_STREAM.
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        return uri
    }

    /** Types the password into the share sheet's password dialog and confirms it. */
    private fun sharePassword(activity: DocumentActivity, password: String): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // overlay_title is the password field of the dialog; the latest dialog is assumed to be
        // the password dialog.
        dialog.findViewById<android.widget.EditText>(R.id.overlay_title)!!.setText(password)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return dialog
    }

    @Test
    fun shareAsPdfSendsOnePdfOfThePagesInOrder() {
        val activity = imagesDocument(8801, "Invoice")
        activity.shareDocumentBinding.columnTwo.performClick()
        sharedPdf(activity)
        // The PDF built in Temp/<title>.pdf holds the pages in order, shown by their widths.
        assertEquals(listOf(100, 120), pageWidths(File(activity.getExternalFilesDir(null), "Temp/Invoice.pdf")))
    }

    @Test
    fun passwordShareSendsACopyThatOpensOnlyWithThePassword() {
        val activity = pdfDocument(8802, "Contract")
        activity.shareDocumentBinding.columnThree.performClick()
        // An empty password sets an error on overlay_layout and keeps the dialog open, so the
        // second call below finds the same dialog.
        val dialog = sharePassword(activity, "")
        assertNotNull((dialog.findViewById<TextInputLayout>(R.id.overlay_layout))!!.error)
        sharePassword(activity, "s3cret")
        sharedPdf(activity)
        assertFalse(dialog.isShowing || activity.shareDialog!!.isShowing)
        // The protected copy is written under the stored file's name in externalCacheDir.
        val copy = File(activity.externalCacheDir, "doc.pdf")
        // With the password the copy opens, and it has all three pages in order.
        assertEquals(listOf(100, 101, 102), pageWidths(copy, "s3cret"))
        // Without the password, loading fails with InvalidPasswordException.
        assertTrue(runCatching { Loader.loadPDF(copy).close() }.exceptionOrNull() is InvalidPasswordException)
    }

    @Test
    fun passwordShareOfImagePagesSendsAProtectedPdfOfThemInOrder() {
        val activity = imagesDocument(8806, "Payslip")
        activity.shareDocumentBinding.columnThree.performClick()
        sharePassword(activity, "pin42")
        sharedPdf(activity)
        val pdf = File(activity.getExternalFilesDir(null), "Temp/Payslip.pdf")
        assertEquals(listOf(100, 120), pageWidths(pdf, "pin42"))
        // A wrong password fails the same way.
        assertTrue(runCatching { Loader.loadPDF(pdf, "wrong").close() }.exceptionOrNull() is InvalidPasswordException)
    }

    @Test
    fun editOrPrintOfImagePagesOpensTheTemplateScreenOnTheirPdf() {
        val activity = imagesDocument(8807, "Poster")
        activity.shareDocumentBinding.columnFive.performClick()
        var started: Intent? = null
        waitFor("the template screen") { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(TemplateShareActivity::class.java.name, started!!.component?.className)
        // Image pages are first turned into a PDF, and that PDF's path is passed as the original.
        assertEquals(listOf(100, 120), pageWidths(File(started!!.getStringExtra("share_original_pdf_path")!!)))
        // The edited PDF goes to Edit/<title>.pdf.
        assertEquals(File(activity.getExternalFilesDir(null), "Edit/Poster.pdf").path, File(started!!.getStringExtra("share_edit_pdf_path")!!).path)
    }

    @Test
    fun exportSendsEachPageAsAnImage() {
        val activity = imagesDocument(8803, "Receipt")
        activity.shareDocumentBinding.columnOne.performClick()
        val send = chooserTarget(activity)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Export closes the sheet.
        assertFalse(activity.shareDialog!!.isShowing)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Each page is sent under its own file name, in page order.
        assertEquals(listOf("1.jpg", "2.jpg"), uris.map { it.lastPathSegment!!.substringAfterLast('/') })
    }

    @Test
    fun choosePagesOfAnImagesDocumentSharesTheChosenPageFile() {
        val activity = imagesDocument(8812, "Passport")
        activity.shareDocumentBinding.columnFour.performClick()
        val started = shadowOf(activity).nextStartedActivity
        val sharing = Robolectric.buildActivity(SharingActivity::class.java, started).setup().get()
        // Waits until the card at position 1 has a view holder, so it can be clicked.
        waitFor("the page cards") { sharing.pendingItems.size == 2 && sharing.binding.list.findViewHolderForAdapterPosition(1) != null }
        // Chooses page 2, the page 120 pixels wide.
        sharing.binding.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sharing.binding.secondaryButton.performClick()
        val send = chooserTarget(sharing)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Decoding the shared file gives a width of 120, which shows that page 2's own image was
        // sent.
        assertEquals(listOf(120), uris.map { uri -> sharing.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it).width } })
    }

    @Test
    fun choosePagesOfAVaultImagesDocumentSharesAPdfOfTheChosenPagesInOrder() {
        // Three vault pages, 100, 120 and 140 pixels wide.
        val activity = imagesDocument(8813, "Visa", ".AD1", listOf(100, 120, 140))
        activity.shareDocumentBinding.columnFour.performClick()
        val sharing = Robolectric.buildActivity(SharingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor("the page cards") { sharing.pendingItems.size == 3 }
        // Clicks position 2 before position 0; the PDF still lists [100, 140], so it follows page
        // order, not the order of the clicks.
        for (position in listOf(2, 0)) laidOut(sharing.binding.list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        sharing.binding.primaryButton.performClick()
        assertEquals(listOf(100, 140), pageWidthsAt(sharedPdf(sharing)))
    }

    @Test
    fun aVaultPdfIsHandedOnDecryptedBySharingOpenWithAndEditOrPrint() {
        val activity = pdfDocument(8814, "Permit", folder = ".AD1")
        activity.shareDocumentBinding.columnTwo.performClick()
        // Sharing as PDF hands on the decrypted PDF, which a PDF parser reads as three pages.
        assertEquals(listOf(100, 101, 102), pageWidthsAt(sharedPdf(activity)))
        activity.binding.shareButton.performClick()
        // The open-with path gives decrypted data as well, through the view intent's data URI.
        assertEquals(listOf(100, 101, 102), pageWidthsAt(chooserTarget(activity).data!!))
        // The previous share closed the sheet, so it is opened again before Edit or Print.
        activity.binding.saveButton.performClick()
        activity.shareDocumentBinding.columnFive.performClick()
        var started: Intent? = null
        waitFor("the template screen") { started = shadowOf(activity).nextStartedActivity; started != null }
        Robolectric.buildActivity(TemplateShareActivity::class.java, started).setup()
        // Once the template screen has run, every page of the edited PDF is 595 points wide,
        // whatever the width of its source page.
        assertEquals(listOf(595, 595, 595), pageWidths(File(activity.getExternalFilesDir(null), "Edit/Permit.pdf")))
    }

    @Test
    fun editOrPrintOpensTheTemplateScreenWhichSharesThePrintedPdf() {
        val activity = pdfDocument(8804, "Flyer")
        activity.shareDocumentBinding.columnFive.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TemplateShareActivity::class.java.name, started.component?.className)
        val edited = File(activity.getExternalFilesDir(null), "Edit/Flyer.pdf")
        // For a PDF document, the original path is the stored PDF itself.
        assertEquals(File(activity.getExternalFilesDir(null), "Docs/8804/doc.pdf").path, File(started.getStringExtra("share_original_pdf_path")!!).path)
        assertEquals(edited.path, File(started.getStringExtra("share_edit_pdf_path")!!).path)
        val template = Robolectric.buildActivity(TemplateShareActivity::class.java, started).setup().get()
        assertEquals(listOf(595, 595, 595), pageWidths(edited))
        // The template screen's fab shares the printed PDF under the document's title.
        template.binding.fab.performClick()
        assertEquals("Flyer.pdf", sharedPdf(template).lastPathSegment!!.substringAfterLast('/'))
    }

    @Test
    fun sharedAccessOpensForASignedInUser() {
        signIn("sheet-user")
        try {
            val activity = pdfDocument(8805, "Lease", syncStatus = 1)
            // The container opens shared access for this document.
            activity.shareDocumentBinding.container.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(SharedAccessActivity::class.java.name, started.component?.className)
            assertEquals(8805, (started.getSerializableExtra("document") as AeroDocument).docId)
        } finally {
            FirebaseAuth.getInstance().signOut()
        }
    }

    @Test
    fun shareAsPdfOfAPdfDocumentSendsTheStoredPdfItself() {
        val activity = pdfDocument(8808, "Deed")
        activity.shareDocumentBinding.columnTwo.performClick()
        val uri = sharedPdf(activity)
        assertFalse(activity.shareDialog!!.isShowing)
        val sent = File(activity.cacheDir, "sent.pdf").apply { writeBytes(activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }) }
        // The shared PDF is byte for byte the stored PDF.
        assertEquals(File(activity.getExternalFilesDir(null), "Docs/8808/doc.pdf").readBytes().toList(), sent.readBytes().toList())
    }

    @Test
    fun exportOfAPdfDocumentSendsEachPageRenderedAsAnImage() {
        val activity = pdfDocument(8809, "Statement")
        // The export waits until the page list has rendered all three pages.
        waitFor("the page list") { activity.thumbnails.size == 3 }
        activity.shareDocumentBinding.columnOne.performClick()
        val send = chooserTarget(activity)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertFalse(activity.shareDialog!!.isShowing)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Rendered pages are named share_<docId>_<index>.jpg, with the index starting at 0.
        assertEquals(listOf("share_8809_0.jpg", "share_8809_1.jpg", "share_8809_2.jpg"), uris.map { it.lastPathSegment!!.substringAfterLast('/') })
        // each page is drawn at twice its size in points
        assertEquals(listOf(200, 202, 204), uris.map { uri -> activity.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it).width } })
    }

    @Test
    fun sharedAccessAsksASignedOutUserToSignIn() {
        FirebaseAuth.getInstance().signOut()
        val activity = pdfDocument(8810, "Will", syncStatus = 1)
        activity.shareDocumentBinding.container.performClick()
        // A signed-out user gets the SignInFragment under the tag "AuthFragment", and no screen is
        // started.
        waitFor("the sign-in sheet") { activity.supportFragmentManager.findFragmentByTag("AuthFragment") is SignInFragment }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun sharedAccessOfAnUnsyncedDocumentQueuesItsUploadFirst() {
        signIn("sheet-uploader")
        try {
            val manager = workManager()
            val activity = pdfDocument(8811, "Bond", syncStatus = 0)
            activity.shareDocumentBinding.container.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(SharedAccessActivity::class.java.name, started.component?.className)
            assertEquals(8811, (started.getSerializableExtra("document") as AeroDocument).docId)
            // The work spec DAO reads each queued work's input data to find its docId.
            val dao = (manager as androidx.work.impl.WorkManagerImpl).workDatabase.workSpecDao()
            waitFor("the queued upload") {
                // Finds the work queued under the UploadWorker class name as its tag.
                val ids = manager.getWorkInfosByTag(UploadWorker::class.java.name).get().map { it.id.toString() }
                var docIds = emptyList<Int>()
                // The DAO reads run on another thread, joined before the check, so that the
                // queries stay off the main thread.
                kotlin.concurrent.thread { docIds = ids.map { dao.getWorkSpec(it)!!.input.getInt("docId", 0) } }.join()
                8811 in docIds
            }
        } finally {
            FirebaseAuth.getInstance().signOut()
        }
    }
}
