/*
 * Keeps the file picker's state: the picker config, a LiveData of fetched files, the file
 * selection and the running fetch job. fetchFiles queries MediaStore on the IO dispatcher for
 * files whose MIME type is one of config's types and builds them newest first. FetchFilesCoroutine
 * posts that result into filesLiveData. Three accessors return the same selection LiveData. It
 * must be assigned before any of them is read, just as config must be set before fetchFiles runs.
 */
package app.callbacks2

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.F_2
import app.filepicker.model.FetchStatus
import app.filepicker.model.FileItem
import app.filepicker.model.PickerConfig
import app.filepicker.model.PickerResult
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** The file picker's state: the config, the fetched files, the selection and the running fetch. */
class FilePickerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Held weakly; fetchFiles gives an empty list when it has been cleared.
     */
    private val contextRef = WeakReference(application.applicationContext)
    lateinit var config: PickerConfig

    /**
     * Starts as an empty FETCHED result before any query has run.
     */
    val filesLiveData = F_2(PickerResult(FetchStatus.FETCHED, ArrayList()))
    var fetchJob: Job? = null

    /**
     * The renamed getter leaves the JVM name getSelectedFiles to the explicit function below,
     * which would otherwise clash with it.
     */
    @get:JvmName("selectedFilesHolder")
    lateinit var selectedFiles: F_2<ArrayList<FileItem>>

    fun getSelectedFiles(): F_2<ArrayList<FileItem>> = selectedFiles

    fun selected(): F_2<ArrayList<FileItem>> = selectedFiles

    /** The selection, which the activity watches to show the done button. */
    fun getResultLiveData(): F_2<ArrayList<FileItem>> = selectedFiles

    /** The device's files whose MIME type is one of config.mimeTypes, newest first. */
    suspend fun fetchFiles(): ArrayList<FileItem> {
        if (contextRef.get() == null) return arrayListOf()
        return withContext(Dispatchers.IO) {
            val collection = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.MIME_TYPE
            )
            val types = config.mimeTypes
            // One placeholder per type, e.g. two types give "mime_type = ? OR mime_type = ?",
            // filled from the types array.
            val selection = types.joinToString(" OR ") { "${MediaStore.Files.FileColumns.MIME_TYPE} = ?" }
            // If the context is gone or the query gives no cursor, the elvis below throws
            // IOException; use closes the cursor either way.
            contextRef.get()?.contentResolver?.query(
                collection, projection, selection, types, SORT_ORDER
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)
                // Looked up without the throwing variant; a null bucket name becomes an empty
                // string in the loop.
                val bucketNameColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                val files = arrayListOf<FileItem>()
                while (cursor.moveToNext()) {
                    val bucketName = (if (!cursor.isNull(bucketNameColumn)) cursor.getString(bucketNameColumn) else null) ?: ""
                    files.add(
                        FileItem(
                            ContentUris.withAppendedId(collection, cursor.getLong(idColumn)),
                            cursor.getString(nameColumn),
                            cursor.getLong(bucketIdColumn),
                            bucketName,
                            cursor.getString(mimeColumn)
                        )
                    )
                }
                files
            } ?: throw IOException()
        }
    }

    companion object {
        const val SORT_ORDER = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
    }
}
