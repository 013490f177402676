/*
 * Wraps DocumentDao's continuation-taking methods as suspend functions through awaitDao. Each call
 * passes the continuation as the last argument.
 */
package app.category

import app.binding.addpage.DocumentDao
import app.binding.addpage.awaitDao
import app.model.AeroDocument
import app.model.CapturedImage

// The suspend forms the callers use of DocumentDao's continuation-taking methods.
internal suspend fun DocumentDao.saveDocument(document: CapturedImage): Any? =
    awaitDao { saveDocument(document, it) }

/**
 * A null document fails with NullPointerException before the DAO is called.
 */
internal suspend fun DocumentDao.updateDocumentTags(document: AeroDocument?, tags: List<*>): Any? =
    awaitDao { updateDocumentTags(document!!, tags, it) }

internal suspend fun DocumentDao.getAllCapturedImages(): List<CapturedImage> =
    awaitDao { getAllCapturedImages(it) }
