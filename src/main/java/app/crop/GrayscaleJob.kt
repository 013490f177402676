/*
 * Runs the bitmap through a gray conversion and one more step into resultMat, then copies
 * resultMat back into the bitmap and shows it.
 */
package app.crop

import com.davemorrissey.labs.subscaleview.ImageSource
import org.opencv.android.Utils
import org.opencv.imgproc.Imgproc
import tech.cybevel.ixdavan.ui.edit.FilterActivity

internal suspend fun grayscaleJob(activity: FilterActivity) {
    Utils.a(activity.bitmap, activity.sourceMat)
    Imgproc.h(activity.sourceMat, activity.intermediateMat, Imgproc.COLOR_RGB2GRAY)
    Imgproc.c(activity.intermediateMat, activity.resultMat)

    Utils.b(activity.bitmap, activity.resultMat)
    // Only the display is skipped when bitmap is null.
    activity.bitmap?.let {
        activity.binding.imageView.setImage(ImageSource.bitmap(it))
    }
}
