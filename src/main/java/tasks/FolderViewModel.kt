package tasks

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.category.readAll
import app.category.toCategory
import app.category.toDocument
import app.category.toPage
import app.category.values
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
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.IxdavanApp

/**
 * The folder screen's view model: the documents of one category (categoryId) a page at a time,
 * the captured images waiting to be filed, the categories to move or import into, and the writes
 * the folder screen makes (new, imported and moved documents, captured images).
 */
class FolderViewModel(application: Application) : AndroidViewModel(application) {
    private val database = (application as IxdavanApp).database

    /** The category shown; set by FolderActivity before it observes anything. */
    var categoryId = -1

    /** The document DAO (captured images, pages, documents). */
    val repository = database.templateDao()
    val documentsData = DocumentsData()
    val progressData = ProgressData()

    /** The search box's text, set as the user types. */
    val searchQuery: r6.m0 = r6.d0_2.b("")

    /** The last document (re)load; work on picked images waits for it. */
    var loadJob: Job = CompletableDeferred(Unit)

    /** The category's documents with their pages, newest first, a page at a time. */
    val documents: Flow<PagingData<Any>> =
        Pager(PagingConfig(pageSize = 20)) { DocumentsSource(database, categoryId) }
            .flow.cachedIn(viewModelScope)

    inner class DocumentsData {
        /** The captured images waiting to be filed, in position order. */
        fun observeDocuments(): LiveData<List<CapturedImage>> = database.invalidationTracker.createLiveData(
            arrayOf("capturedimage"), false,
            Callable {
                database.readAll("SELECT * FROM capturedimage ORDER BY position", emptyArray()) {
                    CapturedImage(
                        getInt(getColumnIndexOrThrow("id")), getString(getColumnIndexOrThrow("pathOriginal")),
                        getInt(getColumnIndexOrThrow("cropped")) != 0, getInt(getColumnIndexOrThrow("position")),
                        getString(getColumnIndexOrThrow("pathCropped"))
                    )
                }
            }
        )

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
            Callable { database.readAll("SELECT * FROM aerocategory ORDER BY `order`", emptyArray()) { toCategory() } }
        )
    }

    /** Makes the document list and the observed queries read the tables again. */
    fun loadDocuments(): Job = viewModelScope.launch(Dispatchers.IO) {
        database.invalidationTracker.refreshVersionsSync()
    }.also { loadJob = it }

    /** Stores a new document and its pages. */
    fun insertDocument(document: AeroDocument, pages: List<Page>): Job = viewModelScope.launch(Dispatchers.IO) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            val docId = db.insert("AeroDocument", SQLiteDatabase.CONFLICT_REPLACE, document.values())
            for (page in pages) {
                db.execSQL(
                    "INSERT INTO AeroPage (docId, page_no, file_path) VALUES (?, ?, ?)",
                    arrayOf<Any?>(docId, page.pageNo, page.filePath)
                )
            }
        }
    }

    /**
     * Adds a copy of the document and its pages under another category, at its copied path, in one
     * transaction (so the copy's new id is read on the connection that inserted it).
     */
    suspend fun importDocument(document: AeroDocument, category: AeroCategory, path: String) =
        database.withTransaction(app.binding.addpage.ShowEditingWork(database.templateDao(), document, category, path, 1))

    /** Files the document itself under another category, at its moved path, in one transaction. */
    suspend fun moveDocument(document: AeroDocument, category: AeroCategory, path: String) =
        database.withTransaction(app.binding.addpage.ShowEditingWork(database.templateDao(), document, category, path, 0))

    /** Stores a captured image (a picked or scanned page waiting to be filed). */
    /** Writes an edited document (e.g. its sync status) back over its row. */
    fun updateDocument(document: AeroDocument): Job = viewModelScope.launch { repository.updateDocument(document) }

    /** Renames a document: writes its new title and sync status back over its row. */
    fun saveItem(document: AeroDocument): Job = updateDocument(document)

    suspend fun addCapturedImage(image: CapturedImage) = withContext(Dispatchers.IO) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO capturedimage (pathOriginal, cropped, position, pathCropped) VALUES (?, ?, ?, ?)",
            arrayOf<Any?>(image.pathOriginal, if (image.isCropped) 1 else 0, image.position, image.pathCropped)
        )
    }

    /** One category's documents, newest first, each with its pages; reloads when the tables change. */
    private class DocumentsSource(private val database: RoomDatabase, private val catId: Int) :
        PagingSource<Int, Any>() {
        private val observer = object : InvalidationTracker.Observer(arrayOf("AeroDocument", "AeroPage")) {
            override fun onInvalidated(tables: Set<String>) = invalidate()
        }

        init {
            database.invalidationTracker.addWeakObserver(observer)
        }

        override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
            state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = withContext(Dispatchers.IO) {
            val offset = params.key ?: 0
            val limit = params.loadSize
            val rows = database.readAll(
                "SELECT * FROM AeroDocument WHERE catId=? ORDER BY created DESC LIMIT ? OFFSET ?", arrayOf<Any?>(catId, limit, offset)
            ) { toDocument() }.map { document ->
                DocumentWithPages(
                    document,
                    database.readAll("SELECT * FROM AeroPage WHERE docId=? ORDER BY page_no", arrayOf<Any?>(document.docId)) { toPage() }
                )
            }
            LoadResult.Page(rows, if (offset == 0) null else maxOf(0, offset - limit), if (rows.size < limit) null else offset + rows.size)
        }
    }
}
