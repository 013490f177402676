package tech.cybevel.ixdavan.ui.tags

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import app.model.AeroDocument
import app.model.AeroTag
import org.junit.Assert.assertEquals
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
    private val sql get() = app.database.openHelper.writableDatabase

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun taggedDocumentsAreListedAndOneOpens() {
        sql.execSQL("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, ?)", arrayOf<Any?>(8601, "travel", 0))
        for (docId in listOf(8602, 8603)) sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 1, 0, 0, 0, 0)", arrayOf<Any?>(docId, "Doc $docId", "/AD1/$docId"))
        sql.execSQL("INSERT INTO DocTagCrossRef (docId, tagId) VALUES (?, ?)", arrayOf<Any?>(8602, 8601))
        val intent = Intent(app, TagDocumentsActivity::class.java).putExtra("tag", AeroTag(8601, "travel", 0, 0))
        val activity = Robolectric.buildActivity(TagDocumentsActivity::class.java, intent).setup().get()
        waitFor { activity.adapter.itemCount == 1 }
        val list = activity.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentActivity::class.java.name, started.component?.className)
        assertEquals(8602, (started.getSerializableExtra("document") as AeroDocument).docId)
    }

    @Test
    fun typingInTheSearchViewNarrowsTheTaggedDocuments() {
        sql.execSQL("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, ?)", arrayOf<Any?>(8611, "work", 1))
        for ((docId, title) in listOf(8612 to "Alpha contract", 8613 to "Beta contract")) {
            sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 1, 0, 0, 0, 0)", arrayOf<Any?>(docId, title, "/AD1/$docId"))
            sql.execSQL("INSERT INTO DocTagCrossRef (docId, tagId) VALUES (?, ?)", arrayOf<Any?>(docId, 8611))
        }
        val intent = Intent(app, TagDocumentsActivity::class.java).putExtra("tag", AeroTag(8611, "work", 0, 1))
        val activity = Robolectric.buildActivity(TagDocumentsActivity::class.java, intent).setup().get()
        waitFor { activity.adapter.itemCount == 2 }
        (shadowOf(activity).optionsMenu.findItem(R.id.action_search).actionView as SearchView).setQuery("Alpha", false)
        waitFor { activity.adapter.itemCount == 1 }
    }
}
