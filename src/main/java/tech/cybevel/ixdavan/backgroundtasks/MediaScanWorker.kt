/*
 * Background worker that records a media scan as a database row and updates its status as it goes.
 * It sets status 0 while querying images, status 2 with the total count while scanning, and status
 * 3 when done. The row is keyed by the WorkManager request id. Images are scanned one after
 * another on the IO dispatcher.
 */
package tech.cybevel.ixdavan.backgroundtasks

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Result
import androidx.work.WorkerParameters
import app.detector.ConfidenceOptions
import app.detector.DefaultDetectorOptions
import app.model.MediaScanTask
import app.pdf.export.ImageScanCoroutine
import app.pdf.export.QueryImagesCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R

class MediaScanWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    /**
     * Requires the application context to be an IxdavanApp, otherwise the cast throws.
     */
    val repository = (context as IxdavanApp).database.customFieldDao()
    val detector = DefaultDetectorOptions(ConfidenceOptions().apply { threshold = .6f })
    val scanTask = MediaScanTask()

    override suspend fun doWork(): Result {
        // before the scan task starts
        scanTask.uuid = id.toString()
        scanTask.statusText = context.getString(R.string.scan_status_querying)
        scanTask.status = 0
        scanTask.startTime = System.currentTimeMillis()
        // Inserted before the query so the task row exists while images are still being gathered.
        repository.insert(scanTask)
        val images = withContext(Dispatchers.IO) {
            QueryImagesCoroutine(this@MediaScanWorker)(this)
        }
        // after the scan task starts and before the scan is running
        scanTask.also {
            it.status = 2
            // The total is the number of images the query returned; an empty result gives 0 and
            // goes straight to status 3.
            it.total = images.size
        }
        repository.update(scanTask)
        // Each scan completes before the next one starts. If any scan throws, doWork ends and the
        // row stays at status 2.
        for (image in images) {
            withContext(Dispatchers.IO) {
                ImageScanCoroutine(image, this@MediaScanWorker)(this)
            }
        }
        // after the scan task is done
        scanTask.status = 3
        repository.update(scanTask)
        return Result.success()
    }
}
