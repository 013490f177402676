/*
 * Passes a possibly null document and its pages to the document DAO's updateDocumentTags.
 */
package app.category

import app.model.AeroDocument
import app.model.Page

internal suspend fun moveItemsTask(
    viewModel: DocumentViewModel,
    document: AeroDocument?,
    items: List<Page>
) {
    with(viewModel) {
        documentDao.updateDocumentTags(document, items)
    }
}
