package tech.cybevel.ixdavan.cloud

import androidx.room.RoomDatabase
import app.binding.addpage.DaoAdapter
import app.binding.addpage.DocumentDao
import app.binding.addpage.awaitDao
import app.model.AeroDocument
import app.model.CapturedImage
import java.util.concurrent.Callable

// DocumentDao's calls in the suspend form the workers and view models use; the DAO is written in
// the form that takes the continuation by hand.

suspend fun DocumentDao.getDocument(docId: Int): AeroDocument? = awaitDao { getDocument(docId, it) }

/** Sets the document's syncStatus back to 0. */
suspend fun DocumentDao.deletePage(docId: Int): Any? = awaitDao { deletePage(docId, it) }

suspend fun DocumentDao.insertDocument(source: CapturedImage?): Long = awaitDao { insertDocument(source!!, it) }

suspend fun DocumentDao.deleteDocument(document: AeroDocument): Any? = awaitDao { deleteDocument(document, it) }

/** Updates the stored document row, in a Room transaction (so the screens' queries hear of it). */
suspend fun DocumentDao.saveDocument(document: AeroDocument) {
    R1.e_2.p(database, Callable { (database as RoomDatabase).runInTransaction(Callable { (firstDaoAdapter as DaoAdapter).handle(document) }) })
}

suspend fun DocumentDao.updateDocument(document: AeroDocument) = saveDocument(document)
