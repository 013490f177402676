package tasks

import app.model.AeroCategory
import app.model.AeroDocument
import app.model.Page
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.cybevel.ixdavan.IxdavanApp

/** The folder screen's document writes: a new document with its pages, a move and an import. */
@RunWith(RobolectricTestRunner::class)
class FolderViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as IxdavanApp
    private val sql get() = app.database.openHelper.writableDatabase

    private fun docsTitled(title: String) =
        sql.query("SELECT docId, catId, filePath FROM AeroDocument WHERE title = ? ORDER BY docId", arrayOf<Any?>(title)).use { c ->
            generateSequence { if (c.moveToNext()) Triple(c.getInt(0), c.getInt(1), c.getString(2)) else null }.toList()
        }

    private fun pagesOf(docId: Int) =
        sql.query("SELECT file_path FROM AeroPage WHERE docId = ? ORDER BY page_no", arrayOf<Any?>(docId)).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    @Test
    fun documentIsInsertedMovedAndImported() = runBlocking {
        val viewModel = FolderViewModel(app)
        viewModel.insertDocument(
            AeroDocument(title = "Lease", filePath = "/AD7", catId = 7, created = 1L),
            listOf(Page(pageNo = 1, filePath = "/AD7/1.jpg"), Page(pageNo = 2, filePath = "/AD7/2.jpg"))
        ).join()
        val (docId, catId, _) = docsTitled("Lease").single()
        assertEquals(7, catId)
        assertEquals(listOf("/AD7/1.jpg", "/AD7/2.jpg"), pagesOf(docId))

        val document = AeroDocument(docId = docId, title = "Lease", catId = 7)
        viewModel.moveDocument(document, AeroCategory(catId = 9), "/AD9/lease")
        assertEquals(listOf(Triple(docId, 9, "/AD9/lease")), docsTitled("Lease"))

        viewModel.importDocument(document, AeroCategory(catId = 11), "/AD11/lease")
        val copy = docsTitled("Lease").last()
        assertEquals(11, copy.second)
        assertEquals("/AD11/lease", copy.third)
        assertEquals(pagesOf(docId), pagesOf(copy.first))
    }
}
