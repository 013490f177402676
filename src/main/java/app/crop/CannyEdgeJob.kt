/*
 * Converts the bitmap to gray, runs a step fed 2 × input and a fixed 500.0, and shows the bitmap.
 */
package app.crop

import com.davemorrissey.labs.subscaleview.ImageSource
import org.opencv.android.Utils
import org.opencv.imgproc.Imgproc
import tech.cybevel.ixdavan.ui.edit.FilterActivity

internal suspend fun cannyEdgeJob(activity: FilterActivity, input: Int) {
    Utils.a(activity.bitmap, activity.sourceMat)
    Imgproc.h(activity.sourceMat, activity.intermediateMat, Imgproc.COLOR_RGB2GRAY)
    // Input 50 gives 100.0 beside the fixed 500.0.
    Imgproc.p(activity.intermediateMat, activity.resultMat , (2 * input).toDouble(), 500.0, 0)
    Utils.b(activity.bitmap, activity.resultMat)
    activity.bitmap?.let {
        activity.binding.imageView.setImage(ImageSource.bitmap(it))
    }
}
