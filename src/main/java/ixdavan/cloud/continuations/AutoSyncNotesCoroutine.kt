package ixdavan.cloud.continuations

import android.os.CancellationSignal
import app.adapter2.CoroutinesRoom
import app.binding.addpage.NotesCallable
import app.query.QueryPool
import tech.cybevel.ixdavan.cloud.AutoSyncNotesWorker

/**
 * Coroutine body for [AutoSyncNotesWorker].
 *
 * Reads notes that have pending changes (syncStatus != 1) from Room and hands them, together with
 * the signed-in user's uid, to the worker's sync.
 */
object AutoSyncNotesCoroutine {

    suspend fun run(worker: AutoSyncNotesWorker): Any? {
        // Without a signed-in user the worker returns before querying Room.
        val user = worker.auth.currentUser ?: return androidx.work.m_2()

        val dao = worker.tagDao
        // Only rows whose syncStatus is not 1 are read.
        val query = QueryPool.acquire(0, "SELECT * FROM aeronote WHERE AeroNote.syncStatus != 1")
        val signal = CancellationSignal()
        val callable = NotesCallable(dao, query, 0)
        val notes = CoroutinesRoom.execute(dao.database, false, signal, callable) as List<app.model.Note>
        // With no pending notes, syncNotes is never called.
        if (notes.isEmpty()) {
            return androidx.work.p_2.b()
        }
        val uid = user.uid
        return worker.syncNotes(uid, notes)
    }
}
