/*
 * Runs as a WorkManager coroutine job that takes a local document id, packs that document's stored
 * file or folder into a zip together with a metadata text file, checks the signed-in user's
 * remaining quota from their Firestore profile, and uploads the zip to Firebase Storage. doWork
 * drives the sequence: it reads docId, calls fetchDocument to build the archive, and then calls
 * uploadFile. From the archive step on, each failure that doWork itself detects also calls
 * deletePage with the id. fetchDocument must run before uploadFile because it fills the category
 * field that uploadFile copies into the Firestore record. Files under the vault folders are
 * decrypted while they are streamed into the archive, and the zip is deleted only after an upload
 * that succeeds.
 */
package tech.cybevel.ixdavan.cloud

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.z_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import dao.DocumentDao
import app.binding.addpage.DocumentQueryTask
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.util.concurrent.ExecutionException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import ixdavan.cloud.continuations.TaskCompletionHandler
import ixdavan.cloud.continuations.UploadProgressListener
import app.model.AeroCategory
import model.DocumentDetailsWithTags
import app.model.DocumentWithFields
import app.model.DocumentWithPages
import q1.c_2
import app.model.storage.CloudDoc
import app.model.storage.UserProfile
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.main.MainActivity

class UploadWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * The cast requires the application context to be IxdavanApp. This DAO serves the Room
     * queries, the syncStatus saves and deletePage.
     */
    val repository: DocumentDao = (context as IxdavanApp).database.documentDao()
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Filled from the "docId" input key in doWork, then read by uploadFile for the storage path,
     * the custom metadata and the local lookup. The value -1 marks it as unset.
     */
    var docId: Int = -1
    /**
     * Set by fetchDocument from the queried document. uploadFile writes the Firestore record only
     * when this is non-null.
     */
    var category: AeroCategory? = null

    override suspend fun doWork(): Result {

        if (auth.currentUser == null) {
            z_2.E(context, docId, context.resources.getString(R.string.document_upload_reason_auth_error))
            return Result.failure()
        }

        // A missing key yields the -1 default, which the next check rejects.
        docId = inputData.getInt("docId", -1)
        if (docId == -1) {
            z_2.E(context, docId, context.resources.getString(R.string.document_upload_failed_no_docid))
            return Result.failure()
        }

        // Holds the absolute path of the zip archive, or null when zipping threw.
        val path = fetchDocument(docId)

        if (path == null) {
            repository.deletePage(docId)
            z_2.E(context, docId, context.resources.getString(R.string.document_upload_reason_local_data_error))
            return Result.failure()
        }

        val file = File(path)

        try {

            val uid = auth.uid
            if (uid == null) {
                repository.deletePage(docId)
                z_2.E(context, docId, context.resources.getString(R.string.document_upload_reason_uid_error))
                return Result.failure()
            }

            val docRef = firestore
                .collection("users")
                .document(uid).get()

            // Tasks.await blocks the current thread until the profile read finishes and throws if
            // the read fails. Such exceptions land in the catch at the end.
            val profileSnapshot = Tasks.await(docRef)
            if (profileSnapshot == null) {
                repository.deletePage(docId)
                z_2.E(context, docId, context.resources.getString(R.string.document_upload_reason_uid_error))

                return Result.failure()
            }

            // toObject yields null when the snapshot holds no document, so a user without a
            // profile record ends up on the failure path here.
            val profile = profileSnapshot.toObject(UserProfile::class.java)

            if (profile == null) {
                repository.deletePage(docId)
                z_2.E(context, docId, context.resources.getString(R.string.document_upload_reason_uid_error))

                return Result.failure()
            }

            val usedStorage = profile.storageUsed
            val totalStorage = profile.storageAlloted

            // Free space must strictly exceed the archive size. With 1000 allotted, 900 used and a
            // 100-byte zip, 100 > 100 is false, so the upload is refused as storage full.
            if (totalStorage - usedStorage > file.length()) {
                return uploadFile(file)
            } else {
                repository.deletePage(docId)
                z_2.E(context, docId, context.resources.getString(R.string.document_upload_reason_storage_full))

                return Result.failure()
            }
        } catch (e: Exception) {
            repository.deletePage(docId)
            // The exception message is appended straight after the resource text. A null message
            // appends the text "null".
            z_2.E(context, docId, context.getString(R.string.document_upload_reason_unknown_error) + e.message)
            return Result.failure()
        }
    }

    /**
     * Runs three Room queries for the document's category and tags, fields and pages, and puts
     * each result under its own key in log. It writes log as ixdavan.txt into the document's
     * folder, saves syncStatus 2, and zips the document's path into the aerozip folder. Returns
     * the archive path, or null if zipping throws.
     */
    suspend fun fetchDocument(docId: Int): String? {
        val gson = p4.l_2()

        // Category
        val containerQuery = j5.b_2.d(
            1,
            "SELECT AeroDocument.* FROM AeroDocument LEFT JOIN AeroCategory ON AeroDocument.catId=AeroCategory.catId  LEFT JOIN DocTagCrossRef ON AeroDocument.docId=DocTagCrossRef.docId  LEFT JOIN AeroTag ON DocTagCrossRef.tagId=AeroTag.tagId  LEFT JOIN AeroPage ON AeroDocument.docId=AeroPage.docId WHERE AeroDocument.docId==? GROUP BY AeroDocument.docId LIMIT 1"
        )
        // Binds docId to the single ? placeholder at index 1.
        containerQuery.B(1, docId.toLong())
        // The result is cast to DocumentDetailsWithTags. Any other result type throws
        // ClassCastException here.
        val (document, tags) = R1.e_2.q(
            repository.database, true, CancellationSignal(),
            DocumentQueryTask(repository, containerQuery, 0)
        ) as DocumentDetailsWithTags
        // Kept in the field so that uploadFile can later copy its title and catId.
        this.category = document.category
        val categoryJson = z7.a_2.E(gson.i(document.category)).f()

        // Tags
        val tagsJson = z7.a_2.E(gson.i(tags)).e()

        // Document
        val documentJson = z7.a_2.E(gson.i(document.document)).f()

        // Fields
        val fieldsQuery = j5.b_2.d(1, "SELECT * FROM aerodocument WHERE docId=? LIMIT 1")
        fieldsQuery.B(1, docId.toLong())
        // The same SQL is reused for fields and pages. Only the integer passed to
        // DocumentQueryTask (9 here, 10 below) and the cast target differ.
        val (fieldDoc, fields) = R1.e_2.q(
            repository.database, true, CancellationSignal(),
            DocumentQueryTask(repository, fieldsQuery, 9)
        ) as DocumentWithFields
        val fieldsJson = z7.a_2.E(gson.i(fields)).e()

        // Pages
        val pagesQuery = j5.b_2.d(1, "SELECT * FROM aerodocument WHERE docId=? LIMIT 1")
        pagesQuery.B(1, docId.toLong())
        val (pageDoc, pages) = R1.e_2.q(
            repository.database, true, CancellationSignal(),
            DocumentQueryTask(repository, pagesQuery, 10)
        ) as DocumentWithPages
        val pagesJson = z7.a_2.E(gson.i(pages)).e()

        // Saved before the archive is built. uploadFile later saves syncStatus 1 on a freshly
        // loaded copy once the upload completes.
        pageDoc.syncStatus = 2
        repository.saveDocument(pageDoc)

        val notificationManager = e0.K_2(context)
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and clears any
        // activities already in it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // FLAG_IMMUTABLE is required for PendingIntents in apps targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val builder = e0.w_2(context, "IXDAVAN_HIGH")
        val notification = builder.w
        notification.icon = android.R.drawable.stat_sys_upload

        builder.e = e0.w_2.b(context.resources.getString(R.string.doc_upload_progress_notification_title))
        builder.f = e0.w_2.b(pageDoc.title)
        builder.e(0, 100, true)
        builder.j = 1
        notification.vibrate = LongArray(0)
        builder.c(2, true)
        builder.f(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.doc_upload))
        builder.g = pendingIntent
        builder.c(16, false)
        notificationManager.b(pageDoc.docId, builder.a())

        val log = p4.r_2()
        log.h("category", categoryJson)
        log.h("tags", tagsJson)
        log.h("document", documentJson)
        log.h("fields", fieldsJson)
        log.h("pages", pagesJson)

        // The metadata file is placed inside the document's own folder, so zipping that folder
        // includes it. It is plain text, which is why both decryption checks skip paths containing
        // ".txt".
        val metadataFile = File(applicationContext.getExternalFilesDir(null).toString() + fieldDoc.filePath + "/ixdavan.txt")

        try {
            // Closing bw flushes its buffered text into fw before use closes the FileWriter. A
            // write failure is only printed, and zipping continues without the metadata file.
            FileWriter(metadataFile.absoluteFile).use { fw ->
                val bw = BufferedWriter(fw)
                bw.write(Q5.l_2.s(log.toString()))
                bw.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Create Zip
        val zipFolder = applicationContext.getExternalFilesDir("aerozip")
        val source = "${applicationContext.getExternalFilesDir(null)}${fieldDoc.filePath}"
        // The archive is named after the last path segment: filePath "/docs/Invoice" gives
        // ".../aerozip/Invoice.zip". FileOutputStream overwrites any earlier zip with the same
        // name.
        val archive = zipFolder.toString() + "/" + lastPathSegment(fieldDoc.filePath.toString()) + ".zip"

        // Declared outside the try so that the catch can close a partly written stream.
        var zipOut: ZipOutputStream? = null
        try {
            val dataOut = ZipOutputStream(BufferedOutputStream(FileOutputStream(archive)))
            zipOut = dataOut
            val data = ByteArray(BUFFER_SIZE)
            val path = File(source)
            // For a folder, the base length is the parent's length plus one, so entry names keep
            // the folder name. With parent "/x/files/docs" (13 chars), the file
            // "/x/files/docs/Invoice/p1.jpg" becomes the entry "Invoice/p1.jpg".
            if (path.isDirectory) {
                path.parent?.let {
                    zipDirectory(dataOut, path, it.length + 1)
                }
            } else {
                var bufferedInputStream: InputStream? = null

                // Vault files are stored encrypted and must be decrypted before zipping
                if ((path.absolutePath.contains("/.Secure Vault") || path.absolutePath.contains("/.AD1")) && !path.absolutePath.contains(".txt")) {
                    // When no key comes back, the stream stays null, no entry is written, and the
                    // archive path is still returned.
                    val key = Q5.l_2.G()
                    key?.let {
                        val encryptedInputFile = R1.l_2(path, context, key, c_2.AES256_GCM_HKDF_4KB).a()
                        bufferedInputStream = encryptedInputFile.B()
                    }
                } else {
                    bufferedInputStream = FileInputStream(source)
                }

                bufferedInputStream?.use {
                    val bis = BufferedInputStream(it, BUFFER_SIZE)
                    // A single file becomes one entry named by its last segment, with no folder
                    // prefix.
                    val zipEntry = ZipEntry(lastPathSegment(source))
                    zipEntry.time = path.lastModified()
                    dataOut.putNextEntry(zipEntry)

                    // Copies in chunks of BUFFER_SIZE until read returns -1 at end of stream.
                    while (true) {
                        val readBytes = bis.read(data, 0, BUFFER_SIZE)
                        if (readBytes == -1) {
                            break
                        }
                        dataOut.write(data, 0, readBytes)
                    }
                }
            }
            // Closing the ZipOutputStream finishes the archive by writing its central directory.
            // Without this, the zip would not be readable.
            dataOut.close()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                zipOut?.close()
            } catch (ignored: Exception) {
            }
            // A null result makes doWork call deletePage and return failure.
            return null
        }

        return archive
    }

    suspend fun uploadFile(file: File): Result {
        try {
            // Create a storage reference from our app
            val storageRef = FirebaseStorage.getInstance().reference
            // May be null. In that case the file is still uploaded, but the local save and the
            // Firestore record are skipped.
            val document = repository.getDocument(docId)

            val fileRef = storageRef
                .child(auth.uid + "/storage/" + docId + "/" + file.name)

            val metadata = StorageMetadata.Builder()
                .setCustomMetadata("metaUid", auth.uid)
                .setCustomMetadata("metaDocId", "" + docId)
                .setCustomMetadata("metaDevice", Build.MODEL)
                .setCustomMetadata("metaManufacturer", Build.MANUFACTURER)
                .build()

            val uploadTask = fileRef.putFile(Uri.fromFile(file), metadata)
            val progressListener = UploadProgressListener(document, this)
            uploadTask.addOnProgressListener(progressListener)
            uploadTask.addOnCompleteListener(TaskCompletionHandler(0, document, this))

            // Tasks.await throws ExecutionException when the upload fails, and the outer catch
            // turns that into failure.
            Tasks.await(uploadTask)

            // Removed only after completion, so progress keeps being reported for the whole
            // transfer.
            uploadTask.removeOnProgressListener(progressListener)

            if (document != null) {
                // fileRef.path is the object's full path inside the bucket, for example
                // "<uid>/storage/7/Invoice.zip".
                document.cloudPath = fileRef.path
                document.syncStatus = 1
                repository.saveDocument(document)
            }

            try {
                val cat = category
                if (document != null && cat != null) {
                    val user = auth.currentUser
                    if (user != null) {
                        val doc = document

                        val cloudDoc = CloudDoc().apply {
                            title = doc.title
                            categoryTitle = cat.title
                            categoryId = cat.catId

                            cloudPath = fileRef.path
                            // Drops the last segment: "/docs/Invoice/p1.jpg" gives
                            // "/docs/Invoice". A null filePath yields null.
                            localParent = doc.filePath.let { it?.substring(0, it.lastIndexOf('/')) }
                            ownerEmail = user.email
                            ownerProfile = user.photoUrl.toString()
                            ownerId = user.uid
                            ownerName = user.displayName
                        }

                        // SetOptions.merge writes only the fields of cloudDoc and keeps any other
                        // fields already stored in that Firestore document.
                        firestore.collection("users")
                            .document(user.uid)
                            .collection("ixdavan")
                            .document("" + doc.docId)
                            .set(cloudDoc, SetOptions.merge())
                    }
                }

            } catch (e: ExecutionException) {
                e.printStackTrace()
                return Result.failure()
            } catch (e: InterruptedException) {
                e.printStackTrace()
                return Result.failure()
            }

        } catch (e: ExecutionException) {
            e.printStackTrace()
            return Result.failure()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            return Result.failure()
        }

        // Reached only when neither catch returned, so the local zip is removed only after a
        // completed upload.
        file.delete()

        return Result.success()

    }

    /**
     * Recursively adds every regular file under folder to out, naming each entry by its path minus
     * the first basePathLength characters. A null from listFiles ends that branch without error. A
     * GeneralSecurityException stops work on the current file only. An IOException propagates to
     * fetchDocument, which then returns null.
     */
    @Throws(IOException::class)
    fun zipDirectory(out: ZipOutputStream, folder: File, basePathLength: Int) {
        val fileList: Array<File> = folder.listFiles() ?: return
        for (file in fileList) {
            if (file.isDirectory) {
                zipDirectory(out, file, basePathLength)
            } else {
                // A fresh buffer of BUFFER_SIZE bytes is allocated for each file.
                val data = ByteArray(BUFFER_SIZE)
                val unmodifiedFilePath = file.path
                // Example: with basePathLength 14, "/x/files/docs/Invoice/sub/a.jpg" becomes
                // "Invoice/sub/a.jpg".
                val relativePath = unmodifiedFilePath.substring(basePathLength)

                try {
                    var input: InputStream? = null

                    // Vault files are stored encrypted and must be decrypted before zipping
                    if ((file.absolutePath.contains("/.Secure Vault") ||
                                file.absolutePath.contains("/.AD1"))
                        && !file.absolutePath.contains(".txt")) {
                        // When no key is returned, input stays null and this file is left out of
                        // the archive.
                        val key = Q5.l_2.G()
                        key?.let {
                            val encryptedInputFile = R1.l_2(file, context, key, c_2.AES256_GCM_HKDF_4KB)
                                .a()
                            input = encryptedInputFile.B()
                        }
                    } else {
                        input = FileInputStream(unmodifiedFilePath)
                    }

                    input?.use {
                        val origin = BufferedInputStream(it, BUFFER_SIZE)
                        val entry = ZipEntry(relativePath)
                        entry.time = file.lastModified() // Keep the file metadata
                        out.putNextEntry(entry)
                        while (true) {
                            val readBytes = origin.read(data)
                            if (readBytes == -1) {
                                break
                            }
                            out.write(data, 0, readBytes)
                        }
                        origin.close()
                    }
                } catch (e: GeneralSecurityException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {

        /**
         * Splits on "/" and keeps the last non-empty piece. "/docs/Invoice/" splits into "",
         * "docs", "Invoice", "" and gives "Invoice". A string with no non-empty piece gives "".
         */
        @JvmStatic
        fun lastPathSegment(s: String): String =
            s.split("/".toRegex()).lastOrNull { it.isNotEmpty() } ?: ""

        /**
         * Size in bytes of the read buffers used for both single files and folder contents.
         */
        private const val BUFFER_SIZE = 2048
    }
}
