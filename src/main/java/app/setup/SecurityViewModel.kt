/*
 * Owns the SecureDao taken from the app database and saves credentials in viewModelScope, off the
 * caller's thread. Each save first reads the AeroSecure row with key 0, then inserts or updates
 * through AuthRecordWriter depending on whether it exists. Every caller shown saves with key 0, so
 * PIN and pattern credentials share one row.
 */
package app.setup

import android.app.Application
import android.os.CancellationSignal
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.binding.addpage.AuthRecordLoader
import app.binding.addpage.AuthRecordWriter
import app.binding.addpage.SecureDao
import app.model.SecurityQuestion
import app.tables.q_2
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.IxdavanApp

class SecurityViewModel(application: Application) : AndroidViewModel(application) {
    val repository: SecureDao
    init {
        // The Application must be an IxdavanApp, or this cast throws ClassCastException.
        val db = (application as IxdavanApp).database()
        repository = db.secureDao()
    }
    // Inserts the credential when no row with key 0 exists yet, otherwise updates it
    fun saveCredential(security: SecurityQuestion) {
        viewModelScope.launch {
            // The lookup is fixed to key 0 and does not read security.key.
            val query = j5.b_2.d(0, "SELECT * from AeroSecure WHERE `key`=0")
            // A fresh CancellationSignal is created for each save, and nothing here cancels it.
            val signal = CancellationSignal()
            // AuthRecordLoader's result is cast to SecurityQuestion?, so null means no key-0 row.
            val existing = R1.e_2.q(
                repository.database as q_2,
                false,
                signal,
                AuthRecordLoader(repository, query, 0)
            ) as SecurityQuestion?
            if (existing == null) {
                R1.e_2.p(repository.database as q_2, AuthRecordWriter(repository, security, 0))
            } else {
                R1.e_2.p(repository.database as q_2, AuthRecordWriter(repository, security, 1))
            }
        }
    }
}
