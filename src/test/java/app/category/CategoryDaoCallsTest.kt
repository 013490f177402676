package app.category

import app.folder.tasks.loadCounter
import app.folder.tasks.loadPages
import app.model.AeroCategory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.cybevel.ixdavan.IxdavanApp

/** The category rows the home and folder screens write and read, and the folder's page reads. */
@RunWith(RobolectricTestRunner::class)
class CategoryDaoCallsTest {
    private val db = (RuntimeEnvironment.getApplication() as IxdavanApp).database

    @Test
    fun categoryIsStoredRenamedAndDeleted() = runBlocking {
        val id = db.templateDao().saveDocument(AeroCategory(title = "Bills", order = 3, baseColor = 5, locked = true)).toInt()
        val stored = db.fileDao().getAllCategories().single { it.catId == id }
        assertEquals(AeroCategory(id, "Bills", null, 0, 3, false, false, 5, true), stored)

        db.fileDao().categoryQuery(stored.copy(title = "Receipts", subTitle = "2026"))
        val renamed = db.fileDao().getAllCategories().single { it.catId == id }
        assertEquals("Receipts", renamed.title)
        assertEquals("2026", renamed.subTitle)

        db.templateDao().deleteDocument(renamed)
        assertTrue(db.fileDao().getAllCategories().none { it.catId == id })
    }

    @Test
    fun pagesComeInPageOrderAndCapturesAreCounted() = runBlocking {
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO AeroPage (docId, page_no, file_path) VALUES (?, ?, ?)", arrayOf<Any?>(41, 2, "/b.jpg"))
        sql.execSQL("INSERT INTO AeroPage (docId, page_no, file_path) VALUES (?, ?, ?)", arrayOf<Any?>(41, 1, "/a.jpg"))
        sql.execSQL("INSERT INTO AeroPage (docId, page_no, file_path) VALUES (?, ?, ?)", arrayOf<Any?>(42, 1, "/c.jpg"))
        assertEquals(listOf("/a.jpg", "/b.jpg"), db.templateDao().loadPages(41).map { it.filePath })

        val before = db.templateDao().loadCounter()
        sql.execSQL("INSERT INTO capturedimage (pathOriginal, cropped, position) VALUES (?, 0, ?)", arrayOf<Any?>("/Captures/x.jpg", before))
        assertEquals(before + 1, db.templateDao().loadCounter())
    }
}
