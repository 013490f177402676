/*
 * Runs the document upload, restore and import workers through WorkManager against the app's Room
 * database, files under the external files directory, and Firestore, then checks what each leaves
 * behind. A test signs in a user, writes that user's profile with allotted and used storage, and
 * seeds rows and page files. It then runs a worker to a finished state with runWork and reads back
 * the database, the files and the user's cloud collections. clear runs on both sides of every
 * test, so rows from one test never meet another's. Most tests share document 41 in category 5,
 * stored in Documents/Receipt.
 */
package tech.cybevel.ixdavan.cloud

import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.SUCCEEDED
import app.model.storage.CloudDoc
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.util.AppUtils
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.ui.share.fileInVault

/** Uploading a document to the cloud and restoring it, and the quota check before an upload. */
@RunWith(RobolectricTestRunner::class)
class DocumentCloudWorkersTest {
    /**
     * JUnit makes a new test instance for each test, and Robolectric a new Application, so these
     * fields open that test's own database.
     */
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp
    private val db = app.database.openHelper.writableDatabase

    /**
     * Carrying both After and Before, this runs ahead of and after every test.
     */
    @org.junit.After
    @Before
    fun clear() {
        db.execSQL("DELETE FROM AeroDocument")
        db.execSQL("DELETE FROM AeroPage")
        db.execSQL("DELETE FROM AeroCategory WHERE built_in = 0") // the built-in vault stays, as the database made it
    }

    /** A local document 41 with one page file under files/Documents/Receipt. */
    private fun addDocument(): File {
        // Category 5 has to exist before document 41 points at it; the folder made below is
        // filePath taken relative to the external files directory.
        db.execSQL("INSERT INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (5, 'Bills', 0, 0, 1, 0, 0, 0)")
        db.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (41, 'Receipt', '/Documents/Receipt', 1, 5, 0, 0, 0, 0)")
        val folder = File(app.getExternalFilesDir(null), "Documents/Receipt").apply { mkdirs() }
        // Only the file is written here; tests that need an AeroPage row insert it themselves.
        File(folder, "page1.jpg").writeText("page one")
        return folder
    }

    /**
     * Writes users/<uid> with storageAlloted and storageUsed; the quota test shows an upload
     * failing when these leave too little room.
     */
    private fun profile(uid: String, alloted: Long, used: Long) =
        FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("storageAlloted" to alloted, "storageUsed" to used))

    /**
     * Returns null once row 41 is gone, so a deleted document is told apart from status 0.
     */
    private fun syncStatus() = db.query("SELECT syncStatus FROM AeroDocument WHERE docId = 41").use { if (it.moveToFirst()) it.getInt(0) else null }

    @Test
    fun uploadStoresTheArchiveAndRecordThenRestoreUnpacksIt() {
        signIn("d1")
        profile("d1", 1_000_000, 0)
        val folder = addDocument()
        val up = runWork<UploadWorker>("docId" to 41)
        assertEquals(SUCCEEDED, up.state)
        val record = cloud("d1", "ixdavan").document("41").get().result
        assertEquals("Receipt", record.getString("title"))
        // The seeded syncStatus 0 turns to 1 once the upload succeeds.
        assertEquals(1, syncStatus())
        val cloudDoc = record.toObject(CloudDoc::class.java)!!
        // The stored path, with any leading slash removed, must sit under the uid and then the
        // docId: d1/storage/41/.
        assertTrue(cloudDoc.cloudPath!!.removePrefix("/").startsWith("d1/storage/41/"))

        // With the local folder gone, the restore has to bring the page file back from the cloud
        // copy.
        folder.deleteRecursively()
        // The cloud records go in as a JSON list of CloudDoc under restore_doc_list.
        val info = runWork<DownloadWorker>("restore_mode" to 0, "restore_type" to 1, "restore_doc_list" to Gson().toJson(listOf(cloudDoc)))
        assertEquals(SUCCEEDED, info.state)
        assertEquals("page one", File(folder, "page1.jpg").readText())
        // A restore also writes an event whose body begins with the number of documents restored.
        assertTrue(cloud("d1", "events").get().result.documents.any { it.getString("body")!!.startsWith("1 documents restored") })
    }

    /**
     * Returns (docId, syncStatus, page count) for each document titled Receipt, ordered by id, so
     * a copy added by a restore shows up as a later row.
     */
    private fun rows() = db.query("SELECT d.docId, d.syncStatus, (SELECT COUNT(*) FROM AeroPage p WHERE p.docId = d.docId) FROM AeroDocument d WHERE d.title = 'Receipt' ORDER BY d.docId")
        .use { c -> generateSequence { if (c.moveToNext()) Triple(c.getInt(0), c.getInt(1), c.getInt(2)) else null }.toList() }

    /** Restore modes: a document gone locally comes back under its id; mode 0 replaces it, mode 1 adds a new copy, mode 2 leaves it. */
    @Test
    fun restoreRecreatesTheDocumentByRestoreMode() {
        signIn("d3")
        profile("d3", 1_000_000, 0)
        val folder = addDocument()
        // Unlike the first test, this one adds a page row, so the restores below can be checked to
        // recreate it.
        db.execSQL("INSERT INTO AeroPage (pageId, docId, page_no, file_path) VALUES (410, 41, 1, '/Documents/Receipt/page1.jpg')")
        assertEquals(SUCCEEDED, runWork<UploadWorker>("docId" to 41).state)
        val docList = Gson().toJson(listOf(cloud("d3", "ixdavan").document("41").get().result.toObject(CloudDoc::class.java)))
        // Wipes rows and files, so the first restore has to recreate document 41 entirely from the
        // cloud.
        db.execSQL("DELETE FROM AeroDocument"); db.execSQL("DELETE FROM AeroPage"); folder.deleteRecursively()

        runWork<DownloadWorker>("restore_mode" to 0, "restore_type" to 1, "restore_doc_list" to docList)
        // Expected (41, 1, 1): the same id, marked synced, with one page row.
        assertEquals(listOf(Triple(41, 1, 1)), rows())
        assertEquals("page one", File(folder, "page1.jpg").readText())
        // A second mode 0 restore with the document present still leaves one row: the document is
        // replaced, not duplicated.
        runWork<DownloadWorker>("restore_mode" to 0, "restore_type" to 1, "restore_doc_list" to docList)
        assertEquals(listOf(Triple(41, 1, 1)), rows())
        // Mode 1 adds a second row; ordered by id, the copy comes after 41, unsynced (0) and with
        // its own page row.
        runWork<DownloadWorker>("restore_mode" to 1, "restore_type" to 1, "restore_doc_list" to docList)
        assertEquals(2, rows().size)
        assertEquals(0 to 1, rows()[1].let { it.second to it.third })
        // Mode 2 leaves the existing documents alone, so the count stays at 2.
        runWork<DownloadWorker>("restore_mode" to 2, "restore_type" to 1, "restore_doc_list" to docList)
        assertEquals(2, rows().size)
    }

    /** A vault document (category 1) uploaded and restored: its page is stored encrypted again, so the vault's reader opens it. */
    @Test
    fun aRestoredVaultDocumentsPageOpensThroughTheVaultsReader() {
        signIn("d6")
        profile("d6", 1_000_000, 0)
        db.execSQL("INSERT INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (42, 'Passport', '/.AD1/Passport', 1, 1, 0, 0, 0, 0)")
        db.execSQL("INSERT INTO AeroPage (pageId, docId, page_no, file_path) VALUES (420, 42, 1, '/.AD1/Passport/page1.jpg')")
        // page is the vault file whose folder is deleted before the restore and read back after
        // it.
        val page = fileInVault(File(app.cacheDir, "page1.jpg").apply { writeText("page one") }, File(app.getExternalFilesDir(null), ".AD1/Passport/page1.jpg"))
        assertEquals(SUCCEEDED, runWork<UploadWorker>("docId" to 42).state)
        val docList = Gson().toJson(listOf(cloud("d6", "ixdavan").document("42").get().result.toObject(CloudDoc::class.java)))
        db.execSQL("DELETE FROM AeroDocument"); db.execSQL("DELETE FROM AeroPage"); page.parentFile!!.deleteRecursively()
        assertEquals(SUCCEEDED, runWork<DownloadWorker>("restore_mode" to 0, "restore_type" to 1, "restore_doc_list" to docList).state)
        // Reading through AppUtils.openFileStream rather than readText is what checks that the
        // restored file is in the vault's stored form.
        assertEquals("page one", AppUtils.openFileStream(app, page)!!.use { String(it.readBytes()) })
    }

    @Test
    fun uploadIsRefusedWhenTheArchiveDoesNotFitTheFreeStorage() {
        signIn("d2")
        // 100 allotted minus 90 used leaves 10 free, which the archive does not fit into, so the
        // worker ends FAILED.
        profile("d2", 100, 90)
        addDocument()
        assertEquals(FAILED, runWork<UploadWorker>("docId" to 41).state)
        // A refused upload writes no cloud record.
        assertFalse(cloud("d2", "ixdavan").document("41").get().result.exists())
    }

    @Test
    fun restoreWithoutASignedInUserFails() {
        // No signIn comes first, and with no user even an empty document list makes the restore
        // fail.
        assertEquals(FAILED, runWork<DownloadWorker>("restore_type" to 1, "restore_doc_list" to "[]").state)
    }

    /** Another user's import of a shared upload: a new, unsynced document with its pages in the category picked. */
    @Test
    fun anotherUserImportsADocumentSharedByLink() {
        signIn("d4")
        profile("d4", 1_000_000, 0)
        addDocument()
        db.execSQL("INSERT INTO AeroPage (pageId, docId, page_no, file_path) VALUES (410, 41, 1, '/Documents/Receipt/page1.jpg')")
        assertEquals(SUCCEEDED, runWork<UploadWorker>("docId" to 41).state)
        signIn("d5")
        // User d5 imports d4's document 41 into category 7, which the test never creates; title
        // names the new document.
        val info = runWork<ImportWorker>("uid" to "d4", "docId" to 41, "catId" to 7, "catTitle" to "Shared", "title" to "Their receipt")
        assertEquals(SUCCEEDED, info.state)
        val (docId, filePath, syncStatus) = db.query("SELECT docId, filePath, syncStatus FROM AeroDocument WHERE catId = 7 AND title = 'Their receipt'")
            .use { assertTrue(it.moveToFirst()); Triple(it.getInt(0), it.getString(1), it.getInt(2)) }
        assertTrue(docId != 41)
        // The import keeps the source folder name Receipt under /AD7, built from the category id,
        // although the title changed, and starts unsynced.
        assertEquals("/AD7/Receipt" to 0, filePath to syncStatus)
        val page = db.query("SELECT file_path FROM AeroPage WHERE docId = ?", arrayOf<Any?>(docId)).use { assertTrue(it.moveToFirst()); it.getString(0) }
        assertEquals("/AD7/Receipt/page1.jpg", page)
        // Stored paths are relative to the external files directory, so the page is found by
        // joining the two.
        assertEquals("page one", File(app.getExternalFilesDir(null), page).readText())
    }
}
