package app.binding.addpage

import androidx.room.RoomDatabase
import app.model.AeroDocument
import app.model.CapturedImage
import app.model.Page
import java.util.concurrent.Callable

private fun DocumentDao.db() = database as RoomDatabase

private fun <T> RoomDatabase.inTransaction(block: () -> T): T {
    beginTransaction()
    try {
        val result = block()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}

/** Loads one relation for DocumentDao: 0 categories, 1 pages, 2 tags, 3 fields. */
class RelationFetcher(private val dao: DocumentDao, private val kind: Int) : (U.f_2) -> Unit {
    override fun invoke(keys: U.f_2) = when (kind) {
        0 -> dao.loadCategories(keys)
        1 -> dao.loadPages(keys)
        2 -> dao.loadTags(keys)
        else -> dao.loadFields(keys)
    }
}

/** Kind 1 inserts (or replaces) a captured image and gives its row id. */
class CapturedImageCallable(private val dao: DocumentDao, private val image: CapturedImage, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = dao.db().inTransaction {
        (dao.firstEntityAdapter as EntityAdapter).insertAndReturnId(image)
    }
}

/** Deletes a captured image's row in a transaction (the start's clearing of an earlier session's pages). */
class CapturedImageTransaction(private val dao: DocumentDao, private val image: CapturedImage) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        dao.db().openHelper.writableDatabase.execSQL("DELETE FROM CapturedImage WHERE id = ?", arrayOf<Any?>(image.id))
        return Unit
    }
}

/** Updates (or, when new, inserts) a document and puts its pages in place of the ones stored, in one transaction. */
class DocumentTagsTransaction(private val dao: DocumentDao, private val document: AeroDocument?, private val pages: List<*>) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        val pageList = pages.filterIsInstance<Page>()
        if (document != null) {
            // A new document (docId 0: the editor's save, a shared PDF or images) is inserted; its pages take its new id.
            if (document.docId == 0) document.docId = (dao.thirdEntityAdapter as EntityAdapter).insertAndReturnId(document).toInt()
            else (dao.firstDaoAdapter as DaoAdapter).handle(document)
            (dao.secondStatement as DaoStatement).run(dao.db(), document.docId)
            pageList.forEach { it.docId = document.docId }
        }
        (dao.secondEntityAdapter as EntityAdapter).insert(pageList)
        return Unit
    }
}

/** Kind 2 deletes a document. */
class DocumentCallable(private val dao: DocumentDao, private val document: AeroDocument, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = dao.db().inTransaction {
        (dao.baseDaoAdapter as DaoAdapter).handle(document)
        Unit
    }
}

/** Kind 1 sets a document's syncStatus back to 0. */
class DocumentIdCallable(private val docId: Int, private val kind: Int, private val dao: DocumentDao) : Callable<Any?> {
    override fun call(): Any? {
        (dao.thirdStatement as DaoStatement).run(dao.db(), docId)
        return Unit
    }
}
