package app.cloud

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.binding.addpage.AddItemHolder
import app.binding.addpage.DocumentDao
import tech.cybevel.ixdavan.IxdavanApp

class DocumentsViewModel(application: Application): AndroidViewModel(application) {

    val docDao: DocumentDao
    val accessDao: AddItemHolder

    init {
        // The application must be IxdavanApp or the cast throws. Both DAOs come from the same
        // database.
        val database = (application as IxdavanApp).database
        docDao = database.templateDao()
        accessDao = database.syncDao()
    }
}
