/*
 * Deletes a captured image's row by id with raw SQL on the writable database, inside a Room
 * transaction and on the IO dispatcher.
 */
package preview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.model.CapturedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.db.AppDatabase

/** The captured-page preview: deletes the page's row. */
class PreviewViewModel(application: Application) : AndroidViewModel(application) {
    private val database = AppDatabase.getDatabase(application)

    suspend fun deleteCapturedImage(image: CapturedImage) {
        withContext(Dispatchers.IO) {
            database.runInTransaction {
                // The id is bound as an argument rather than written into the SQL, and only the
                // table row is removed here.
                database.openHelper.writableDatabase.execSQL("DELETE FROM capturedimage WHERE id = ?", arrayOf<Any>(image.id))
            }
        }
    }
}
