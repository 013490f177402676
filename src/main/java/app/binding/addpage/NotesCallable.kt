/*
 * Runs a notes query on the DAO's database and maps each row to a Note. The JSON list and text
 * columns are turned back into content through Converters, and the cursor and query are closed
 * when it ends.
 */
package app.binding.addpage

import androidx.room.RoomDatabase
import app.converters.Converters
import app.model.Note
import java.util.concurrent.Callable

/** Reads the notes (all aeronote columns) that the query selects from the notes DAO's database. */
class NotesCallable(
    private val dao: MatrixPointPair,
    private val query: k1.u_2,
    private val kind: Int
) : Callable<List<Note>> {
    override fun call(): List<Note> {
        val cursor = (dao.database as RoomDatabase).query(query, null)
        try {
            // Each index is looked up once, before the loop. getColumnIndexOrThrow throws if the
            // result lacks a column, so a query selecting fewer columns fails here instead of
            // misreading rows.
            val id = cursor.getColumnIndexOrThrow("noteId")
            val title = cursor.getColumnIndexOrThrow("title")
            val listContent = cursor.getColumnIndexOrThrow("listContent")
            val textContent = cursor.getColumnIndexOrThrow("textContent")
            val type = cursor.getColumnIndexOrThrow("type")
            val syncStatus = cursor.getColumnIndexOrThrow("syncStatus")
            val created = cursor.getColumnIndexOrThrow("created")
            val updated = cursor.getColumnIndexOrThrow("updated")
            val filePath = cursor.getColumnIndexOrThrow("filePath")
            val locked = cursor.getColumnIndexOrThrow("locked")
            // The list is sized to the row count, and an empty result gives an empty list.
            val notes = ArrayList<Note>(cursor.count)
            while (cursor.moveToNext()) {
                // Nullable text columns are checked with isNull before reading. locked is stored
                // as an integer, and any nonzero value reads as true.
                notes.add(
                    Note(
                        cursor.getInt(id),
                        if (cursor.isNull(title)) null else cursor.getString(title),
                        Converters.toListContent(if (cursor.isNull(listContent)) null else cursor.getString(listContent)),
                        Converters.toTextContent(if (cursor.isNull(textContent)) null else cursor.getString(textContent)),
                        cursor.getInt(type),
                        cursor.getInt(syncStatus),
                        cursor.getLong(created),
                        cursor.getLong(updated),
                        if (cursor.isNull(filePath)) null else cursor.getString(filePath),
                        cursor.getInt(locked) != 0
                    )
                )
            }
            return notes
        } finally {
            // This runs on both return and throw, closing the cursor and then the query.
            cursor.close()
            query.close()
        }
    }
}
