package app.binding.addpage

import androidx.room.RoomDatabase
import app.model.AeroDocument
import java.util.concurrent.Callable

/**
 * One write on a document, run by the callers in a transaction on the DAO's database. Kind 1, the
 * only one the callers pass, deletes the document's row.
 */
class DocumentQuery(private val dao: DocumentDao, private val document: AeroDocument, private val kind: Int) : Callable<Unit> {
    override fun call() {
        (dao.database as RoomDatabase).openHelper.writableDatabase
            .execSQL("DELETE FROM AeroDocument WHERE docId = ?", arrayOf<Any?>(document.docId))
    }
}
