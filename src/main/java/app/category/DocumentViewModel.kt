/*
 * Holds the DAOs of the app database for UI code and for the top-level suspend helpers in this
 * package. The init block takes each DAO from IxdavanApp's appDatabase and then builds a paged
 * stream, cached in viewModelScope, in uiState. Methods that return a Job run their work in
 * viewModelScope, so it is cancelled when the view model is cleared. loadCategories instead
 * suspends in the caller's coroutine.
 */
package app.category

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.binding.addpage.AppDao
import app.binding.addpage.AddItemHolder
import app.binding.addpage.DocumentDao
import app.binding.addpage.MatrixPointPair
import app.binding.addpage.SecureDao
import app.binding.addpage.TagRepository
import app.model.BookmarkRequest
import app.model.SecurityQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.IxdavanApp

open class DocumentViewModel(application: Application) : AndroidViewModel(application) {
    val documentDao: DocumentDao
    val categoryDao: AppDao
    val secureDao: SecureDao
    val settingsDao: AddItemHolder
    val bookmarkDao: TagRepository
    val tagDao: MatrixPointPair
    val uiState: Flow<androidx.paging.PagingData<Any>>

    init {
        // The cast requires the Application to be IxdavanApp; any other Application class throws
        // ClassCastException while the view model is built.
        val database = (application as IxdavanApp).appDatabase
        this.documentDao = database.templateDao()
        this.categoryDao = database.fileDao()
        this.secureDao = database.noteDao()
        this.settingsDao = database.syncDao()
        // bookmarkDao holds the result of settingsDao(), typed as TagRepository; match each field
        // to its DAO by the assignment, not by name.
        this.bookmarkDao = database.settingsDao()
        this.tagDao = database.tagDao()
        // Paged document stream, cached in the view model's scope
        this.uiState = Z0.J_2.a(
            Z0.j0_2(
                Z0.N0_2(app.data.initializer.DispatchLambda(this, 9), null),
                null,
                Z0.O0_2()
            ).f,
            viewModelScope
        )
    }

    /**
     * Returns at once. The Job lets callers wait for moveItemsTask or cancel it.
     */
    fun updateCategories(
        bookmarkRequest: BookmarkRequest,
        authStatusRecord: List<DocumentRecord>
    ) = viewModelScope.launch {
        moveItemsTask(this@DocumentViewModel, bookmarkRequest, authStatusRecord)
    }

    fun refreshCategories() = viewModelScope.launch {
        deleteCaptureFilesTask(this@DocumentViewModel)
    }

    /**
     * Not launched, so callers must already be in a coroutine; they get the DAO result straight
     * back.
     */
    suspend fun loadCategories() = categoryDao.getAllCategories()

    /**
     * Fire-and-forget insert; the returned Job is the only handle on its completion or failure.
     */
    fun runSecureAction(aeroSecure: SecurityQuestion) = viewModelScope.launch {
        secureDao.insertSecurity(aeroSecure)
    }

}
