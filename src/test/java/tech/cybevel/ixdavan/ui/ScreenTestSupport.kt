package tech.cybevel.ixdavan.ui

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryListAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.db.AppDatabase

/**
 * Polls check until it holds, running the main looper between polls, and fails after timeoutMillis.
 * With advanceClock each poll moves the clock a frame (so layout passes and delayed posts run too);
 * otherwise only the tasks due now run.
 */
fun waitFor(timeoutMillis: Long = 10_000, advanceClock: Boolean = false, check: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!check()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        if (advanceClock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) else shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(if (advanceClock) 10 else 20)
    }
}

/** Measures and lays the list out on a 1080 x 1920 screen, so its rows have holders. */
fun laidOut(list: RecyclerView): RecyclerView {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return list
}

/** The views of type under view, itself included, in tree order. */
fun <T : View> find(view: View, type: Class<T>): List<T> = if (type.isInstance(view)) listOf(type.cast(view)!!) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList()

/** Names the new document in the dialog that the editor's save button opened, and confirms it. */
fun nameTheNewDocument(title: String) {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.findViewById<TextInputEditText>(R.id.title_input)!!.setText(title)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}

/** Picks the category in the open category sheet and presses its button. */
fun pickCategory(catId: Int) {
    val sheet = ShadowDialog.getLatestDialog().window!!.decorView
    val list = find(sheet, RecyclerView::class.java).single()
    val index = (list.adapter as CategoryListAdapter).items.indexOfFirst { it.catId == catId }
    list.scrollToPosition(index)
    laidOut(list).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    find(sheet, MaterialButton::class.java).single { it.isEnabled }.performClick()
}

/**
 * A fresh install: the database and the view-model factory (which keeps the Application it was
 * first made with) that earlier tests in this JVM left in static fields are let go, so the first
 * screen creates the database anew in this test's folder.
 */
fun freshInstall() {
    AppDatabase.instance = null
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}
