package app.tags.async

import app.binding.addpage.DocumentQuery
import app.model.AeroDocument

/**
 * RemoveDocumentLambda:
 * - Runs the document removal query on the document DAO's database.
 */
suspend fun TagDocumentsViewModel.removeDocumentLambda(file: AeroDocument) {
    // The database must be a k1.q_2, or the cast throws ClassCastException.
    R1.e_2.p(repository.database as k1.q_2, DocumentQuery(repository, file, 1))
}
