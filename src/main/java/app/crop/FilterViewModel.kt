package app.crop

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.E_2
import androidx.lifecycle.F_2
import androidx.lifecycle.Q_2
import androidx.lifecycle.T_2
import androidx.lifecycle.viewModelScope
import app.binding.addpage.DocumentDao
import app.dispatch2.LambdaDispatcher
import app.model.CapturedImage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.IxdavanApp

class FilterViewModel(
    application: Application,
    mSavedStateHandler: Q_2
) : AndroidViewModel(application), CropRepository {

    val repository: DocumentDao

    val presets: E_2<List<String>>

    val filterState: F_2<String>

    init {
        // Throws ClassCastException unless the application is an IxdavanApp.
        repository = (application as IxdavanApp).appComponent().documentDao()

        presets = T_2.k(mSavedStateHandler.b(), LambdaDispatcher(this, 17))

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

    override fun save(image: CapturedImage) = applyPreset(image)
}
