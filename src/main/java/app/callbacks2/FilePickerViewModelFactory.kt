package app.callbacks2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the picker's view model for the application; kind 0 is the file picker's. */
class FilePickerViewModelFactory(private val application: Application, private val kind: Int) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FilePickerViewModel(application) as T
}
