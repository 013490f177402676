package tech.cybevel.ixdavan.cloud

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.binding.addpage.AccountQuery
import app.binding.addpage.AddClickListener
import app.binding.addpage.CategoryPopupMenu
import app.binding.addpage.FaqHolder
import app.binding.addpage.NotesCallable
import app.binding.addpage.MatrixPointPair
import app.model.Note
import app.model.Secret
import java.util.concurrent.Callable

// The notes DAO (AppDatabase.tagDao, a MatrixPointPair) and the secrets DAO (attachmentDao) in the
// calls the cloud workers make: each row goes through the DAO's own converting adapters. Inserts,
// updates and deletes are the DAOs' own members.

private suspend fun write(database: Any?, block: () -> Any?) {
    CoroutinesRoom.execute(database as RoomDatabase, true, Callable { (database as RoomDatabase).runInTransaction(Callable { block() }) })
}

/** The notes not marked as synced (syncStatus != 1). */
@Suppress("UNCHECKED_CAST")
suspend fun MatrixPointPair.getAllNotes(): List<Note> = CoroutinesRoom.execute(
    database as RoomDatabase, false, CancellationSignal(),
    NotesCallable(this, j5.b_2.d(0, "SELECT * FROM aeronote WHERE AeroNote.syncStatus != 1"), 0)
)

/** The stored note with this id, or null. */
suspend fun MatrixPointPair.checkInsert(noteId: Int): Note? {
    val query = j5.b_2.d(1, "SELECT * FROM aeronote WHERE noteId=?")
    query.B(1, noteId.toLong())
    return CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(), NotesCallable(this, query, 0)).firstOrNull()
}

@Suppress("UNCHECKED_CAST")
suspend fun CategoryPopupMenu.findById(id: Int): Secret? {
    val query = j5.b_2.d(1, "SELECT * FROM aerosecret WHERE id=?")
    query.B(1, id.toLong())
    return CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(), AccountQuery(this, query, 0) as Callable<Secret?>)
}

suspend fun CategoryPopupMenu.save(secret: Secret) = write(database) { (insertionAdapter as AddClickListener).insert(secret) }

