/*
 * On a successful OpenCV load, gives the filter screen each working matrix it lacks and leaves any
 * matrix it already holds untouched.
 */
package app.crop

import org.opencv.android.LoaderCallbackInterface
import org.opencv.core.Mat
import tech.cybevel.ixdavan.ui.edit.FilterActivity

/** Once OpenCV is loaded, makes the filter screen's working matrices. */
class OpenCvLoaderCallback(val activity: FilterActivity) : LoaderCallbackInterface {
    override fun onManagerConnected(status: Int) {
        // Any other status leaves the matrices as they were, possibly null.
        if (status != LoaderCallbackInterface.SUCCESS) return
        with(activity) {
            // The elvis keeps an existing Mat, so a repeated callback replaces none.
            sourceMat = sourceMat ?: Mat()
            resultMat = resultMat ?: Mat()
            intermediateMat = intermediateMat ?: Mat()
            auxMat = auxMat ?: Mat()
            morphInputMat = morphInputMat ?: Mat()
            morphOutputMat = morphOutputMat ?: Mat()
        }
    }
}
