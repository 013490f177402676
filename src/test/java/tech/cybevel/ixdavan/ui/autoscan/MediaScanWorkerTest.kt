/*
 * Runs MediaScanWorker against FakeMediaStore, which is registered as the MediaStore provider, and
 * the shadow content resolver supplies each image's bytes. Two solid-colour photos in the same
 * album are set up: a near-white sheet and a dark-red picture. The test expects only the sheet to
 * be written to ScannedMedia, under the work's id. It also expects the MediaScanTask row for that
 * id to hold the counts.
 */
package tech.cybevel.ixdavan.ui.autoscan

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import androidx.work.WorkInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.imagepicker.FakeMediaStore
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.backgroundtasks.MediaScanWorker
import tech.cybevel.ixdavan.cloud.runWork
import java.io.ByteArrayOutputStream

/** The gallery scan GalleryScanActivity queues: document photos (labelled Paper) are recorded as found. */
@RunWith(RobolectricTestRunner::class)
class MediaScanWorkerTest {
    /**
     * A 40 x 30 JPEG (quality 95) filled with one colour, enough for the worker to decode and
     * label.
     */
    private fun jpeg(colour: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(IntArray(40 * 30) { colour }, 40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it)
    }.toByteArray()

    @Test
    fun scanRecordsThePagePhotoAndCountsTheScan() {
        val app = RuntimeEnvironment.getApplication() as IxdavanApp
        val sql = app.database.openHelper.writableDatabase
        sql.execSQL("DELETE FROM ScannedMedia")
        // Queries the worker makes under MediaStore.AUTHORITY reach FakeMediaStore; its rows are
        // then cleared because they are kept in a shared list.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        FakeMediaStore.rows.clear()
        // Each row's id appended to this collection uri gives the uri whose bytes are registered
        // below.
        val collection = MediaStore.Images.Media.getContentUri("external_primary")
        // A white sheet and a dark-red photo in the Camera album
        listOf(Triple(21L, "lease.jpg", Color.rgb(235, 235, 228)), Triple(22L, "sunset.jpg", Color.rgb(120, 20, 10))).forEach { (id, name, colour) ->
            FakeMediaStore.rows += mapOf(MediaStore.Images.Media._ID to id, MediaStore.Images.Media.DISPLAY_NAME to name,
                MediaStore.Images.Media.BUCKET_ID to 7L, MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "Camera",
                MediaStore.Images.Media.DATE_ADDED to 1_700_000_000L, MediaStore.Images.Media.MIME_TYPE to "image/jpeg")
            val bytes = jpeg(colour)
            shadowOf(app.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(collection, id)) { bytes.inputStream() }
        }
        // runWork gives back the WorkInfo of the finished run; its id becomes the scan's task id.
        val info = runWork<MediaScanWorker>()
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val task = info.id.toString()
        sql.query("SELECT name, bucketName FROM ScannedMedia WHERE taskId = ?", arrayOf<Any?>(task)).use {
            assertEquals(1, it.count); it.moveToFirst()
            assertEquals("lease.jpg", it.getString(0)); assertEquals("Camera", it.getString(1))
        }
        sql.query("SELECT status, total, scanned, docs FROM MediaScanTask WHERE uuid = ?", arrayOf<Any?>(task)).use {
            it.moveToFirst()
            // Status 3, total 2 and scanned 2 (both photos), with docs 1 (only lease.jpg).
            assertEquals(listOf(3, 2, 2, 1), (0..3).map { c -> it.getInt(c) })
        }
    }
}
