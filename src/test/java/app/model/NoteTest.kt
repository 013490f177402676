/*
 * Writes a checklist note with Java serialization and reads it back, expecting an equal note. This
 * needs the note, its list content and each item, including the checked flag, to be Serializable.
 */
package app.model

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class NoteTest {
    @Test
    fun aChecklistNoteSurvivesJavaSerialization() {
        val note = Note(noteId = 4, title = "Shopping", type = 1,
            listContent = ListContent(mutableListOf(ListItem(1L, "Milk"), ListItem(2L, "Bread").apply { isChecked = true })))
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(note) } }.toByteArray()
        assertEquals(note, ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() })
    }
}
