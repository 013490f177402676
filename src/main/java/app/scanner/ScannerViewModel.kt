package app.scanner

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.F_2
import app.binding.addpage.DocumentDao
import androidx.lifecycle.viewModelScope
import app.model.AeroCategory
import app.model.CapturedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

    /**
     * The categories the scanned pages can be filed under, offered when the scanner was opened
     * without one; read once, off the main thread.
     */
    inner class SelectedPages {
        private val selection = F_2<List<AeroCategory>>()

        init {
            viewModelScope.launch(Dispatchers.IO) {
                val db = AppDatabase.getDatabase(getApplication()).openHelper.readableDatabase
                val categories = ArrayList<AeroCategory>()
                db.query("SELECT * FROM aerocategory").use { c ->
                    while (c.moveToNext()) {
                        categories.add(
                            AeroCategory(
                                c.getInt(c.getColumnIndexOrThrow("catId")), c.getString(c.getColumnIndexOrThrow("title")),
                                c.getString(c.getColumnIndexOrThrow("sub_title")), c.getInt(c.getColumnIndexOrThrow("parent")),
                                c.getInt(c.getColumnIndexOrThrow("order")), c.getInt(c.getColumnIndexOrThrow("active")) != 0,
                                c.getInt(c.getColumnIndexOrThrow("built_in")) != 0, c.getInt(c.getColumnIndexOrThrow("base_color")),
                                c.getInt(c.getColumnIndexOrThrow("locked")) != 0
                            )
                        )
                    }
                }
                selection.postValue(categories)
            }
        }

        fun selectionLiveData(): F_2<List<AeroCategory>> = selection
    }
}
