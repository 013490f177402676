package tech.cybevel.ixdavan.cloud

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.room.RoomDatabase
import app.binding.addpage.AddItemHolder
import app.binding.addpage.DocumentDao
import app.binding.addpage.EntityAdapter
import app.model.AeroDocument
import app.model.Page
import app.model.Task2
import app.model.storage.AuditEvent
import app.model.storage.CloudDoc
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import ixdavan.cloud.continuations.DownloadNotificationUpdater
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import q1.c_2
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import utils.AeroUtils

/**
 * Restores cloud documents (input restore_doc_list, a JSON list of CloudDoc): each archive is
 * downloaded from Storage and unpacked into its document folder, and the document's rows are made
 * again by restore_mode, with a progress notification and one status row (type 2) keyed by this
 * work request's id.
 */
class DownloadWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    private val storage = FirebaseStorage.getInstance()
    private val firestore = FirebaseFirestore.getInstance()
    private val taskStatusDao: AddItemHolder = (context as IxdavanApp).database.syncDao()
    private val taskStatus = Task2()
    private val documentDao: DocumentDao = (context as IxdavanApp).database.documentDao()
    private var restoreMode = 0
    var restoredDocuments: List<CloudDoc> = ArrayList()
    var currentIndex = 0

    override suspend fun doWork(): Result {
        taskStatus.uuid = id.toString()
        taskStatus.status = 0
        taskStatus.type = 2
        taskStatus.statusText = context.getString(R.string.msg_restore_status_starting)
        taskStatus.startTime = System.currentTimeMillis()
        taskStatusDao.runInTransaction(taskStatus)
        if (auth.currentUser == null || inputData.getInt("restore_type", -1) == -1) {
            taskStatus.statusText = context.getString(R.string.error_auth_user)
            taskStatus.status = 4
            taskStatusDao.runInTransaction(taskStatus)
            return Result.failure()
        }
        restoreMode = inputData.getInt("restore_mode", 0)
        val json = inputData.getString("restore_doc_list") ?: "[]"
        restoredDocuments = Gson().fromJson(json, object : TypeToken<List<CloudDoc>>() {}.type)
        return restoreDocuments(null)
    }

    suspend fun restoreDocuments(unused: Any?): Result {
        taskStatus.status = 2
        taskStatusDao.runInTransaction(taskStatus)
        val notificationId = id.hashCode()
        try {
            for ((index, doc) in restoredDocuments.withIndex()) {
                currentIndex = index + 1
                val path = doc.cloudPath ?: continue
                val archive = File(context.getExternalFilesDir("aerozip"), File(path).name)
                val task = storage.reference.child(path).getFile(archive)
                val updater = DownloadNotificationUpdater(this, notificationId)
                task.addOnProgressListener { updater(it) }
                Tasks.await(task)
                unpack(archive, File(context.getExternalFilesDir(null), doc.localParent ?: ""), context)?.let { restoreRows(it) }
                archive.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            taskStatus.statusText = context.getString(R.string.error_resource_id)
            taskStatus.status = 4
            taskStatusDao.runInTransaction(taskStatus)
            return Result.failure()
        }
        taskStatus.statusText = context.getString(R.string.msg_restore_status_end)
        taskStatus.status = 3
        taskStatusDao.runInTransaction(taskStatus)

        val event = AuditEvent()
        event.title = context.getString(R.string.event_restore)
        event.body = "${restoredDocuments.size} documents restored on ${Build.MANUFACTURER} ${Build.MODEL}"
        event.deviceModel = Build.MODEL
        event.deviceManufacturer = Build.MANUFACTURER
        auth.uid?.let { firestore.collection("users").document(it).collection("events").add(event) }
        return Result.success()
    }

    /**
     * Recreates the document's Room rows from the archive's ixdavan.txt (written by UploadWorker),
     * by restore_mode as RestoreNotesWorker does: a document missing locally is inserted under its
     * id; an existing one is replaced under its id in mode 0, added as a new copy (docId 0, not
     * synced) in mode 1, and left as it is in any other mode.
     */
    private fun restoreRows(metadata: File) {
        val (document, pages) = readRows(metadata) ?: return
        val database = documentDao.database as RoomDatabase
        val exists = database.query("SELECT docId FROM AeroDocument WHERE docId = ?", arrayOf<Any?>(document.docId)).use { it.moveToFirst() }
        if (exists && restoreMode != 0 && restoreMode != 1) return
        insertRows(documentDao, document, pages, exists && restoreMode == 1)
    }

    companion object {
        /** The document and its pages as UploadWorker wrote them to the archive's ixdavan.txt. */
        fun readRows(metadata: File): Pair<AeroDocument, List<Page>>? {
            val json = JsonParser.parseString(metadata.readText()).asJsonObject
            val gson = Gson()
            val document = gson.fromJson(json.get("document"), AeroDocument::class.java) ?: return null
            val pages: List<Page> = gson.fromJson(json.get("pages"), object : TypeToken<List<Page>>() {}.type) ?: emptyList()
            return document to pages
        }

        /**
         * Inserts the document and its pages in one transaction: under their ids and synced, or as a
         * new copy (docId and pageIds 0, not synced).
         */
        fun insertRows(documentDao: DocumentDao, document: AeroDocument, pages: List<Page>, copy: Boolean) {
            if (copy) document.docId = 0
            document.syncStatus = if (copy) 0 else 1
            (documentDao.database as RoomDatabase).runInTransaction {
                val docId = (documentDao.thirdEntityAdapter as EntityAdapter).insertAndReturnId(document).toInt()
                for (page in pages) {
                    if (copy) page.pageId = 0
                    page.docId = docId
                }
                (documentDao.secondEntityAdapter as EntityAdapter).insert(pages)
            }
        }

        /**
         * Unpacks the archive's entries (folder/file) under the given folder; gives the ixdavan.txt
         * among them. Files in the vault's folders are written through the vault's encrypted writer
         * (as an imported PDF or image there), all but the plain .txt metadata, as UploadWorker
         * zipped them decrypted.
         */
        fun unpack(archive: File, target: File, context: Context): File? {
            var metadata: File? = null
            ZipInputStream(archive.inputStream().buffered()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val out = File(target, entry.name)
                    if (!out.canonicalPath.startsWith(target.canonicalPath + File.separator)) {
                        entry = zip.nextEntry
                        continue
                    }
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        val vault = AeroUtils.isSecureVaultPath(out.absolutePath) && !out.absolutePath.contains(".txt")
                        if (vault) out.delete()
                        (if (vault) R1.l_2(out, context, Q5.l_2.G()!!, c_2.AES256_GCM_HKDF_4KB).a().C() else FileOutputStream(out)).use { zip.copyTo(it) }
                        if (out.name == "ixdavan.txt") metadata = out
                    }
                    entry = zip.nextEntry
                }
            }
            return metadata
        }
    }
}
