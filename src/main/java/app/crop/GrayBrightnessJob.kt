/*
 * Converts the bitmap to gray, applies the gain to the gray Mat and shows the result, skipping all
 * of it when the bitmap is null.
 */
package app.crop

import com.davemorrissey.labs.subscaleview.ImageSource
import org.opencv.android.Utils
import org.opencv.imgproc.Imgproc
import tech.cybevel.ixdavan.ui.edit.FilterActivity

internal suspend fun grayBrightnessJob(activity: FilterActivity, input: Int) {
    activity.bitmap?.apply {
        val beta: Double = 0.0
        // Each step of the input raises the gain by 1.5 %
        val value: Double = (1 + (input - beta) * 1.5e-2)
        Utils.a(this, activity.sourceMat)
        Imgproc.h(activity.sourceMat, activity.intermediateMat, Imgproc.COLOR_RGB2GRAY)

        activity.intermediateMat?.c(activity.resultMat, value)
        Utils.b(this, activity.resultMat)
        activity.binding.imageView.setImage(ImageSource.bitmap(this))
    }
}
