package app.cloud

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.binding.addpage.AddItemHolder
import app.binding.addpage.DocumentDao
import app.model.AeroTask
import java.util.concurrent.Callable
import tech.cybevel.ixdavan.IxdavanApp

class DocumentsViewModel(application: Application): AndroidViewModel(application) {

    val docDao: DocumentDao
    val accessDao: AddItemHolder
    val requestRepository: RequestRepository

    init {
        // The application must be IxdavanApp or the cast throws. Both DAOs come from the same
        // database.
        val database = (application as IxdavanApp).database
        docDao = database.templateDao()
        accessDao = database.syncDao()
        requestRepository = RequestRepository(accessDao)
    }

    /** The work status rows (AeroTask) of the cloud screens. */
    class RequestRepository(private val dao: AddItemHolder) {
        /** The latest status row of one kind of work (2: document restore), or null. */
        fun getByStatus(type: Int): LiveData<AeroTask?> {
            val db = dao.database as RoomDatabase
            return db.invalidationTracker.createLiveData(arrayOf("AeroTask"), false, Callable {
                db.query("SELECT * FROM AeroTask WHERE type=? ORDER BY startTime DESC LIMIT 1", arrayOf<Any?>(type)).use { c ->
                    if (!c.moveToFirst()) null else AeroTask(
                        c.getString(c.getColumnIndexOrThrow("uuid")),
                        c.getString(c.getColumnIndexOrThrow("statusText")),
                        c.getInt(c.getColumnIndexOrThrow("type")),
                        c.getInt(c.getColumnIndexOrThrow("status")),
                        c.getLong(c.getColumnIndexOrThrow("startTime"))
                    )
                }
            })
        }
    }
}
