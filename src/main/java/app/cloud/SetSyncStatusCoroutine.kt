/*
 * Looks up the local document whose id is the key parsed as an Int and stores status i on it; a
 * missing row is skipped.
 */
package app.cloud

import tech.cybevel.ixdavan.cloud.getDocument
import tech.cybevel.ixdavan.cloud.updateDocument

suspend fun DocumentsViewModel.setSyncStatus(key: String, viewModel: DocumentsViewModel, i: Int) {
    val doc = key.toInt().let { viewModel.docDao.getDocument(it) }
    doc?.let {
        it.syncStatus = i
        viewModel.docDao.updateDocument(it)
    }
}
