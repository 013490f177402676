/*
 * Queries MediaStore for images on the IO dispatcher, newest first, and turns each row into an
 * Image with its content URI, display name and bucket id and name. The application context is held
 * only weakly: loadImages returns an empty list when it is already gone, and throws IOException
 * when the query yields no cursor. The view model also holds the loaded-result holder, the loading
 * Job, the picker config and the selected-images LiveData; the lateinit ones must be assigned
 * before they are read.
 */
package app.imagepicker

import android.app.Application
import android.content.ContentUris
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.MediaStore

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.F_2
import androidx.lifecycle.MutableLiveData

import java.io.IOException
import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import tech.cybevel.imagepicker.model.CallbackStatus
import tech.cybevel.imagepicker.model.Image
import tech.cybevel.imagepicker.model.ImagePickerConfig
import tech.cybevel.imagepicker.model.Result

class ImagePickerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only the application context is kept, and only weakly, so the view model does not hold it
     * alive.
     */
    private val contextRef = WeakReference(application.applicationContext)
    lateinit var config: ImagePickerConfig

    val images = F_2(Result(CallbackStatus.IDLE, ArrayList<Image>()))
    var loadJob: Job? = null
    /**
     * Renaming the property getter avoids a JVM signature clash with the explicit
     * getSelectedImages function below, since both would otherwise compile to getSelectedImages.
     */
    @get:JvmName("selectedImagesHolder")
    lateinit var selectedImages: MutableLiveData<ArrayList<Image>>

    fun getSelectedImages(): MutableLiveData<ArrayList<Image>> = selectedImages

    @Suppress("IMPLICIT_CAST_TO_ANY")
    suspend fun loadImages(): ArrayList<Image> {
        // A missing context gives an empty list here; if it disappears after this check, the query
        // below gets no cursor and the IOException is thrown instead.
        if(contextRef.get() == null) return arrayListOf()
        return withContext(Dispatchers.IO) {
            // From Android Q the primary external volume is named explicitly, and older releases
            // use the legacy external URI; item URIs are built from whichever one is chosen.
            val collection =
                if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY
                    )
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )

            // Any null along this chain, whether context, resolver or cursor, falls through to the
            // IOException.
            contextRef.get()?.contentResolver?.query(
                collection,
                projection,
                null,
                null,
                SORT_ORDER
            )?.use { cursor ->

                // Cache column indices.
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)


                val images = arrayListOf<Image>()

                while (cursor.moveToNext()) {

                    val id = cursor.getLong(idColumn)
                    val name = cursor.getString(nameColumn)

                    val bucketId = cursor.getLong(bucketIdColumn)
                    // A null bucket display name is stored as an empty string, so every Image gets
                    // a non-null bucketName.
                    val bucketName = (if (!cursor.isNull(bucketNameColumn)) {
                        cursor.getString(bucketNameColumn)
                    } else null) ?: ""

                    // Each item URI is the collection URI with the row id appended; for example,
                    // id 42 gives the collection URI ending in /42.
                    val uri = ContentUris.withAppendedId(
                        collection,
                        id
                    )

                    images.add(
                        Image(
                            uri = uri,
                            name = name,
                            bucketId = bucketId,
                            bucketName = bucketName
                        )
                    )
                }
                cursor.close()
                return@withContext images
            } ?: throw IOException()
        }
    }

    companion object {
        // Newest images first
        const val SORT_ORDER = "${MediaStore.Images.Media.DATE_ADDED} DESC"

    }
}
