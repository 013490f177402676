/*
 * Builds an ItemWriter over the page DAO, the tag cross-reference and 0, and passes it with the
 * DAO's database to R1.e_2.p.
 */
package app.document.actions

import app.binding.addpage.ItemWriter
import app.model.DocTagCrossRef

suspend fun runTransactionCoroutine(viewModel: DocumentViewModel, docTag: DocTagCrossRef) {
    val crossDao = viewModel.pageDao
    R1.e_2.p(crossDao.database, ItemWriter(crossDao, docTag, 0))
}
