/*
 * Gives the settings screen a DAO from the application's database. It writes a security question
 * through AuthRecordWriter on the IO dispatcher, launched in viewModelScope so the job is tied to
 * the view model's lifetime.
 */
package prefscreen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.binding.addpage.AuthRecordWriter
import app.binding.addpage.SecureDao
import app.model.SecurityQuestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.IxdavanApp

/** The settings screen's access to the lock record (AeroSecure, key 0). */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast requires the application object to be IxdavanApp; any other Application fails with
     * ClassCastException at construction.
     */
    val secureDao: SecureDao = (application as IxdavanApp).database.noteDao()

    fun update(security: SecurityQuestion): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) { AuthRecordWriter(secureDao, security, 1).call() }
    }

    fun updateSecurityQuestion(security: SecurityQuestion): Job = update(security)
}
