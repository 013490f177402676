/*
 * Writes the filtered bitmap with saveBitmap on the IO dispatcher, records the returned path on
 * the captured image, reapplies the preset and closes the activity.
 */
package app.crop

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.edit.FilterActivity

suspend fun FilterActivity.saveFiltered(bitmap: Bitmap) {
    val saveDir = withContext(Dispatchers.IO) {
        saveBitmap(bitmap)
    }

    if(capturedImage != null) {
        capturedImage?.run {
            isCropped = true
            pathCropped = saveDir
            viewModel.applyPreset(this)
        }
    }
    finish()
}
