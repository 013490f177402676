/*
 * Runs DocumentQuery(dao, document, 1) through e_2.p on the document DAO's database cast to q_2.
 */
package app.document.actions

import R1.e_2
import app.binding.addpage.DocumentQuery
import app.tables.q_2
import app.model.AeroDocument

suspend fun DocumentViewModel.updateDocument(document: AeroDocument) {
    val dao = this.documentDao
    e_2.p(dao.database as q_2, DocumentQuery(dao, document, 1))
}
