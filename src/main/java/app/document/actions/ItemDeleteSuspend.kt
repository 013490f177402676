/*
 * Passes the item to documentDao.updateDocument, the same call updateItemSuspend makes.
 */
package app.document.actions

import app.model.AeroDocument
import tech.cybevel.ixdavan.cloud.updateDocument

suspend fun DocumentViewModel.deleteItem(item: AeroDocument) {
    this.documentDao.updateDocument(item)
}
