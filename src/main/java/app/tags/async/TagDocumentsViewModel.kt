/*
 * Both DAOs are taken from the application's database when the view model is built. searchResults
 * is derived from searchQuery through a TagSearchLambda, and updateDocument runs a DAO update in
 * the view model's scope.
 */
package app.tags.async

import tech.cybevel.ixdavan.cloud.updateDocument
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.binding.addpage.AppDao
import app.binding.addpage.DocumentDao
import app.model.AeroDocument
import app.model.Tag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import r6.d0_2
import tech.cybevel.ixdavan.IxdavanApp

class TagDocumentsViewModel(application: Application) : AndroidViewModel(application) {
    var uiState: Tag = Tag()
    val repository: DocumentDao
    val localDao: AppDao

    val searchQuery = d0_2.b("")
    /**
     * Declared after searchQuery so that it is initialised first; TagSearchLambda receives this
     * before init assigns repository and localDao.
     */
    val searchResults = d0_2.r(searchQuery, TagSearchLambda(this))
    init {
        // The application must be an IxdavanApp or this cast throws; both DAOs come from its
        // single database.
        val db = (application as IxdavanApp).database
        repository = db.templateDao()
        localDao = db.fileDao()
    }

    /**
     * Returns the launched Job so callers can join or cancel it; viewModelScope cancels the update
     * when the view model is cleared.
     */
    fun updateDocument(document: AeroDocument): Job {
        return viewModelScope.launch { repository.updateDocument(document) }
    }

}
