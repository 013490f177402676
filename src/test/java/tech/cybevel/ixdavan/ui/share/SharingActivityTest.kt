/*
 * Starts SharingActivity on a generated PDF with a given page count and checks page selection and
 * sharing, with the two PdfBox shadows standing in for the framework renderer. Each share ends in
 * a chooser whose inner intent is examined. For PDF shares, the written Temp/Shared.pdf is
 * reopened, and its page widths, 100 + i for page i, show which pages it holds and in what order.
 */
package tech.cybevel.ixdavan.ui.share

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.model.AeroDocument
import java.io.File

/** Pick pages to share (jobs 1.8), started as DocumentActivity's share sheet starts it (extra `document`). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfBoxRendererShadow::class, PdfBoxPageShadow::class])
class SharingActivityTest {

    private fun start(pages: Int): SharingActivity {
        freshFileProvider()
        val app = RuntimeEnvironment.getApplication()
        makePdf(File("${app.getExternalFilesDir(null)}/Docs/7/doc.pdf"), pages)
        // docId 7 and thumbFile match the folder the PDF was written to; the title names the
        // shared file.
        val doc = AeroDocument(docId = 7, title = "Shared", contentType = "pdf", thumbFile = "/Docs/7/doc.pdf")
        val intent = Intent(app, SharingActivity::class.java).putExtra("document", doc)
        val activity = Robolectric.buildActivity(SharingActivity::class.java, intent).setup().get()
        // One pending item per page means every page has been read.
        waitFor("page thumbnails") { activity.pendingItems.size == pages }
        return activity
    }

    private fun chooserTarget(activity: SharingActivity): Intent {
        var started: Intent? = null
        // Polls because the share is prepared off the main thread; each read of
        // nextStartedActivity removes the intent it returns.
        waitFor("the share chooser") { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        return started!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun showsOnePageEntryPerPdfPage() {
        val activity = start(3)
        assertEquals(listOf(0, 1, 2), activity.pendingItems.map { it.position })
        assertEquals(3, activity.selectiveShareAdapter.itemCount)
    }

    @Test
    fun selectAllThenShareAsPdfSendsAllPages() {
        val activity = start(3)
        // The footer selects every page, as the next line checks.
        activity.binding.footer.performClick()
        assertEquals(3, activity.pendingItems.count { it.selected })
        activity.binding.primaryButton.performClick()
        val send = chooserTarget(activity)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        val out = File("${activity.getExternalFilesDir(null)}/Temp/Shared.pdf")
        // Widths 100, 101 and 102 mean all three pages were written, in order.
        assertEquals(listOf(100, 101, 102), pageWidths(out))
    }

    @Test
    fun shareSelectedPagesAsImagesSendsOneImageAPage() {
        val activity = start(2)
        activity.binding.footer.performClick()
        // secondaryButton shares the selection as images, one URI per selected page.
        activity.binding.secondaryButton.performClick()
        val send = chooserTarget(activity)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(2, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun aPdfOfChosenPagesHoldsThemInTheDocumentsOrder() {
        val activity = start(3)
        for (position in listOf(2, 0)) {
            // RecyclerView binds view holders only after layout, so each card is awaited before it
            // is clicked.
            waitFor("page card $position") { activity.binding.list.findViewHolderForAdapterPosition(position) != null }
            activity.binding.list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // The pages are clicked as 2 then 0, yet the selection reads back in page order.
        assertEquals(listOf(0, 2), activity.pendingItems.filter { it.selected }.map { it.position })
        activity.binding.primaryButton.performClick()
        chooserTarget(activity)
        // Width 101 is absent, because page 1 was left out.
        assertEquals(listOf(100, 102), pageWidths(File("${activity.getExternalFilesDir(null)}/Temp/Shared.pdf")))
    }
}
