/*
 * Holds the list screen's DAOs and a paging flow driven by the search query. Each new query value
 * builds a fresh Pager over getAllSecrets for that text. cachedIn keeps the loaded pages in
 * viewModelScope, so collectors share them and they survive configuration changes. updateSecret
 * and deleteSecret run their DAO writes in that same scope.
 */
package secret.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.binding.addpage.AddItemHolder
import app.binding.addpage.CategoryPopupMenu
import app.cloud.DocumentsViewModel.RequestRepository
import app.model.Secret
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.IxdavanApp

class SecretListViewModel(application: Application, mSavedStateHandler: SavedStateHandle) : AndroidViewModel(application) {

    val secretDao: CategoryPopupMenu
    val itemDao: AddItemHolder
    val repository: RequestRepository

    /**
     * Starts as an empty string, and assigning a new value starts a new search.
     */
    val query: MutableStateFlow<String>

    val secretFlow: Flow<PagingData<Secret>>

    init {
        val db = (application as IxdavanApp).database
        secretDao = db.attachmentDao()
        itemDao = db.syncDao()
        repository = RequestRepository(itemDao)
        query = MutableStateFlow("")
        // flatMapLatest drops the previous Pager when the query changes, so only the newest search
        // emits.
        secretFlow = query.flatMapLatest {
            // 20 items are loaded per page, at most 200 are held before old pages are dropped, and
            // unloaded rows get no null placeholders.
            newQuery -> Pager(PagingConfig(pageSize = 20, maxSize = 200, enablePlaceholders = false), null,
            secretDao.getAllSecrets(newQuery.toString()).asPagingSourceFactory())
                .flow
        }.cachedIn(viewModelScope)
    }

    fun updateSecret(item: Secret) {
        viewModelScope.launch {
            secretDao.update(item)
        }
    }

    /** Deletes the secret (the swipe and the detail's delete action), in the view model's scope. */
    fun deleteSecret(item: Secret) {
        viewModelScope.launch {
            // The qualified name calls the top-level function rather than this member, which would
            // call itself.
            secret.list.deleteSecret(this@SecretListViewModel, item)
        }
    }

}
