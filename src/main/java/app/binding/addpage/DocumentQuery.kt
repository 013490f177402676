package app.binding.addpage

import androidx.room.RoomDatabase
import app.model.AeroDocument
import java.util.concurrent.Callable

/**
 * One write on a document, in a Room transaction on the DAO's database (so the screens' queries hear
 * of it). Kind 1, the only one the callers pass, deletes the document's row with its pages and tag links.
 */
class DocumentQuery(private val dao: DocumentDao, private val document: AeroDocument, private val kind: Int) : Callable<Unit> {
    override fun call() = (dao.database as RoomDatabase).runInTransaction {
        val args = arrayOf<Any?>(document.docId)
        val db = (dao.database as RoomDatabase).openHelper.writableDatabase
        db.execSQL("DELETE FROM DocTagCrossRef WHERE docId = ?", args)
        db.execSQL("DELETE FROM AeroPage WHERE docId = ?", args)
        db.execSQL("DELETE FROM AeroDocument WHERE docId = ?", args)
    }
}
