/*
 * Runs ItemWriter(dao, entry, 1) through e_2.p on the page DAO's database cast to q_2.
 */
package app.document.actions

import R1.e_2
import app.binding.addpage.ItemWriter
import app.tables.q_2
import app.model.DocTagCrossRef

suspend fun DocumentViewModel.updateSharedAccess(entry: DocTagCrossRef) {
    val dao = this.pageDao
    e_2.p(dao.database as q_2, ItemWriter(dao, entry, 1))
}
