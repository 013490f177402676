/*
 * Wraps a Room insertion adapter whose SQL and binding depend on kind. Kind 0 writes Note rows
 * into AeroNote, and any other kind writes Secret rows into AeroSecret, using the column lists and
 * binders from the dao package.
 */
package app.binding.addpage

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.Note
import app.model.Secret
import dao.NOTE_COLUMNS
import dao.SECRET_COLUMNS
import dao.bindNote
import dao.bindSecret

/**
 * Inserts a row whose JSON columns go through the DAO's converters (kind 0 AeroNote, 1 AeroSecret);
 * insert returns the new row id.
 */
class AddClickListener(@JvmField val dao: Any, database: RoomDatabase, private val kind: Int) {

    /**
     * Room compiles this statement once and reuses it for later inserts.
     */
    private val adapter = object : EntityInsertionAdapter<Any>(database) {
        override fun createQuery() = when (kind) {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. A nonzero id
            // replaces the row that has that id.
            0 -> "INSERT OR REPLACE INTO `AeroNote` ($NOTE_COLUMNS) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `AeroSecret` ($SECRET_COLUMNS) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (kind) {
            // The entity has to match kind. A Secret passed with kind 0 throws ClassCastException.
            0 -> bindNote(statement, entity as Note)
            else -> bindSecret(statement, entity as Secret)
        }
    }

    /**
     * Returns the rowid of the inserted or replaced row.
     */
    fun insert(entity: Any): Long = adapter.insertAndReturnId(entity)
}
