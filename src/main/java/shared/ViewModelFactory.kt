package shared

import android.app.Application
import androidx.lifecycle.ViewModelProvider

/** Makes the pickers' view models, which take the application; [kind] tells the callers apart. */
class ViewModelFactory(application: Application, val kind: Int) : ViewModelProvider.AndroidViewModelFactory(application)
