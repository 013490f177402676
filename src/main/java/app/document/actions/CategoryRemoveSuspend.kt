/*
 * Hands TransactionCall with flag 1 to e_2.p on typeIds, while updateCategory passes 0.
 */
package app.document.actions

import R1.e_2
import app.binding.addpage.TransactionCall
import app.tables.q_2
import app.model.AeroField

suspend fun DocumentViewModel.removeCategory(category: AeroField) {
    val dao = this.categoryDao
    e_2.p(dao.typeIds as q_2, TransactionCall(dao, category, 1))
}
