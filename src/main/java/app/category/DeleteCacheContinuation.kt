package app.category

import app.model.AeroCategory

/**
 * Deletes [simpleDocument] through the document DAO.
 */
suspend fun DocumentViewModel.deleteCache(simpleDocument: AeroCategory) {
    // Suspends until the delete returns, and exceptions reach the caller.
    documentDao.deleteDocument(simpleDocument)
}
