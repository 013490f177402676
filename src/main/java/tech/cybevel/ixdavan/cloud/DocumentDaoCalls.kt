package tech.cybevel.ixdavan.cloud

import app.binding.addpage.DaoAdapter
import app.binding.addpage.DocumentDao
import app.model.AeroDocument
import app.model.CapturedImage
import java.util.concurrent.Callable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// DocumentDao's calls in the suspend form the workers and view models use; the DAO is written in
// the form that takes the continuation by hand.

@Suppress("UNCHECKED_CAST")
internal suspend fun <T> byHand(call: (T5.d_2) -> Any?): T = suspendCoroutineUninterceptedOrReturn { c ->
    call(object : T5.d_2 {
        override val context get() = c.context
        override fun resumeWith(result: kotlin.Result<Any?>) = c.resumeWith(result as kotlin.Result<T>)
    })
}

suspend fun DocumentDao.getDocument(docId: Int): AeroDocument? = byHand { getDocument(docId, it) }

/** Sets the document's syncStatus back to 0. */
suspend fun DocumentDao.deletePage(docId: Int): Any? = byHand { deletePage(docId, it) }

suspend fun DocumentDao.insertDocument(source: CapturedImage): Long = byHand { insertDocument(source, it) }

/** Updates the stored document row. */
suspend fun DocumentDao.saveDocument(document: AeroDocument) {
    R1.e_2.p(database, Callable { (firstDaoAdapter as DaoAdapter).handle(document) })
}

suspend fun DocumentDao.updateDocument(document: AeroDocument) = saveDocument(document)
