package app.folder.tasks

import androidx.room.RoomDatabase
import app.binding.addpage.DocumentDao
import app.category.readAll
import app.category.toPage
import app.model.CapturedImage
import app.model.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.FolderViewModel

// The folder screen's reads on the document DAO, and its captured-image write.

/** How many captured images are stored: the next free position. */
suspend fun DocumentDao.loadCounter(): Int = withContext(Dispatchers.IO) {
    (database as RoomDatabase).query("SELECT COUNT(*) FROM capturedimage", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
}

/** A document's pages in page order. */
suspend fun DocumentDao.loadPages(docId: Int): List<Page> = withContext(Dispatchers.IO) {
    (database as RoomDatabase).readAll("SELECT * FROM AeroPage WHERE docId=? ORDER BY page_no", arrayOf<Any?>(docId)) { toPage() }
}

/** Stores a captured image through the folder's view model. */
suspend fun addCapturedImage(viewModel: FolderViewModel, image: CapturedImage) = viewModel.addCapturedImage(image)
