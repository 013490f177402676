package app.tags.async

import androidx.room.withTransaction
import app.binding.addpage.ShowEditingWork
import app.model.AeroCategory
import app.model.AeroDocument

/**
 * SaveDocumentLambda:
 * - Runs the document DAO query for the document, its target category and new path
 *   on the DAO's database.
 */
suspend fun TagDocumentsViewModel.saveDocumentLambda(document: AeroDocument, targetCategory: AeroCategory, timestampedFilePath: String) {
    // Same call as saveDocumentAsLambda except the last argument is 1, not 0; the cast throws if
    // the database is not a k1.q_2.
    (repository.database as androidx.room.RoomDatabase).withTransaction(
        ShowEditingWork(repository, document, targetCategory, timestampedFilePath, 1)
    )
}
