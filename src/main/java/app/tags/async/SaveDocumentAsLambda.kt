package app.tags.async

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
    com.bumptech.glide.c_2.Z(
        repository.database as k1.q_2,
        ShowEditingWork(repository, document, category, relativeNewPath, 0)
    )
}
