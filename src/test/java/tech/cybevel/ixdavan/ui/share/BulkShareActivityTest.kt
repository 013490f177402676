/*
 * Seeds two one-page PDF documents and queues both in the BulkShare table before each test. It
 * then drives BulkShareActivity and the SummaryFragment bar against that queue. Loading happens
 * off the main thread and is awaited with waitFor, which idles the main looper until a condition
 * holds. Started activities are read from Robolectric's queue, and the share chooser carries the
 * send intent as its EXTRA_INTENT.
 */
package tech.cybevel.ixdavan.ui.share

import android.content.Intent
import android.net.Uri
import app.model.AeroDocument
import app.share.SummaryFragment
import app.ui.binding.SharePreviewBinding
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.views.BulkShareSummaryView
import java.io.File

/** Bulk share (jobs 1.29) and its summary bar (section 2, SummaryFragment), over queued BulkShare rows. */
@RunWith(RobolectricTestRunner::class)
class BulkShareActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = (app as IxdavanApp).database
    /**
     * The vararg args reach execSQL as an array of bind values.
     */
    private fun sql(statement: String, vararg args: Any) = database.openHelper.writableDatabase.execSQL(statement, args)

    @Before
    fun queueTwoPdfDocuments() {
        // Share URIs are made through FileProvider, so its cached roots are cleared first.
        freshFileProvider()
        // Emptying BulkShare first limits the queue to the two rows added below.
        sql("DELETE FROM BulkShare")
        for (id in 901..902) {
            // Each PDF sits under Docs/<id> in the external files folder, matching the thumbFile
            // path stored for it on the next line.
            makePdf(File("${app.getExternalFilesDir(null)}/Docs/$id/doc.pdf"), 1)
            sql("INSERT OR REPLACE INTO AeroDocument (docId, title, created, contentType, catId, thumbFile, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, 0, 'pdf', 0, ?, 0, 0, 0, 0)",
                id, "Doc $id", "/Docs/$id/doc.pdf")
            sql("INSERT INTO BulkShare (docId) VALUES (?)", id)
        }
    }

    private fun start(): BulkShareActivity {
        val activity = Robolectric.buildActivity(BulkShareActivity::class.java).setup().get()
        // fabVisible fills in after the queue is read off the main thread; two entries means both
        // queued rows have loaded.
        waitFor("queued documents") { activity.fabVisible.size == 2 }
        return activity
    }

    @Test
    fun shareAllSendsOnePdfPerQueuedDocument() {
        val activity = start()
        activity.binding.addButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // One stream URI per queued document gives two.
        assertEquals(2, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun openAndToggleAQueuedDocument() {
        val activity = start()
        // fabVisible[0] is document 901, as the docId asserted below shows.
        activity.fabClickListener.openDocument(activity.fabVisible[0])
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentActivity::class.java.name, open.component?.className)
        assertEquals(901, (open.getSerializableExtra("document") as AeroDocument).docId)
        // Calling shareDocument on an entry that is already queued takes it off the queue, leaving
        // one entry.
        activity.fabClickListener.shareDocument(activity.fabVisible[0])
        waitFor("the document to leave the queue") { activity.fabVisible.size == 1 }
    }

    @Test
    fun summaryBarOpensBulkShareAndSharesTheQueue() {
        // A bare AppCompatActivity hosts the fragment; commitNow attaches the fragment before the
        // wait below.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SummaryFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor("the queued documents") { fragment.selectedFiles.size == 2 }
        // The summary view keeps its binding in a private field, which is read here by reflection.
        val field = BulkShareSummaryView::class.java.getDeclaredField("binding").apply { isAccessible = true }
        val preview = field.get(fragment.binding.summaryView) as SharePreviewBinding
        // Clicks 1 and 2 are handed straight to the preview binding's onClick with the summary
        // view as the source.
        preview.onClick(fragment.binding.summaryView, 1)
        assertEquals(BulkShareActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        // The BulkShareActivity start was read and removed from the queue above, so the next
        // activity found is the chooser.
        preview.onClick(fragment.binding.summaryView, 2)
        var chooser: Intent? = null
        waitFor("the share chooser") { chooser = shadowOf(host).nextStartedActivity; chooser != null }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(2, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }
}
