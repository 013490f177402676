/*
 * WorkManager job that uploads a list of notes, passed in as JSON input data, to the signed-in
 * user's Firestore under users/{uid}/notes/{noteId}. doWork decodes the list into notes, and
 * uploadNotes then writes each note not already at status 1. Each note's local row is updated
 * through the DAO before and after its write.
 */
package tech.cybevel.ixdavan.cloud

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.model.Note
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tech.cybevel.ixdavan.IxdavanApp

class ManualSyncNotesWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {
    /**
     * Notes are saved through the DAO returned by tagDao(), and the cast requires the application
     * context to be IxdavanApp.
     */
    private val noteDao = (context as IxdavanApp).database.tagDao()
    private val auth = FirebaseAuth.getInstance()
    private val firestore = FirebaseFirestore.getInstance()

    var notes: List<Note> = arrayListOf()

    override suspend fun doWork(): Result {

        if (auth.currentUser == null) return Result.failure()
        val gson = Gson()
        val type = TypeToken.getParameterized(List::class.java, Note::class.java).type
        // The input key restore_note_list must hold a JSON array of Note objects. Gson decodes it
        // with the parameterized List<Note> type, which keeps the element class.
        notes = gson.fromJson(inputData.getString("restore_note_list"), type)
        return uploadNotes()
    }

    // Sync status: 1 = synced, 2 = upload in progress, 3 = upload failed
    suspend fun uploadNotes(): Result {

        notes.let { notes ->
            for (note in notes) {
                if (note.syncStatus != 1) {
                    note.syncStatus = 2
                    noteDao.update(note)
                    try {
                        auth.uid?.let {
                            // The cloud copy is stored as synced; the local row keeps 2 until the write succeeds.
                            note.syncStatus = 1
                            val request = firestore.collection("users").document(it)
                                .collection("notes").document(note.noteId.toString())
                                .set(note)
                            // When the write fails, await throws and control goes to the catch
                            // block, which sets the row to 3. If auth.uid is null, nothing is sent
                            // and the row keeps 2.
                            Tasks.await(request)

                            if (request.isSuccessful) {
                                note.syncStatus = 1
                                noteDao.update(note)
                            } else {
                                note.syncStatus = 3
                                noteDao.update(note)
                            }
                        }

                    } catch (e: Exception) {
                        note.syncStatus = 3
                        noteDao.update(note)
                    }
                }
            }
        }
        // Success is returned even when some notes end at status 3.
        return Result.success()
    }
}
