/*
 * Passes the documents and DAO, wrapped as DocumentDaoCallable mode 2, to R1.e_2.p along with the
 * DAO's database.
 */
package app.scanner

import app.binding.addpage.DocumentDaoCallable
import app.model.CapturedImage
import app.tables.RoomDatabase

suspend fun ScannerViewModel.loadScannerItems(documents: List<CapturedImage>) {
    val dao = documentDao
    R1.e_2.p(dao.database as RoomDatabase, DocumentDaoCallable(dao, documents, 2))
}
