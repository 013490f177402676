package fields

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.binding.addpage.TransactionCall
import app.binding.addpage.ViewHelper
import app.model.AeroField
import tech.cybevel.ixdavan.IxdavanApp

/** The add-field screen's view model: stores a new field or an edited one. */
class FieldViewModel(application: Application) : AndroidViewModel(application) {
    val fieldDao: ViewHelper = (application as IxdavanApp).database.folderDao()

    suspend fun insertField(field: AeroField) = R1.e_2.p(fieldDao.typeIds, TransactionCall(fieldDao, field, 0))

    suspend fun updateField(field: AeroField) = R1.e_2.p(fieldDao.typeIds, TransactionCall(fieldDao, field, 2))
}
