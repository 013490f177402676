package app.binding.addpage

import androidx.room.RoomDatabase
import app.model.AeroCategory
import app.model.AeroDocument

/** The search screen's name for the same block. */
typealias DocumentTransaction = ShowEditingWork

/**
 * Files a document under another category, as a block run in one transaction. Flag 1 (after its
 * files were copied to a new timestamped folder) adds a copy of the document and its pages under
 * that path; flag 0 (after its folder was moved) points the document itself at the new category
 * and path. Either way the thumbnail and page files that were under the old folder are under the new.
 */
class ShowEditingWork(
    private val dao: DocumentDao,
    private val document: AeroDocument,
    private val category: AeroCategory,
    private val path: String,
    private val flag: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        val db = (dao.database as RoomDatabase).openHelper.writableDatabase
        if (flag == 1) {
            db.execSQL(
                "INSERT INTO AeroDocument (title, filePath, created, contentType, catId, thumbFile, syncStatus, cloudPath, willExpire, expiryDate, lastAccessed) " +
                    "SELECT title, ?, created, contentType, ?, replace(thumbFile, filePath, ?), syncStatus, cloudPath, willExpire, expiryDate, lastAccessed FROM AeroDocument WHERE docId = ?",
                arrayOf<Any?>(path, category.catId, path, document.docId)
            )
            val newId = db.query("SELECT last_insert_rowid()").use { if (it.moveToFirst()) it.getLong(0) else 0L }
            db.execSQL(
                "INSERT INTO AeroPage (docId, page_no, file_path) SELECT ?, page_no, replace(file_path, (SELECT filePath FROM AeroDocument WHERE docId = ?), ?) FROM AeroPage WHERE docId = ?",
                arrayOf<Any?>(newId, document.docId, path, document.docId)
            )
        } else {
            db.execSQL(
                "UPDATE AeroPage SET file_path = replace(file_path, (SELECT filePath FROM AeroDocument WHERE docId = ?), ?) WHERE docId = ?",
                arrayOf<Any?>(document.docId, path, document.docId)
            )
            db.execSQL(
                "UPDATE AeroDocument SET catId = ?, filePath = ?, thumbFile = replace(thumbFile, filePath, ?) WHERE docId = ?",
                arrayOf<Any?>(category.catId, path, path, document.docId)
            )
        }
    }
}
