/*
 * Filters the colour bitmap with the kernel straight from sourceMat into resultMat, with no gray
 * step, and shows it.
 */
package app.crop

import com.davemorrissey.labs.subscaleview.ImageSource
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import tech.cybevel.ixdavan.ui.edit.FilterActivity

internal suspend fun sharpenJob(activity: FilterActivity) {
    Utils.a(activity.bitmap, activity.sourceMat)
    // 3x3 sharpening kernel
    val filter = Mat(3, 3, B7.a_2.b)
    filter.l(0, 0.0, -1.0, 0.0, -1.0, 5.0, -1.0, 0.0, -1.0, 0.0)
    // Skipped when sourceMat is null, yet resultMat is still copied into the bitmap below.
    activity.sourceMat?.let {
        Imgproc.i(it, activity.resultMat, it.e(), filter)
    }
    Utils.b(activity.bitmap, activity.resultMat)
    activity.bitmap?.let {
        activity.binding.imageView.setImage(ImageSource.bitmap(it))
    }
}
