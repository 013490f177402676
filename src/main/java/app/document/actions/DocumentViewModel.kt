/*
 * Exposes one document's data to the UI as observable queries and writes edits back. The four DAOs
 * are taken from the application's database at construction. The observe methods build bound SQL
 * queries and register each one with the database together with the names of the tables it reads.
 * documentLiveData and fieldsLiveData follow the DOC_ID saved-state value, and saveItem launches
 * the suspend update in viewModelScope.
 */
package app.document.actions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.E_2
import androidx.lifecycle.Q_2
import androidx.lifecycle.T_2
import androidx.lifecycle.viewModelScope
import app.binding.addpage.DocumentDao
import app.binding.addpage.DocumentQueryTask
import app.binding.addpage.FragmentHost
import app.binding.addpage.TagListLoader
import app.binding.addpage.TagRepository
import app.binding.addpage.ViewHelper
import j5.b_2
import app.tables.q_2
import app.tables.TrackingLiveData
import kotlinx.coroutines.launch
import app.model.AeroDocument
import tech.cybevel.ixdavan.cloud.updateDocument
import tech.cybevel.ixdavan.IxdavanApp

class DocumentViewModel(
    application: Application,
    val savedStateHandle: Q_2
) : AndroidViewModel(application) {

    val documentDao: DocumentDao
    val tagDao: TagRepository
    val pageDao: FragmentHost
    val categoryDao: ViewHelper

    init {
        // The application must be an IxdavanApp, or the cast throws ClassCastException during
        // construction.
        val database = (application as IxdavanApp).database
        documentDao = database.templateDao()
        tagDao = database.settingsDao()
        pageDao = database.formDao()
        categoryDao = database.folderDao()
    }

    fun observeDocument(documentId: Int): TrackingLiveData {
        val dao = documentDao
        // GROUP BY docId with LIMIT 1 collapses the join's extra rows for each tag and page into
        // one document row. The first argument of b_2.d equals the number of ? placeholders: 1
        // here, 0 in observeTags.
        val query = b_2.d(
            1,
            "SELECT AeroDocument.* FROM AeroDocument LEFT JOIN AeroCategory ON AeroDocument.catId=AeroCategory.catId  LEFT JOIN DocTagCrossRef ON AeroDocument.docId=DocTagCrossRef.docId  LEFT JOIN AeroTag ON DocTagCrossRef.tagId=AeroTag.tagId  LEFT JOIN AeroPage ON AeroDocument.docId=AeroPage.docId WHERE AeroDocument.docId==? GROUP BY AeroDocument.docId LIMIT 1"
        )
        // SQL arguments are numbered from one, so index 1 binds documentId to the only
        // placeholder.
        query.B(1, documentId.toLong())
        // The array names all five tables the join reads, not only AeroDocument.
        return (dao.database as q_2).e.b(
            arrayOf("DocTagCrossRef", "AeroTag", "AeroPage", "AeroCategory", "AeroDocument"),
            true,
            DocumentQueryTask(dao, query, 1)
        )
    }

    fun observeTags(): TrackingLiveData {
        val dao = tagDao
        val query = b_2.d(0, "SELECT * FROM aerotag")
        return (dao.database as q_2).e.b(arrayOf("aerotag"), false, TagListLoader(dao, query, 2))
    }

    /**
     * DOC_ID defaults to -1 when nothing is stored. For that value the mapping yields null instead
     * of a page query, so no lookup runs for a missing id.
     */
    val documentLiveData: E_2<Any?> = T_2.k(
        savedStateHandle.getLiveData<Int>("DOC_ID", -1)
    ) { documentId: Int ->
        if (documentId != -1) {
            documentDao.observePages(documentId)
        } else {
            null
        }
    }
    val fieldsLiveData: E_2<Any?> = T_2.k(
        savedStateHandle.getLiveData<Int>("DOC_ID", -1)
    ) { documentId: Int ->
        if (documentId != -1) {
            val dao = documentDao
            // The query here is built fresh each time DOC_ID changes. An id of 7, for example,
            // binds 7 and registers the query against AeroField only.
            val query = b_2.d(1, "SELECT * FROM AeroField WHERE docId=?")
            query.B(1, documentId.toLong())
            (dao.database as q_2).e.b(arrayOf("AeroField"), false, DocumentQueryTask(dao, query, 5))
        } else {
            null
        }
    }

    /** Writes the edited document back over its row. */
    suspend fun updateItemSuspend(item: AeroDocument) = documentDao.updateDocument(item)

    /**
     * The caller gets no result or completion signal. The write runs in viewModelScope and is
     * cancelled with it when the ViewModel is cleared.
     */
    fun saveItem(item: AeroDocument) {
        viewModelScope.launch {
            updateItemSuspend(item)
        }
    }
}
