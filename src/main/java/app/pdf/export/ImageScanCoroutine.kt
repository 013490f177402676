/*
 * Decodes one gallery image at reduced size, labels it with ML Kit and records the result through
 * the worker's shared state. The image is read twice: first for its bounds, then for a
 * down-sampled bitmap. Only decoded images reach the labeler, and the labeler blocks until it
 * finishes. The worker's scanTask counters and status text are then updated and persisted. If any
 * label reads "Paper", a ScannedMedia row is inserted.
 */
package app.pdf.export

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.model.ScannedMedia
import app.model.storage.GalleryImage
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabeling
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.backgroundtasks.MediaScanWorker

internal class ImageScanCoroutine(
    private val mediaItem: GalleryImage,
    private val worker: MediaScanWorker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An image without a URI is skipped before the progress counters are touched, so it is
        // never counted as scanned.
        if (this.mediaItem.uri == null) return

        val worker = this.worker
        val item = this.mediaItem
        val imagePath = item.uri.toString()

        var bitmap: Bitmap?
        try {
            // Read the image bounds first, then decode a down-sampled bitmap
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and returns
            // no pixels.
            worker.getApplicationContext().getContentResolver()
                .openInputStream(Uri.parse(imagePath))?.use { stream ->
                    BitmapFactory.decodeStream(stream, null, options)
                }

            var inSampleSize = 1
            val maxDim = 800
            if (options.outHeight > maxDim || options.outWidth > maxDim) {
                val halfHeight = options.outHeight / 2
                val halfWidth = options.outWidth / 2
                // The sample size doubles while both halved sides still reach 800. For example, a
                // 4000x3000 image gives halves of 2000 and 1500: at 1 both pass, so the size
                // becomes 2; then 1000 and 750 fail, so it stops at 2 and decodes at 2000x1500.
                while ((halfHeight / inSampleSize) >= maxDim && (halfWidth / inSampleSize) >= maxDim) {
                    inSampleSize *= 2
                }
            }
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false

            // A new stream is opened because the bounds pass has already consumed and closed the
            // first one.
            val decodedBitmap = worker.getApplicationContext().getContentResolver()
                .openInputStream(Uri.parse(imagePath))?.use { stream ->
                    BitmapFactory.decodeStream(stream, null, options)
                }
            bitmap = decodedBitmap
        } catch (e: IOException) {
            // Only IOException is caught here, so other decode errors propagate to the caller.
            e.printStackTrace()
            bitmap = null
        }

        // Skip images that could not be decoded
        if (bitmap == null) return

        // Each image gets its own labeler client, and the finally block closes it even when the
        // task fails.
        val imageLabeler = ImageLabeling.getClient(worker.detector)
        val labels = try {
            val imageLabelingTask = imageLabeler.process(InputImage.fromBitmap(bitmap, 0))
            // Tasks.await blocks the calling thread and rethrows a task failure as an
            // ExecutionException.
            Tasks.await(imageLabelingTask)
        } finally {
            imageLabeler.close()
        }

        val scanProgress = worker.scanTask
        scanProgress.scanned += 1
        val hasPaper = labels.any {
            it.getText().equals("Paper", ignoreCase = true)
        }
        if (hasPaper) scanProgress.docs += 1
        scanProgress.statusText = "${this.mediaItem.bucketName}: ${this.mediaItem.name}"
        // Progress is persisted for every decoded image, whether or not it matches.
        worker.repository.update(worker.scanTask)

        for (label in labels) {
            if (label.getText().equals("Paper", ignoreCase = true)) {
                val id = this.mediaItem.id.toInt()
                val sessionId = worker.getId().toString()
                val imagePath = this.mediaItem.uri.toString()
                val name = this.mediaItem.name
                val bucketId = this.mediaItem.bucketId
                val bucketName = this.mediaItem.bucketName
                val scannedAt = System.currentTimeMillis()
                val dateAdded = this.mediaItem.dateAdded
                val mimeType = this.mediaItem.mimeType
                val scanned = ScannedMedia(
                    id, sessionId, imagePath,
                    name, bucketId, bucketName,
                    scannedAt, true, dateAdded, mimeType
                )
                val repository = worker.repository
                repository.insertImageRecord(scanned)
                // The break ensures at most one record per image, even if several labels match.
                break
            }
        }
    }
}
