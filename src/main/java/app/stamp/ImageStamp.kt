/*
 * Stamps a whole bitmap at its own size, so the parent's centring, rotation and reported bounds
 * all follow the stamp bitmap's width and height.
 */
package app.stamp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

class ImageStamp(
    destinationBitmap: Bitmap,
    val stamp: Bitmap,
    val paint: Paint?,
    baseRotation: Int,
    jitter: Float,
) : Stamp(destinationBitmap, baseRotation, jitter) {
    override fun drawContent(canvas: Canvas) {
        canvas.drawBitmap(stamp, 0f, 0f, paint)
    }

    override fun getWidth(): Int = stamp.width

    override fun getHeight(): Int = stamp.height
}
