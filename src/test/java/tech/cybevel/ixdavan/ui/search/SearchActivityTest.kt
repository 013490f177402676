package tech.cybevel.ixdavan.ui.search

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

    @Test
    fun renameFromAResultsMenuStoresTheNewTitle() {
        sql.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, ?, 1, 1, 0, 0, 0, 0)", arrayOf<Any?>(8511, "Draft", "/AD1/d"))
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        val document = AeroDocument(docId = 8511, title = "Draft", filePath = "/AD1/d", catId = 1)
        MultiCallback(activity, document, DocWithCategory(document), 12).onMenuItemClick(RoboMenuItem(R.id.rename_item))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun edit(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Final")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { sql.query("SELECT title, syncStatus FROM AeroDocument WHERE docId = ?", arrayOf<Any?>(8511)).use { it.moveToFirst(); it.getString(0) == "Final" && it.getInt(1) == 3 } }
    }
}
