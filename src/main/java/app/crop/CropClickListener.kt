/*
 * Handles the crop screen's buttons, picked by the action code given at construction: 0 goes back,
 * 1 loads the image, 2 switches between resetting the crop and reloading the rotated image, 3
 * warps the marked quadrilateral into a new bitmap and saves it, and any other code rotates by a
 * further 90 degrees. Reloads go through a Glide request built from the image path and the current
 * rotation, and they end in ImageLoadTarget. Actions 1 to 3 do nothing while canCrop() is false.
 */
package app.crop

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import tech.cybevel.ixdavan.ui.edit.CropAndRotateActivity
import tech.cybevel.ixdavan.views.SmartCropView
import app.imagecache.RotateTransformation

class CropClickListener(val activity: CropAndRotateActivity, val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                if (activity.binding.cropPreview.canCrop()) {
                    activity.loadImage()
                }
            }
            2 -> {
                if (activity.binding.cropPreview.canCrop()) {
                    // progress acts as a two-state flag here. From 2 it drops to 1 and only resets
                    // the crop; from any other value it becomes 2 and the image is reloaded.
                    if (activity.binding.progress==2) {
                        activity.binding.progress = 1
                        activity.binding.cropPreview.resetCrop()
                    } else {
                        activity.binding.progress = 2
                        val gBuilder: com.bumptech.glide.j_2<Bitmap?> =
                            com.bumptech.glide.b_2.e(activity.applicationContext).j()
                                .O(activity.getImagePath(activity.capturedImage))
                                .f(q2.l_2.b).w()
                                .z(RotateTransformation(activity.rotation))
                        // Type 1 makes ImageLoadTarget call setImageToCrop with the loaded bitmap.
                        gBuilder.J(ImageLoadTarget(activity, 1), gBuilder)
                    }
                }
            }
            3 -> {
                if (activity.binding.cropPreview.canCrop()) {
                    val cropView: SmartCropView = activity.binding.cropPreview
                    val cropPoints = cropView.cropPoints
                    // When checkPoints rejects the points, the bitmap is null, and saveCropped
                    // then finishes the activity without saving.
                    val bitmap: Bitmap? = if (!SmartCropView.checkPoints(cropPoints)) {
                        null
                    } else {
                        val sourceBitmap = cropView.getSourceBitmap()
                        // require throws IllegalArgumentException, so a null source bitmap or a
                        // point list whose length is not four aborts the click.
                        require(sourceBitmap != null && cropPoints != null) { "srcBmp and cropPoints cannot be null" }
                        require(cropPoints.size == 4) {
                            "The length of cropPoints must be 4 , and sort by leftTop, rightTop, rightBottom, leftBottom"
                        }
                        val leftTop = cropPoints[0]
                        val rightTop = cropPoints[1]
                        val rightBottom = cropPoints[2]
                        val leftBottom = cropPoints[3]
                        // Width is the mean of Q5.l_2.I over the top and bottom corner pairs, and
                        // height is the mean over the left and right pairs. toInt later drops the
                        // fraction, so 300.7 becomes 300.
                        val cropWidth = (Q5.l_2.I(leftTop!!, rightTop!!) + Q5.l_2.I(leftBottom!!, rightBottom!!)) / 2
                        val cropHeight = (Q5.l_2.I(leftTop, leftBottom) + Q5.l_2.I(rightTop, rightBottom)) / 2
                        val cropBitmap = Bitmap.createBitmap(cropWidth.toInt(), cropHeight.toInt(), Bitmap.Config.ARGB_8888)
                        val srcMat = Mat()
                        Utils.a(sourceBitmap, srcMat)
                        val dstMat = Mat()
                        val height = cropBitmap.height
                        val width = cropBitmap.width
                        dstMat.d(height, width, srcMat.t())
                        /* warp the selected quadrilateral onto the whole target bitmap */
                        val srcPoints = B7.b_2(
                            B7.d_2(leftTop.x.toDouble(), leftTop.y.toDouble()),
                            B7.d_2(rightTop.x.toDouble(), rightTop.y.toDouble()),
                            B7.d_2(leftBottom.x.toDouble(), leftBottom.y.toDouble()),
                            B7.d_2(rightBottom.x.toDouble(), rightBottom.y.toDouble())
                        )
                        // Both lists give the corners as leftTop, rightTop, leftBottom,
                        // rightBottom, which differs from the cropPoints order. Reordering one
                        // list without the other would pair the wrong corners.
                        val dstPoints = B7.b_2(
                            B7.d_2(0.0, 0.0),
                            B7.d_2(width.toDouble(), 0.0),
                            B7.d_2(0.0, height.toDouble()),
                            B7.d_2(width.toDouble(), height.toDouble())
                        )
                        Imgproc.q(srcMat, dstMat, Imgproc.k(srcPoints, dstPoints), dstMat.r())
                        Utils.b(cropBitmap, dstMat)
                        // The Mats are released once the pixels are in cropBitmap, which stays in
                        // use.
                        srcMat.release()
                        dstMat.release()
                        cropBitmap
                    }
                    // The save runs in the activity's lifecycle scope without holding the click thread.
                    activity.lifecycleScope.launch {
                        activity.saveCropped(bitmap)
                    }
                }
            }
            else -> {
                // The indicator shown here is hidden again by ImageLoadTarget when the rotated
                // bitmap arrives.
                activity.binding.loadingIndicator.visibility = View.VISIBLE
                /* rotation: 90deg rotation steps */
                activity.rotation -= 90
                // Kotlin's % keeps the sign of the left operand, so rotation stays between -270
                // and 0: from -270 it becomes -360 and then 0.
                activity.rotation %= 360
                val gBuilder: com.bumptech.glide.j_2<Bitmap?> =
                    com.bumptech.glide.b_2.e(activity.applicationContext).j()
                        .O(activity.getImagePath(activity.capturedImage))
                        .f(q2.l_2.b).w()
                        .z(RotateTransformation(activity.rotation))
                // Type 2 also ends in setImageToCrop, which replaces the crop view's image with
                // the rotated one.
                gBuilder.J(ImageLoadTarget(activity, 2), gBuilder)
            }
        }
    }
}
