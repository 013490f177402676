/*
 * Runs AddFieldActivity under Robolectric with the page, document and optional field extras, types
 * into its inputs, clicks save, and polls the AeroField table until the row appears or changes.
 * fieldsOf reads a docId's rows as title, value and type, so the assertions show which input lands
 * in which column. Each test uses its own docId.
 */
package tech.cybevel.ixdavan.ui.fields

import tech.cybevel.ixdavan.ui.waitFor
import android.content.Intent
import android.os.Looper
import app.model.AeroDocument
import app.model.AeroField
import app.model.FileWithPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.IxdavanApp
import java.io.File

/** Adding and editing a document field, started as DocumentActivity starts it. */
@RunWith(RobolectricTestRunner::class)
class AddFieldActivityTest {
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp
    private val sql get() = app.database.openHelper.writableDatabase

    /**
     * Walks the cursor with generateSequence until moveToNext fails, giving rows in cursor order;
     * an empty list means the document has no fields yet.
     */
    private fun fieldsOf(docId: Int): List<List<String?>> =
        sql.query("SELECT title, value, type FROM AeroField WHERE docId = ?", arrayOf<Any?>(docId)).use { c ->
            generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getString(1), c.getString(2)) else null }.toList()
        }

    /**
     * The field extra is added only when editing; without it the screen starts empty and saving
     * inserts a new row.
     */
    private fun start(docId: Int, field: AeroField?) = Robolectric.buildActivity(
        AddFieldActivity::class.java,
        Intent(app, AddFieldActivity::class.java)
            .putExtra("page", FileWithPosition(File("/AD1/1.jpg"), 0))
            .putExtra("document", AeroDocument(docId = docId, title = "Passport"))
            .apply { if (field != null) putExtra("field", field) }
    ).setup().get()

    @Test
    fun savingANewFieldStoresItUnderTheDocument() {
        val activity = start(8101, null)
        // categoryInput fills the type column, titleInput fills the title and descriptionInput
        // fills the value, as the assertion shows.
        activity.binding.categoryInput.setText("Email")
        activity.binding.titleInput.setText("Work mail")
        activity.binding.descriptionInput.setText("a@b.example")
        activity.binding.saveButton.performClick()
        // The row appears asynchronously, so the test polls for it before asserting.
        waitFor { fieldsOf(8101).isNotEmpty() }
        assertEquals(listOf(listOf("Work mail", "a@b.example", "Email")), fieldsOf(8101))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editingAFieldUpdatesItsRow() {
        // The row exists first with fieldId 8201, so a save that inserted instead of updating
        // would leave two rows and single() would fail.
        sql.execSQL("INSERT INTO AeroField (fieldId, docId, title, value, type) VALUES (?, ?, ?, ?, ?)", arrayOf<Any?>(8201, 8102, "Phone", "123", "Contact"))
        val activity = start(8102, AeroField(8201, 8102, "Phone", "123", "Contact"))
        // The field extra pre-fills the inputs.
        assertEquals("Phone", activity.binding.titleInput.text.toString())
        activity.binding.descriptionInput.setText("456")
        activity.binding.saveButton.performClick()
        waitFor { fieldsOf(8102).single()[1] == "456" }
        assertEquals(listOf(listOf("Phone", "456", "Contact")), fieldsOf(8102))
    }
}
