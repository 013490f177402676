/*
 * Hands TransactionCall with flag 0 to e_2.p on typeIds, while removeCategory passes 1.
 */
package app.document.actions

import R1.e_2
import app.binding.addpage.TransactionCall
import app.tables.q_2
import app.model.AeroField

suspend fun DocumentViewModel.updateCategory(category: AeroField) {
    val dao = this.categoryDao
    e_2.p(dao.typeIds as q_2, TransactionCall(dao, category, 0))
}
