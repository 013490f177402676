/*
 * Seeds rows in AeroTag and DocTagCrossRef through the app's database and checks
 * ManageTagsActivity against them. The tests cover listing, adding through the floating button's
 * dialog, reordering by drag, and deleting or renaming through TaskDispatcher's menu handling.
 * Each test uses its own tag ids. Every database effect is awaited with waitFor.
 */
package tech.cybevel.ixdavan.ui.tags

import tech.cybevel.ixdavan.ui.waitFor
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import app.dispatch.TaskDispatcher
import app.model.AeroTag
import app.model.TagWithDocuments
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
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R

/** The tag manager, started from the home screen's tags entry: it lists the stored tags and adds one. */
@RunWith(RobolectricTestRunner::class)
class ManageTagsActivityTest {
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp
    /**
     * A getter, so each use fetches the writable database again.
     */
    private val sql get() = app.database.openHelper.writableDatabase

    @Test
    fun storedTagsAreListed() {
        sql.execSQL("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, ?)", arrayOf<Any?>(8301, "insurance", 0))
        val activity = Robolectric.buildActivity(ManageTagsActivity::class.java).setup().get()
        // The entries of tags are nullable, and the safe calls skip null ones.
        waitFor { activity.tags.any { it?.tag?.title == "insurance" } }
        // The adapter is awaited separately from the tags list.
        waitFor { activity.manageTagAdapter.itemCount >= 1 }
    }

    @Test
    fun theAddButtonStoresANewTag() {
        val activity = Robolectric.buildActivity(ManageTagsActivity::class.java).setup().get()
        activity.binding.fabButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Searches depth-first for the first EditText in the dialog.
        fun edit(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("receipts 8302")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Exactly one row means the title was stored once.
        waitFor { sql.query("SELECT COUNT(*) FROM AeroTag WHERE title = ?", arrayOf<Any?>("receipts 8302")).use { it.moveToFirst(); it.getInt(0) } == 1 }
    }

    @Test
    fun draggingATagUpSavesTheNewOrderAsTagPositions() {
        // Three tags at positions 0, 1 and 2.
        for ((id, pos) in listOf(8311 to 0, 8312 to 1, 8313 to 2)) sql.execSQL("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, ?)", arrayOf<Any?>(id, "t$id", pos))
        val activity = Robolectric.buildActivity(ManageTagsActivity::class.java).setup().get()
        // Adapter index of a tag id, or −1 while that tag is not yet listed.
        fun index(id: Int) = activity.manageTagAdapter.items.indexOfFirst { (it as TagWithDocuments).tag.tagId == id }
        waitFor { index(8311) >= 0 && index(8312) >= 0 && index(8313) >= 0 }
        val list = activity.binding.list
        // A list 20000 pixels high lays out all three rows, so each row has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // The drag callback the screen attached to its list, moved as ItemTouchHelper moves it.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // mCallback is private in ItemTouchHelper, so it is read by reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val dragged = list.findViewHolderForAdapterPosition(index(8313))!!
        // Moves 8313 onto 8311's place, as dragging it up over that tag would.
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(index(8311))!!)
        // clearView is what ItemTouchHelper calls when a drag ends; the stored positions are
        // checked only after it.
        callback.clearView(list, dragged)
        fun position(id: Int) = sql.query("SELECT position FROM AeroTag WHERE tagId = ?", arrayOf<Any?>(id)).use { it.moveToFirst(); it.getInt(0) }
        // The expected stored order is 8313, 8311, 8312.
        waitFor { position(8313) < position(8311) && position(8311) < position(8312) }
    }

    /**
     * Reads the first column of the first row as an Int; the tests use it for counts.
     */
    private fun count(query: String, id: Int) = sql.query(query, arrayOf<Any?>(id)).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun deletingATagFromItsMenuTakesItOffItsDocuments() {
        sql.execSQL("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, ?)", arrayOf<Any?>(8321, "old", 5))
        sql.execSQL("INSERT INTO DocTagCrossRef (docId, tagId) VALUES (?, ?)", arrayOf<Any?>(8322, 8321))
        val activity = Robolectric.buildActivity(ManageTagsActivity::class.java).setup().get()
        // The dispatcher is built for tag 8321 and given a click on the add_tag menu item; the
        // checks below expect the tag to be deleted.
        TaskDispatcher(16, activity, TagWithDocuments(AeroTag(8321, "old", 0, 5))).onMenuItemClick(RoboMenuItem(R.id.add_tag))
        waitFor { count("SELECT COUNT(*) FROM AeroTag WHERE tagId = ?", 8321) == 0 }
        // The cross-reference to document 8322 goes too, though no AeroDocument row is seeded for
        // that id.
        assertEquals(0, count("SELECT COUNT(*) FROM DocTagCrossRef WHERE tagId = ?", 8321))
    }

    @Test
    fun renamingATagFromItsMenuStoresTheNewTitle() {
        sql.execSQL("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, ?)", arrayOf<Any?>(8331, "taxes", 6))
        val activity = Robolectric.buildActivity(ManageTagsActivity::class.java).setup().get()
        // The same dispatcher, given the rename item, opens a dialog with a text field.
        TaskDispatcher(16, activity, TagWithDocuments(AeroTag(8331, "taxes", 0, 6))).onMenuItemClick(RoboMenuItem(R.id.rename))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun edit(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("tax 2026")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls until the stored title is the new one.
        waitFor { sql.query("SELECT title FROM AeroTag WHERE tagId = ?", arrayOf<Any?>(8331)).use { it.moveToFirst(); it.getString(0) } == "tax 2026" }
    }
}
