package app.category

import app.model.AeroCategory

/**
 * Saves [document] through the document DAO.
 */
suspend fun DocumentViewModel.cacheSync(document: AeroCategory) {
    // Suspends until the DAO save returns, and any exception it throws reaches the caller.
    documentDao.saveDocument(document)
}
