package app.category

import app.binding.addpage.DocumentDao
import app.model.AeroDocument
import app.model.CapturedImage
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The suspend forms the callers use of DocumentDao's continuation-taking methods.
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> awaitDao(call: (T5.d_2) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { c ->
        call(object : T5.d_2 {
            override val context: CoroutineContext get() = c.context
            override fun resumeWith(result: Result<Any?>) = c.resumeWith(result as Result<T>)
        })
    }

internal suspend fun DocumentDao.insertDocument(document: CapturedImage?): Any? =
    awaitDao { insertDocument(document!!, it) }

internal suspend fun DocumentDao.saveDocument(document: CapturedImage): Any? =
    awaitDao { saveDocument(document, it) }

internal suspend fun DocumentDao.updateDocumentTags(document: AeroDocument?, tags: List<*>): Any? =
    awaitDao { updateDocumentTags(document!!, tags, it) }

internal suspend fun DocumentDao.getAllCapturedImages(): List<CapturedImage> =
    awaitDao { getAllCapturedImages(it) }
