package tech.cybevel.ixdavan.cloud

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.binding.addpage.DocumentDao
import app.model.storage.CloudDoc
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import ixdavan.cloud.continuations.ImportProgressNotifier
import java.io.File
import tech.cybevel.ixdavan.IxdavanApp

/**
 * Imports a document another user shared by link (input uid, docId, catId, catTitle, title): reads
 * the owner's cloud record, downloads its archive from Storage with a progress notification,
 * unpacks it into the picked category's folder and inserts the document (a new one, not synced,
 * under the given title) and its pages from the archive's ixdavan.txt, as DownloadWorker reads it.
 */
class ImportWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    private val storage = FirebaseStorage.getInstance()
    private val firestore = FirebaseFirestore.getInstance()
    private val documentDao: DocumentDao = (context as IxdavanApp).database.documentDao()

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
            // The category's folder as the app names it ("/AD5", "/.AD1" for category 1).
            val folder = "/${if (catId == 1) "." else ""}AD$catId"
            val metadata = DownloadWorker.unpack(archive, File(context.getExternalFilesDir(null), folder), context)
            archive.delete()
            val (document, pages) = DownloadWorker.readRows(metadata ?: return Result.failure()) ?: return Result.failure()
            val filePath = "$folder/${metadata.parentFile.name}"
            document.title = title?.ifEmpty { null } ?: document.title
            document.catId = catId
            document.filePath = filePath
            document.thumbFile = document.thumbFile?.let { "$filePath/${File(it).name}" }
            document.cloudPath = ""
            for (page in pages) page.filePath = page.filePath?.let { "$filePath/${File(it).name}" }
            DownloadWorker.insertRows(documentDao, document, pages, true)
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure()
        }
        return Result.success()
    }
}
