package app.scanner

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.F_2
import app.binding.addpage.DocumentDao
import app.model.CapturedImage
import tech.cybevel.ixdavan.db.AppDatabase

/** The scanner's state: the captured pages (observed from the database) and the picked ones. */
class ScannerViewModel(application: Application) : AndroidViewModel(application) {

    val documentDao: DocumentDao = AppDatabase.getDatabase(application).documentDao()

    val pages = Pages(documentDao)

    val selectedPages = SelectedPages()

    /** The captured images in position order, re-read whenever the table changes. */
    class Pages(private val dao: DocumentDao) {
        private val live by lazy { dao.observeCapturedImages() }
        fun liveData(): k1.x_2 = live
    }

    /** The pages picked for the next step. */
    class SelectedPages {
        private val selection = F_2<List<CapturedImage>>()
        fun selectionLiveData(): F_2<List<CapturedImage>> = selection
    }
}
