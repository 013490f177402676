/*
 * Room update adapter for notes (kind 0) or secrets (any other kind). createQuery picks the table,
 * and bind fills the SET values through the DAO's bind helpers and then the key. delete runs that
 * same UPDATE statement for one entity through Room's handle.
 */
package app.binding.addpage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.Note
import app.model.Secret
import dao.NOTE_COLUMNS
import dao.SECRET_COLUMNS
import dao.assignments
import dao.bindNote
import dao.bindSecret

/** Updates a row whose JSON columns go through the DAO's converters (kind 0 AeroNote, 1 AeroSecret). */
class FaqHolder(@JvmField val dao: Any, database: RoomDatabase, private val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery() = when (kind) {
        0 -> "UPDATE OR ABORT `AeroNote` SET ${assignments(NOTE_COLUMNS)} WHERE `noteId` = ?"
        else -> "UPDATE OR ABORT `AeroSecret` SET ${assignments(SECRET_COLUMNS)} WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (kind) {
        // Parameter 11 is the WHERE noteId placeholder, so the SET list must carry ten
        // placeholders; for a secret the id goes to parameter 9.
        0 -> { bindNote(statement, entity as Note); statement.bindLong(11, entity.noteId.toLong()) }
        else -> { bindSecret(statement, entity as Secret); statement.bindLong(9, entity.id.toLong()) }
    }

    fun delete(entity: Any) = handle(entity)
}
