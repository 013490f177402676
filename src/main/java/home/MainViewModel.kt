package home

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.binding.addpage.AuthRecordWriter
import app.category.DocumentViewModel
import app.category.deleteCache
import app.model.AeroCategory
import app.model.AeroDocument
import app.model.Page
import app.model.SecurityQuestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.IxdavanApp

/**
 * The home screen's view model: the category view model with the repositories and jobs the home
 * screen reaches through getMainViewModel().
 */
class MainViewModel(application: Application) : DocumentViewModel(application) {
    private val database = (application as IxdavanApp).database
    val tagRepository = database.settingsDao()
    val documentRepository = database.templateDao()
    // The background task rows (AeroTask): the home screen observes the latest one (type 2)
    val categoryRepository = database.syncDao()
    val noteRepository = database.tagDao()
    val imageCache = database.templateDao()

    // Whether the user has bought premium; read at start (ViewModelInitJob) and by isPremium
    var premium = false

    /** Writes the lock record (key 0) back, e.g. new lastAuthed or wrong-attempt counters. */
    fun updateSecure(security: SecurityQuestion): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) { AuthRecordWriter(secureDao, security, 1).call() }
    }

    fun updateSecurityQuestion(security: SecurityQuestion): Job = updateSecure(security)

    /** Stores a new document with its pages (as updateCategories does for a scanned one). */
    fun insertDocument(document: AeroDocument, pages: List<Page>): Job = updateCategories(document, pages)

    /** Deletes a category (app.category's deleteCache). */
    suspend fun deleteCategory(category: AeroCategory) = deleteCache(category)

    suspend fun getAllCategories(): List<AeroCategory> = loadCategories() as List<AeroCategory>

    /** Documents whose sync has not finished. */
    suspend fun syncStatus() = documentRepository.getUnsyncedDocuments()

    /** Reads the purchase flag and clears an earlier session's captures; the scanner opens once the job completes. */
    fun isPremium(): Job = viewModelScope.launch { readPremium(); refreshCategories().join() }

    fun readPremium() {
        premium = PreferenceManager.getDefaultSharedPreferences(getApplication()).getBoolean("premium", false)
    }

    /** Clears the captured images of an earlier session before new ones are scanned in. */
    fun launchScan(): Job = refreshCategories()
}
