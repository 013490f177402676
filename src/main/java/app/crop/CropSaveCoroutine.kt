/*
 * Finishes a crop. A non-null bitmap is passed through ImageUtils.resolve with the image path and
 * then saved by SaveCroppedImage on the IO dispatcher. The returned path marks the captured image
 * as cropped before the view model reapplies its preset.
 */
package app.crop

import android.graphics.Bitmap
import image.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.edit.CropAndRotateActivity

suspend fun CropAndRotateActivity.saveCropped(bitmap: Bitmap?) {

    val saveDir = if (bitmap!=null) {
        bitmap.let {
            val resolvedBitmap = ImageUtils.resolve(getImagePath(capturedImage), it)
            withContext(Dispatchers.IO) {
                SaveCroppedImage(resolvedBitmap, this@saveCropped).save()
            }
        }
    } else {
        // With no bitmap nothing is saved, and the image is left as it was.
        null
    }

    if(capturedImage != null && saveDir != null) {
        capturedImage?.run {
            isCropped = true
            pathCropped = saveDir
            (viewModel.value as FilterViewModel).applyPreset(this)
        }
    }
    // The activity closes in every case, including when saving returned no path.
    finish()
}
