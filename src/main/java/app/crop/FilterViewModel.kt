package app.crop

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.E_2
import androidx.lifecycle.F_2
import androidx.lifecycle.Q_2
import androidx.lifecycle.T_2
import androidx.lifecycle.viewModelScope
import app.binding.addpage.DocumentDao
import app.binding.addpage.awaitDao
import app.dispatch2.LambdaDispatcher
import app.model.CapturedImage
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.IxdavanApp

class FilterViewModel(
    application: Application,
    mSavedStateHandler: Q_2
) : AndroidViewModel(application), CropRepository {

    val repository: DocumentDao

    val presets: E_2<List<String>>

    val filterState: F_2<Int>

    init {
        // Throws ClassCastException unless the application is an IxdavanApp.
        repository = (application as IxdavanApp).database.documentDao()

        presets = T_2.k(mSavedStateHandler.getLiveData<String>("mutltipath"), LambdaDispatcher(this, 17))

        filterState = F_2()
    }

    /**
     * Returns the Job so the caller can join or cancel it; this runs setVignetteJob, not
     * saveFilterJob.
     */
    fun applyPresetAsync(preset: CapturedImage): Job =
        viewModelScope.launch { saveImageJob(this@FilterViewModel, preset) }

    /**
     * Fire and forget, and cancelled with viewModelScope when the ViewModel is cleared.
     */
    fun applyPreset(preset: CapturedImage) {
        viewModelScope.launch {
            saveFilterJob(this@FilterViewModel, preset)
        }
    }

    /** What [presets] switches to for the screen's folder: the filter screen's preset names. */
    val source = PresetSource()

    class PresetSource {
        fun load(): androidx.lifecycle.LiveData<List<String>> =
            androidx.lifecycle.MutableLiveData(tech.cybevel.ixdavan.ui.edit.FilterActivity.filterNames.toList())
    }

    val filterResult = F_2<FilterResult>()

    val orderResult = F_2<FilterResult>()

    val loading = F_2<Boolean>()

    fun endLoader() = loading.postValue(false)

    /** Reloads the pages after one document's pages were edited on another screen. */
    val documentRefresh = DocumentRefresh()

    inner class DocumentRefresh {
        fun update(docId: Int) = loadImages()
    }

    /** Reads the captured pages in position order and hands them to done. */
    fun loadImages(done: ((List<CapturedImage>) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val images = awaitDao<List<CapturedImage>> { repository.getAllCapturedImages(it) }
            done?.invoke(images)
            endLoader()
        }
    }

    /** Deletes the captured page row uid and its file at path (relative to the app's files). */
    fun removeImage(path: String?, count: Int, uid: Int, done: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (path != null) java.io.File(getApplication<Application>().getExternalFilesDir(null), path).delete()
            // In a Room transaction, so the editor's observed page list hears of the delete
            (repository.database as RoomDatabase).runInTransaction { (repository.database as RoomDatabase).openHelper.writableDatabase
                .delete("capturedimage", "id = ?", arrayOf<Any>(uid)) }
            done()
        }
    }

    /** Saves each new page, then copies its picked image to the page's file, and calls done. */
    fun addNewImages(images: List<Pair<CapturedImage, android.net.Uri?>>, done: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val app = getApplication<Application>()
            images.forEach { (page, uri) ->
                app.contentResolver.openInputStream(uri ?: return@forEach)?.use { input ->
                    java.io.File(app.getExternalFilesDir(null), page.pathOriginal!!).outputStream().use { input.copyTo(it) }
                }
                awaitDao<Any?> { repository.insertDocument(page, it) }
            }
            done()
        }
    }

    fun savePage(page: CapturedImage) = applyPreset(page)

    fun updatePage(page: CapturedImage) = applyPreset(page)

    override fun save(image: CapturedImage) = applyPreset(image)
}
