/*
 * Saves a bitmap as a JPEG under the app's external files directory, scaling it so that its longer
 * side is at most 1280 pixels. The folder comes from the current category and multiPath, and the
 * file name comes from the captured image's position. The function returns that path relative to
 * getExternalFilesDir. It returns null when there is no category, when the folder cannot be made,
 * or when writing fails.
 */
package app.crop

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import tech.cybevel.ixdavan.ui.edit.FilterActivity

suspend fun FilterActivity.saveBitmap(bitmap: Bitmap): String? {
    category?.let {
        // catId 1 gives a dot-prefixed folder, for example /.AD1/ plus multiPath, while catId 3
        // gives /AD3/ plus multiPath.
        val externalPath = "/${if (it.catId==1) "." else ""}AD"
            .plus(it.catId).plus("/")
            .plus(multiPath)
        val dir = File("${getExternalFilesDir(null)}$externalPath")
        var saveDir: String? = null
        if (dir.exists() || dir.mkdirs()) {
            // Position 0 becomes 1.jpg, so file names are one-based.
            saveDir = externalPath.plus("/").plus(capturedImage?.position?.plus(1)).plus(".jpg")
            val file = File("${getExternalFilesDir(null)}$saveDir")
            if (!file.exists()) {
                file.createNewFile()
            }
            try {
                var newWidth = bitmap.width
                var newHeight = bitmap.height

                val heightToWidthRatio = 1f * newWidth / (1f * newHeight)

                /* cap the longer side at 1280 and keep the aspect ratio */
                if (newWidth > 1280 || newHeight > 1280) {
                    // For 2560x1920 the ratio is 1.333, which gives 1280x960. For 1920x2560 the
                    // ratio is 0.75, and the else branch gives 960x1280.
                    if (newWidth >= newHeight) {
                        newWidth = 1280
                        newHeight = if (heightToWidthRatio > 1) {
                            (newWidth / heightToWidthRatio).toInt()
                        } else {
                            (newWidth * heightToWidthRatio).toInt()
                        }
                    } else {
                        newHeight = 1280
                        newWidth = if (heightToWidthRatio > 1) {
                            (newHeight / heightToWidthRatio).toInt()
                        } else {
                            (newHeight * heightToWidthRatio).toInt()
                        }
                    }
                }
                val lastBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
                FileOutputStream(file).use { out ->
                    lastBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
            } catch (e: IOException) {
                // An IOException is logged, and no path is returned.
                e.printStackTrace()
                saveDir = null
            }
        }
        return saveDir
    }
    return null
}
