package folder

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.model.AeroDocument
import app.model.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.IxdavanApp

/**
 * The bulk share screen's view model, and the folder screen's SummaryFragment's (activityViewModels):
 * the documents queued for sharing (BulkShare rows) and the pages of an image document.
 */
class FolderViewModel(application: Application) : AndroidViewModel(application) {
    private val database = (application as IxdavanApp).database
    private val documentDao = database.documentDao()
    val repository = Queue()
    val folderRepository = repository

    inner class Queue {
        fun getItems() = documentDao.observeSharedDocuments()

        @Suppress("UNCHECKED_CAST")
        fun getBulkShareDocuments() = documentDao.observeSharedDocuments() as LiveData<List<AeroDocument>>

        suspend fun getImagesForDocument(docId: Int): List<Page> = withContext(Dispatchers.IO) {
            database.query("SELECT * FROM AeroPage WHERE docId=? ORDER BY page_no", arrayOf<Any?>(docId)).use { c ->
                val pages = ArrayList<Page>(c.count)
                while (c.moveToNext()) {
                    pages.add(
                        Page(
                            c.getInt(c.getColumnIndexOrThrow("pageId")), c.getInt(c.getColumnIndexOrThrow("docId")),
                            c.getInt(c.getColumnIndexOrThrow("page_no")), c.getString(c.getColumnIndexOrThrow("file_path"))
                        )
                    )
                }
                pages
            }
        }
    }

    /** Queues the document for sharing, or takes it off the queue when it is queued already. */
    suspend fun toggleDocumentSelection(docId: Int) = withContext(Dispatchers.IO) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            if (db.delete("BulkShare", "docId=?", arrayOf<Any?>(docId)) == 0) {
                db.insert("BulkShare", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply { put("docId", docId) })
            }
        }
    }
}
