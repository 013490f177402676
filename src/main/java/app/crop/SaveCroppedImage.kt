/*
 * Writes the bitmap as a quality-100 JPEG under the activity's external files directory at
 * /{prefix}AD{catId}/{multiPath}/{position+1}.jpg, first scaling it so neither side exceeds 1280
 * px. The returned relative path follows the same folder scheme as the draw screen's save.
 */
package app.crop

import android.graphics.Bitmap
import app.parcel.FileUtils
import tech.cybevel.ixdavan.ui.edit.CropAndRotateActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves cropped image into filesystem
 */
class SaveCroppedImage(
    /**
     * Image to be saved
     */
    private val bitmap: Bitmap,
    private val activity: CropAndRotateActivity
) {
    fun save(): String? {
        if (activity.category == null) return null;
        // Only category id 1 gets a dot-prefixed folder; catId 1 and multiPath "m" give "/.AD1/m".
        val prefix = if (activity.category!!.catId == 1) "." else ""

        val relativeDir = "/${prefix}AD${activity.category!!.catId}/${activity.multiPath}"

        // check if dirs not exists, create them
        val dir = File(FileUtils.resolvePath(activity.getExternalFilesDir(null), relativeDir))

        var filePath: String? = null;
        // save bitmap into it
        if (dir.exists() || dir.mkdirs()) {
            // Position is zero-based, so position 4 is written as 5.jpg.
            filePath = "$relativeDir/${activity.capturedImage?.position?.plus(1)}.jpg"
            val file = File(FileUtils.resolvePath(activity.getExternalFilesDir(null), filePath))
            if (!file.exists()) file.createNewFile()

            try {
                // Scale down so that neither side exceeds the bound limit

                val origHeight = bitmap.height
                val origWidth = bitmap.width
                val w = origWidth * 1.0f
                val h = origHeight * 1.0f
                val ratio = w / h
                var newWidth: Int
                var newHeight: Int
                val boundLimit = 1280
                // The longer side is clamped to 1280 and the other follows the aspect ratio:
                // 2560x1920 (ratio 1.33) becomes 1280x960, 1000x2000 (ratio 0.5) becomes 640x1280;
                // images within the limit keep their size.
                if (origWidth > boundLimit || origHeight > boundLimit) {
                    if (origWidth >= origHeight) {
                        newWidth = boundLimit
                        newHeight = (if (ratio > 1) newWidth / ratio else newWidth * ratio).toInt()

                    } else {
                        newHeight = boundLimit
                        newWidth = (if (ratio > 1) newHeight / ratio else newHeight * ratio).toInt()
                    }
                } else {
                    newWidth = origWidth
                    newHeight = origHeight
                }

                // Filter false turns off bilinear filtering while resizing.
                val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    newWidth,
                    newHeight,
                    false
                )

                // use closes the stream even when compress throws.
                FileOutputStream(file).use {
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            } catch (e: IOException) {
                e.printStackTrace();
                filePath = null
            }

        }

        // Null when there is no category, the directory cannot be created, or writing the image
        // fails with an IOException.
        return filePath
    }
}
