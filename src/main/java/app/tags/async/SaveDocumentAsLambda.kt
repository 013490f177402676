package app.tags.async

import androidx.room.withTransaction
import app.binding.addpage.ShowEditingWork
import app.model.AeroCategory
import app.model.AeroDocument

/**
 * SaveDocumentAsLambda:
 * - Runs the document DAO query for a document moved to another category, with its
 *   new relative path, on the DAO's database.
 */
suspend fun TagDocumentsViewModel.saveDocumentAsLambda(document: AeroDocument, category: AeroCategory, relativeNewPath: String) {
    // Differs from saveDocumentLambda only in passing 0 as the last argument; relativeNewPath is
    // the value copyFileToCategory returns in categoryMoveLambda.
    (repository.database as androidx.room.RoomDatabase).withTransaction(
        ShowEditingWork(repository, document, category, relativeNewPath, 0)
    )
}
