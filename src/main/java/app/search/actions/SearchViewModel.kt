/*
 * Search-screen view model that takes three DAOs from the app database and maps the current query
 * to a stream of hits. Writing to queryFlow switches resultsFlow to documentDao.search for the new
 * query. No search runs until something collects resultsFlow.
 */
package app.search.actions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import app.binding.addpage.DocumentDao
import app.binding.addpage.FileDao
import app.binding.addpage.UserDao
import app.flow.SearchHit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.db.AppDatabase

class SearchViewModel(
    application: Application,
    private val mSavedStateHandler: SavedStateHandle,
) : AndroidViewModel(application) {
    val documentDao: DocumentDao
    val categoryDao: FileDao
    val folderDao: UserDao
    /**
     * Starts as "", so the first collector gets the search for an empty query. Setting a value
     * equal to the current one emits nothing, so the search does not restart.
     */
    val queryFlow: MutableStateFlow<String?> = MutableStateFlow("")
    val resultsFlow: Flow<SearchHit>

    /** The saved state, where the search screen keeps the current query (put(value, key)). */
    val queryStore = QueryStore()

    inner class QueryStore {
        // The argument order is value then key, the reverse of SavedStateHandle.set.
        fun put(value: String?, key: String) = mSavedStateHandler.set(key, value)
    }

    init {
        // Throws ClassCastException if the Application is not IxdavanApp.
        val database = (application as IxdavanApp).database
        val appDatabase: AppDatabase = database
        // documentDao comes from templateDao(), categoryDao from fileDao() and folderDao from
        // userDao().
        val documentDao2 = appDatabase.templateDao()
        this.documentDao = documentDao2
        this.categoryDao = appDatabase.fileDao()
        this.folderDao = appDatabase.userDao()
        // Restart the search whenever the query changes
        this.resultsFlow = queryFlow.flatMapLatest { query -> documentDao.search(query) }
    }
}
