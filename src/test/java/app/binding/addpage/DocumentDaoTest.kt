/*
 * Exercises the document DAO on the database the running app opens. Each test writes rows with raw
 * SQL through the open helper, calls DAO methods, and checks what they read or changed. Tags load
 * through the junction table, pages are read per document, and an update replaces one document's
 * pages.
 */
package app.binding.addpage

import app.model.AeroDocument
import app.model.AeroTag
import app.model.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.cybevel.ixdavan.IxdavanApp

/** The rules of DocumentDao that the document jobs rest on, through the database the app opens. */
@RunWith(RobolectricTestRunner::class)
class DocumentDaoTest {
    private val database = (RuntimeEnvironment.getApplication() as IxdavanApp).database
    private val dao = database.documentDao()

    /**
     * execSQL binds args to the question marks in order, so callers pass one value per
     * placeholder.
     */
    private fun sql(statement: String, vararg args: Any) =
        database.openHelper.writableDatabase.execSQL(statement, args)

    private fun addPage(docId: Int, pageNo: Int, path: String) =
        sql("INSERT INTO AeroPage (docId, page_no, file_path) VALUES (?, ?, ?)", docId, pageNo, path)

    @Test
    fun tagsLoadThroughTheJunctionForEachDocument() {
        sql("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, ?)", 11, "tax", 0)
        sql("INSERT INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, ?)", 12, "home", 1)
        sql("INSERT INTO DocTagCrossRef (docId, tagId) VALUES (?, ?)", 101, 11)
        sql("INSERT INTO DocTagCrossRef (docId, tagId) VALUES (?, ?)", 101, 12)
        sql("INSERT INTO DocTagCrossRef (docId, tagId) VALUES (?, ?)", 102, 12)
        // Ids 101 to 103 each go in with an empty list before loadTags runs. Afterwards titles
        // reads each id's list back, and 103, which has no junction row, must still be empty.
        val keys = U.f_2()
        for (docId in 101L..103L) keys.i(docId, ArrayList<Any?>())
        runBlocking(Dispatchers.IO) { dao.loadTags(keys) }
        // Sorting makes the check independent of the order in which junction rows come back.
        fun titles(docId: Long) = (keys.f(docId, null) as List<*>).map { (it as AeroTag).title.orEmpty() }.sorted()
        assertEquals(listOf("home", "tax"), titles(101))
        assertEquals(listOf("home"), titles(102))
        assertEquals(emptyList<String>(), titles(103))
    }

    @Test
    fun pagesOfOneDocumentComeInPageOrder() {
        // Pages are inserted out of order and mixed with another document's. The result therefore
        // shows both the filter on docId 201 and the ordering by page_no.
        addPage(201, 2, "b.jpg")
        addPage(202, 1, "other.jpg")
        addPage(201, 1, "a.jpg")
        val pages = runBlocking { awaitDao<List<Page>> { dao.getPages(201, it) } }
        assertEquals(listOf("a.jpg", "b.jpg"), pages.map { it.filePath })
    }

    @Test
    fun updatingADocumentPutsTheGivenPagesInPlaceOfItsOwn() {
        sql("INSERT INTO AeroDocument (docId, title, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) " +
            "VALUES (?, ?, 0, 1, 0, 0, 0, 0)", 301, "old")
        addPage(301, 1, "old1.jpg")
        addPage(301, 2, "old2.jpg")
        // Document 302's page shows that the replacement touches only the updated document.
        addPage(302, 1, "kept.jpg")
        val document = AeroDocument(docId = 301, title = "new", catId = 1)
        runBlocking { awaitDao<Any?> { dao.updateDocumentTags(document, listOf(Page(docId = 301, pageNo = 1, filePath = "new.jpg")), it) } }
        assertEquals(listOf("new.jpg"), runBlocking { awaitDao<List<Page>> { dao.getPages(301, it) } }.map { it.filePath })
        assertEquals(listOf("kept.jpg"), runBlocking { awaitDao<List<Page>> { dao.getPages(302, it) } }.map { it.filePath })
        // The document row itself must be rewritten too, so its title changes from old to new.
        assertEquals("new", runBlocking { awaitDao<AeroDocument?> { dao.getDocument(301, it) } }?.title)
    }
}
