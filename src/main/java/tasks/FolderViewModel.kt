package tasks

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.binding.addpage.CategoryListQuery
import app.binding.addpage.DocumentQueryMapper
import app.category.DocumentViewModel
import app.category.updateDocumentTags
import tech.cybevel.ixdavan.cloud.updateDocument
import app.model.AeroCategory
import app.model.AeroDocument
import app.model.CapturedImage
import app.model.DocumentWithPages
import app.model.Page
import app.model.storage.FaqItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.IxdavanApp

/**
 * The folder screen's view model: the documents of one category (categoryId) a page at a time,
 * the captured images waiting to be filed, the categories to move or import into, and the writes
 * the folder screen makes (new, imported and moved documents, captured images).
 */
class FolderViewModel(application: Application) : DocumentViewModel(application) {
    private val database = (application as IxdavanApp).database

    /** The category shown; set by FolderActivity before it observes anything. */
    var categoryId = -1

    /** The document DAO (captured images, pages, documents). */
    val repository = database.templateDao()
    val documentsData = DocumentsData()
    val progressData = ProgressData()

    /** The search box's text, set as the user types. */
    val searchQuery: r6.m0 = r6.d0_2.b("")

    /** Picked images are handled once this job, a fresh [loadDocuments], has cleared the earlier captures. */
    val loadJob: Job get() = loadDocuments()

    /**
     * The category's documents whose title holds the search box's text, with their pages, newest
     * first, a page at a time (the list grows as it loads, no placeholders).
     */
    val documents: Flow<PagingData<Any>> = searchQuery.flatMapLatest { query ->
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            val sql = j5.b_2.d(2, "SELECT * FROM AeroDocument WHERE catId=? AND title LIKE '%' || ? || '%' ORDER BY created DESC")
            sql.B(1, categoryId.toLong())
            sql.i(2, query.toString())
            DocumentQueryMapper(repository, sql, database, arrayOf("AeroDocument", "AeroPage"), 0)
        }.flow
    }.cachedIn(viewModelScope)

    inner class DocumentsData {
        /** The captured images waiting to be filed, in position order. */
        fun observeDocuments() = repository.observeCapturedImages()

        /** The remote FAQ entries (Remote Config "faq"), or null when there are none. */
        fun observeChanges(): LiveData<List<FaqItem>?> {
            val faqJson = FirebaseRemoteConfig.getInstance().getString("faq")
            val items: List<FaqItem>? = if (faqJson.isBlank()) null
            else Gson().fromJson(faqJson, object : TypeToken<List<FaqItem>>() {}.type)
            return androidx.lifecycle.MutableLiveData(items?.takeIf { it.isNotEmpty() })
        }
    }

    inner class ProgressData {
        /** Every category, to move or import documents into. */
        fun observeProgress(): LiveData<List<AeroCategory>> = database.invalidationTracker.createLiveData(
            arrayOf("aerocategory"), false,
            Callable { CategoryListQuery(database.fileDao(), RoomSQLiteQuery.acquire("SELECT * FROM aerocategory ORDER BY `order`", 0), 0).call()!!.map { it.category } }
        )
    }

    /** Clears the captured images of an earlier session (home's refreshCategories) before new ones come in. */
    fun loadDocuments(): Job = refreshCategories()

    /** Stores a new document and its pages (DocumentDao's own transaction, as home's insert does). */
    fun insertDocument(document: AeroDocument, pages: List<Page>): Job = viewModelScope.launch { repository.updateDocumentTags(document, pages) }

    /**
     * Files the document itself under another category at its new path: ImportDocumentsTask has
     * already moved its files there (copyFileToCategory deletes the source folder).
     */
    suspend fun importDocument(document: AeroDocument, category: AeroCategory, path: String) =
        database.withTransaction(app.binding.addpage.ShowEditingWork(database.templateDao(), document, category, path, 0))

    /**
     * Adds a copy of the document and its pages under another category, at the timestamped copy
     * MoveDocumentsTask has made of its files, in one transaction (so the copy's new id is read on
     * the connection that inserted it).
     */
    suspend fun moveDocument(document: AeroDocument, category: AeroCategory, path: String) =
        database.withTransaction(app.binding.addpage.ShowEditingWork(database.templateDao(), document, category, path, 1))

    /** Writes an edited document (e.g. its sync status) back over its row. */
    fun updateDocument(document: AeroDocument): Job = viewModelScope.launch { repository.updateDocument(document) }

    /** Renames a document: writes its new title and sync status back over its row. */
    fun saveItem(document: AeroDocument): Job = updateDocument(document)

    /** Stores a captured image (a picked or scanned page waiting to be filed). */
    suspend fun addCapturedImage(image: CapturedImage) = withContext(Dispatchers.IO) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO capturedimage (pathOriginal, cropped, position, pathCropped) VALUES (?, ?, ?, ?)",
            arrayOf<Any?>(image.pathOriginal, if (image.isCropped) 1 else 0, image.position, image.pathCropped)
        )
    }
}
