/*
 * Builds an element from size, converts the bitmap to gray, runs the gray Mat through
 * morphInputMat and morphOutputMat, combines the gray and morph outputs into resultMat, and shows
 * the bitmap.
 */
package app.crop

import com.davemorrissey.labs.subscaleview.ImageSource
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.imgproc.Imgproc
import tech.cybevel.ixdavan.ui.edit.FilterActivity

internal suspend fun morphFilterJob(size: Int, activity: FilterActivity) {
    // Both sides are size + 1, so size 0 gives 1 by 1 and size 4 gives 5 by 5.
    val element = B7.f_2(
        size + 1,
        size + 1
    )

    Utils.a(activity.bitmap, activity.sourceMat)
    Imgproc.h(activity.sourceMat, activity.intermediateMat, Imgproc.COLOR_RGB2GRAY)

    Core.b(activity.intermediateMat, activity.morphInputMat)

    Imgproc.f(activity.morphInputMat, activity.morphOutputMat, element)
    // Reads intermediateMat again beside morphOutputMat, so the gray conversion must come before
    // this call.
    Core.a(activity.intermediateMat, activity.morphOutputMat, activity.resultMat)

    Utils.b(activity.bitmap, activity.resultMat)
    activity.bitmap?.let {
        activity.binding.imageView.setImage(ImageSource.bitmap(it))
    }
}
