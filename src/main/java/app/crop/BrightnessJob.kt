/*
 * Scales the activity's bitmap by a gain taken from input and shows the result, and does nothing
 * when the bitmap is null.
 */
package app.crop

import com.davemorrissey.labs.subscaleview.ImageSource
import org.opencv.android.Utils
import tech.cybevel.ixdavan.ui.edit.FilterActivity

internal suspend fun brightnessJob(activity: FilterActivity, input: Int) {
    activity.bitmap?.apply {
        val beta: Double = 0.0
        // Each step of the input raises the gain by 1.5 %
        val value: Double = (1 + (input - beta) * 1.5e-2)
        Utils.a(this, activity.sourceMat)
        activity.sourceMat?.c(activity.resultMat, value)

        Utils.b(this, activity.resultMat)
        activity.binding.imageView.setImage(ImageSource.bitmap(this))
    }
}
