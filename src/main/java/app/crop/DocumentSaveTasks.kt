package app.crop

import androidx.room.RoomDatabase
import app.binding.addpage.DaoAdapter
import app.binding.addpage.DaoStatement
import app.binding.addpage.EntityAdapter
import app.binding.addpage.awaitDao
import app.model.AeroDocument
import app.model.CapturedImage
import app.model.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.edit.EditingActivity

// The editor's save steps, in the form SaveDocumentTask and CreateDocumentTask name them.

/**
 * Reads the editor's pages afresh, in position order, into activity.pages, and gives each its file in
 * the document's folder (ExportPagesCoroutine sets pathCropped).
 */
class ShowEditingWork(private val activity: EditingActivity) {
    suspend fun invoke() {
        activity.pages = awaitDao<List<CapturedImage>> { activity.viewModel.repository.getAllCapturedImages(it) }
        ExportPagesCoroutine(activity).run()
    }
}

/** Writes the document's row (title, thumbnail, sync state and the rest) over the stored one. */
class UpdateDocumentTask(private val viewModel: FilterViewModel, private val document: AeroDocument) {
    suspend fun invoke() = withContext(Dispatchers.IO) {
        val repository = viewModel.repository
        (repository.database as RoomDatabase).runInTransaction(Runnable {
            (repository.firstDaoAdapter as DaoAdapter).handle(document)
        })
    }
}

/** Replaces the pages of document docId with pages, in one transaction. */
class ReplaceDocumentPagesTask(
    private val viewModel: FilterViewModel,
    private val docId: Int,
    private val pages: List<Page>
) {
    suspend fun invoke() = withContext(Dispatchers.IO) {
        val repository = viewModel.repository
        val database = repository.database as RoomDatabase
        database.runInTransaction(Runnable {
            (repository.secondStatement as DaoStatement).run(database, docId)
            (repository.secondEntityAdapter as EntityAdapter).insert(pages)
        })
    }
}
