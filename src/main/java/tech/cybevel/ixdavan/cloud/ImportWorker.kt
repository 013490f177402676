package tech.cybevel.ixdavan.cloud

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.model.storage.CloudDoc
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import ixdavan.cloud.continuations.ImportProgressNotifier
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

/**
 * Imports a document another user shared by link (input uid, docId, catId, catTitle, title): reads
 * the owner's cloud record, downloads its archive from Storage with a progress notification and
 * unpacks it into the document folder.
 */
class ImportWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    private val storage = FirebaseStorage.getInstance()
    private val firestore = FirebaseFirestore.getInstance()

    override suspend fun doWork(): Result {
        if (auth.currentUser == null) return Result.failure()
        val docId = inputData.getInt("docId", -1)
        if (inputData.getString("uid") == null || docId == -1) return Result.failure()
        return restoreDocument(
            inputData.getInt("catId", -1), inputData.getString("catTitle"),
            inputData.getString("title"), docId
        )
    }

    suspend fun restoreDocument(catId: Int, catTitle: String?, title: String?, docId: Int): Result {
        val uid = inputData.getString("uid") ?: return Result.failure()
        try {
            val record = Tasks.await(
                firestore.collection("users").document(uid).collection("ixdavan")
                    .document(docId.toString()).get()
            ).toObject(CloudDoc::class.java) ?: return Result.failure()
            val path = record.cloudPath ?: return Result.failure()
            val archive = File(context.getExternalFilesDir("aerozip"), File(path).name)
            val task = storage.reference.child(path).getFile(archive)
            val notifier = ImportProgressNotifier(this, id.hashCode(), title ?: record.title ?: "")
            task.addOnProgressListener { notifier(it) }
            Tasks.await(task)
            unpack(archive, File(context.getExternalFilesDir(null), record.localParent ?: ""))
            archive.delete()
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure()
        }
        return Result.success()
    }

    /** Unpacks the archive's entries (folder/file) under the given folder. */
    private fun unpack(archive: File, target: File) {
        ZipInputStream(archive.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(target, entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    FileOutputStream(out).use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}
