/*
 * Restores the signed-in user's notes from the Firestore "notes" subcollection into the local note
 * store as a background coroutine job, then records an audit event. doWork checks the user and the
 * "restore_type" input before calling restoreNotes, which reads the documents, inserts them
 * according to "restore_mode" and counts what was inserted. One Task record, keyed by the work id,
 * is reused for every step. Each change to its status or text is passed to
 * taskStatusDao.runInTransaction, so progress is written in order. restoreNotes depends on the
 * mode and type fields that doWork sets, so it must run after doWork reads the input.
 */
package tech.cybevel.ixdavan.cloud

import app.binding.addpage.MatrixPointPair
import app.binding.addpage.AddItemHolder

import model.Task
import app.model.Note

import app.model.storage.AuditEvent

import android.content.Context
import android.os.Build

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson

import java.util.concurrent.ExecutionException

import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R

class RestoreNotesWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val noteDao: MatrixPointPair
    private val taskStatusDao: AddItemHolder
    private val auth: FirebaseAuth
    private val firestore: FirebaseFirestore
    /**
     * Without the "restore_mode" input, the mode stays 0, the branch that re-inserts notes that
     * already exist; restoreType -1 is the value doWork rejects.
     */
    private var restoreMode = 0
    private var restoreType = -1
    private var restoredNotes: ArrayList<Note> = ArrayList()
    /**
     * The same instance is changed and written again at every stage, so the last write is the
     * final state for this run.
     */
    private val taskStatus: Task = Task()

    init {
        // The cast throws ClassCastException unless the worker's context is an IxdavanApp.
        val database = (context as IxdavanApp).database
        noteDao = database.tagDao()
        taskStatusDao = database.syncDao()
        auth = FirebaseAuth.getInstance()
        val storage = FirebaseStorage.getInstance()
        firestore = FirebaseFirestore.getInstance()
    }

    override suspend fun doWork(): Result {
        // The uuid is taken from the worker's id so the status record can be matched to this work
        // request.
        taskStatus.uuid = id.toString()
        taskStatus.status = 0
        taskStatus.type = 1
        taskStatus.statusText = context.getString(R.string.msg_restore_status_starting)
        taskStatus.startTime = System.currentTimeMillis()
        taskStatusDao.runInTransaction(taskStatus)
        return if (auth.currentUser != null) {
            Gson()
            restoreMode = inputData.getInt("restore_mode", 0)
            restoreType = inputData.getInt("restore_type", -1)
            if (restoreType != -1)
                restoreNotes()
            else {
                taskStatus.statusText = context.getString(R.string.error_resource_id)
                taskStatus.status = 4
                taskStatusDao.runInTransaction(taskStatus)
                Result.failure()
            }
        } else {
            taskStatus.statusText = context.getString(R.string.error_auth_user)
            taskStatus.status = 4
            taskStatusDao.runInTransaction(taskStatus)
            Result.failure()
        }
    }

    /**
     * Any restoreType other than 0 skips the reads and still ends with status 3 and, if a uid is
     * present, an event reporting 0 notes.
     */
    suspend fun restoreNotes(): Result {
        taskStatus.status = 2
        taskStatusDao.runInTransaction(taskStatus)
        try {
            if (restoreType != 0) { // only restore type 0 reads notes back from the cloud
            } else {
                val user = auth.currentUser
                if (user != null) {
                    restoredNotes = ArrayList()
                    // Tasks.await blocks this thread until the query finishes; a failed query
                    // arrives as the ExecutionException caught below.
                    val backupFiles = Tasks.await(
                        firestore.collection("users").document(user.uid).collection("notes").get()
                    )
                    // An empty collection returns success here, so no audit event is written.
                    if (backupFiles.isEmpty) {
                        taskStatus.statusText = context.getString(R.string.msg_restore_status_no_notes)
                        taskStatus.status = 3
                        taskStatusDao.runInTransaction(taskStatus)
                        return Result.success()
                    } else {
                        for (doc in backupFiles.documents) {
                            // A document that maps to null is skipped and not counted.
                            val note = doc.toObject(Note::class.java) ?: continue
                            // restoredNotes holds only the notes that are inserted below.
                            val existing = noteDao.checkInsert(note.noteId)
                            // For example, with remote ids 5 and 9 and id 5 already stored: mode 0
                            // inserts and counts both, mode 1 inserts 5 again with noteId 0 and
                            // counts both, and any other mode inserts and counts only 9.
                            if (existing == null || restoreMode == 0 || restoreMode == 1) restoredNotes.add(note)
                            if (existing == null) {
                                noteDao.insert(note)
                            } else {
                                if (restoreMode == 0) {
                                    noteDao.insert(note)
                                } else if (restoreMode == 1) {
                                    note.noteId = 0
                                    noteDao.insert(note)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: ExecutionException) {
            e.printStackTrace()
            taskStatus.statusText = context.getString(R.string.error_resource_id)
            taskStatus.status = 4
            taskStatusDao.runInTransaction(taskStatus)
            return Result.failure()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            taskStatus.statusText = context.getString(R.string.error_resource_id)
            taskStatus.status = 4
            taskStatusDao.runInTransaction(taskStatus)
            return Result.failure()
        }
        taskStatus.statusText = context.getString(R.string.msg_restore_status_end)
        taskStatus.status = 3
        taskStatusDao.runInTransaction(taskStatus)

        val events = AuditEvent()
        events.title = context.getString(R.string.title_notes_restore)
        // With 12 restored notes this reads "12 notes restored on", then the manufacturer and model.
        val originalBody =
            "${restoredNotes.size} notes restored on ${Build.MANUFACTURER} ${Build.MODEL}"
        events.body = originalBody
        events.deviceModel = Build.MODEL
        events.deviceManufacturer = Build.MANUFACTURER
        // The add is not awaited and its result is not checked, so success is returned whether or
        // not the event is stored.
        val currentUser = auth.uid
        if (currentUser != null) {
            firestore.collection("users").document(
                currentUser
            ).collection("events").add(events)
        }
        return Result.success()
    }
}
