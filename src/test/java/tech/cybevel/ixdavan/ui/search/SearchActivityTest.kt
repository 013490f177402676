package tech.cybevel.ixdavan.ui.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.ui.document.DocumentActivity

/** Searching all documents, started from the home screen's search item, typing in its search view. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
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
    fun aQueryListsMatchingDocumentsAndOneOpens() {
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 1, 0, 0, 0, 0)", arrayOf<Any?>(8501, "Zebraform permit", "/AD1/z"))
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 1, 0, 0, 0, 0)", arrayOf<Any?>(8502, "Gas bill", "/AD1/g"))
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        fun <T : View> find(type: Class<T>, view: View = activity.window.decorView): T? = when {
            type.isInstance(view) -> type.cast(view)
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(type, view.getChildAt(it)) }
            else -> null
        }
        find(SearchView::class.java)!!.setQuery("Zebraform", false)
        waitFor { activity.adapter.itemCount == 1 }
        val list = find(RecyclerView::class.java)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentActivity::class.java.name, started.component?.className)
        assertEquals(8501, (started.getSerializableExtra("document") as AeroDocument).docId)
    }
}
