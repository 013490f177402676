/*
 * Converts the bitmap to gray, filters it with the kernel into auxMat, then runs the same 2 ×
 * input and 500.0 step as cannyEdgeJob and shows the bitmap.
 */
package app.crop

import com.davemorrissey.labs.subscaleview.ImageSource
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import tech.cybevel.ixdavan.ui.edit.FilterActivity

internal suspend fun sharpenCannyJob(activity: FilterActivity, input: Int) {
    Utils.a(activity.bitmap, activity.sourceMat)
    Imgproc.h(activity.sourceMat, activity.intermediateMat, Imgproc.COLOR_RGB2GRAY)

    // 3x3 sharpening kernel
    val filter = Mat(3, 3, B7.a_2.b)
    // The weights sum to 1, since the centre 5 less the four -1 neighbours leaves 1.
    filter.l(0, 0.0, -1.0, 0.0, -1.0, 5.0, -1.0, 0.0, -1.0, 0.0)
    activity.intermediateMat?.let {
        // Skipped when intermediateMat is null, and the call below uses auxMat either way.
        Imgproc.i(it, activity.auxMat, it.e(), filter)
    }

    Imgproc.p(activity.auxMat, activity.resultMat , (2 * input).toDouble(), 500.0, 0)
    Utils.b(activity.bitmap, activity.resultMat)

    activity.bitmap?.let {
        activity.binding.imageView.setImage(ImageSource.bitmap(it))
    }
}
