/*
 * Seeds two documents into category 98711 straight through the database, opens the folder screen
 * for that category, and types into the search view of its options menu. It checks that the list
 * narrows from both titles to the one holding the query. The adapter fills off the main thread, so
 * each count is polled rather than read once.
 */
package tech.cybevel.ixdavan.ui.folder

import tech.cybevel.ixdavan.ui.waitFor
import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.SearchView
import app.model.AeroCategory
import app.model.DocumentWithPages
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

/** Search inside a folder: the folder's SearchView narrows its documents to the titles holding the text. */
@RunWith(RobolectricTestRunner::class)
class FolderSearchTest {
    /**
     * The application is the test's way to the same Room database that the folder screen reads.
     */
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp

    @Test
    fun typingInTheSearchViewNarrowsTheFoldersDocuments() {
        // The rows are written before the activity is built, so its first load already includes
        // both.
        val sql = app.database.openHelper.writableDatabase
        for (title in listOf("Water bill", "Gas bill")) {
            // Each row's filePath joins the category id and the title, for example "/AD98711/Gas
            // bill", and the remaining numeric columns are zeroed.
            sql.execSQL("INSERT INTO AeroDocument (title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, ?, 1, 98711, 0, 0, 0, 0)", arrayOf<Any?>(title, "/AD98711/$title"))
        }
        // The category extra carries catId 98711, the same id as the rows, which is what puts both
        // documents in this folder.
        val intent = Intent(app, FolderActivity::class.java).putExtra("category", AeroCategory(catId = 98711, title = "Bills"))
        val activity = Robolectric.buildActivity(FolderActivity::class.java, intent).setup().get()
        waitFor { activity.adapter.itemCount == 2 }
        (shadowOf(activity).optionsMenu.findItem(R.id.action_search).actionView as SearchView).setQuery("water", false)
        waitFor { activity.adapter.itemCount == 1 }
        // single() fails if more than one document is left, so this also checks that "Gas bill"
        // was filtered out.
        assertEquals("Water bill", (activity.adapter.snapshot().items.single() as DocumentWithPages).document.title)
    }
}
