/*
 * Uploads notes to Firestore at users/{uid}/notes/{noteId} and tracks progress in each local row:
 * 2 while uploading, 1 when saved, 3 when the write failed. Notes already at 1 are skipped, so
 * failed notes (3) are retried on the next run. All work runs on the IO dispatcher. Without a
 * signed-in user the worker fails before reading any notes.
 */
package tech.cybevel.ixdavan.cloud

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Result
import androidx.work.WorkerParameters
import app.binding.addpage.SelectedColorUpdater
import app.model.Note
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.IxdavanApp

class AutoSyncNotesWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    val auth = FirebaseAuth.getInstance()
    private val db = FirebaseFirestore.getInstance()
    val tagDao: SelectedColorUpdater =
        (context as IxdavanApp).database.tagDao()

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val currentUser = auth.currentUser ?: return@withContext Result.failure()
            val notesToSync = tagDao.getAllNotes()
            syncNotes(currentUser.uid, notesToSync)
        }
    }

    /**
     * Notes are uploaded one at a time. An exception that escapes saveNote stops the loop and
     * fails the whole run, leaving later notes untouched.
     */
    suspend fun syncNotes(userId: String, notes: List<Note>): Result {
        return try {
            for (note in notes) {
                if (note.syncStatus != 1) {
                    updateSyncStatus(note, 2)
                    // The cloud copy is stored as synced; the local row keeps 2 until the write succeeds.
                    note.syncStatus = 1
                    saveNote(userId, note)
                }
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    suspend fun saveNote(userId: String, note: Note) {
        val task = db.collection("users").document(userId).collection("notes")
            .document(note.noteId.toString()).set(note)
        try {
            // Blocks the IO thread until the write finishes. A thrown error, such as a rejected
            // write, marks the note 3.
            Tasks.await(task)
            if (task.isSuccessful) {
                updateSyncStatus(note, 1)
            } else {
                updateSyncStatus(note, 3)
            }
        } catch (e: Exception) {
            updateSyncStatus(note, 3)
        }
    }

    /**
     * Changes the note object in place and writes the whole row back through the DAO.
     */
    private suspend fun updateSyncStatus(note: Note, status: Int) {
        note.syncStatus = status
        tagDao.update(note)
    }

}
