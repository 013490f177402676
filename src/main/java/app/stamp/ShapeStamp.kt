/*
 * Stamps a filled shape drawn with paint and sized by size; the parent Stamp centres and rotates
 * it around the touch point.
 */
package app.stamp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

class ShapeStamp(
    destinationBitmap: Bitmap,
    val size: Int,
    val paint: Paint?,
    baseRotation: Int,
    jitter: Float,
    val shape: Int,
) : Stamp(destinationBitmap, baseRotation, jitter) {
    override fun drawContent(canvas: Canvas) {
        when (shape) {
            // Shape 0 draws a circle filling the size square. Any other value draws an oval across
            // the full width but only a quarter of the height: size 40 gives 0..40 by 0..10. paint
            // must be non-null.
            0 -> canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint!!)
            else -> canvas.drawOval(
                0f,
                0f,
                size.toFloat(),
                size / 4f,
                paint!!
            )
        }
    }

    override fun getWidth(): Int = when (shape) {
        0 -> size
        else -> size
    }

    override fun getHeight(): Int = when (shape) {
        0 -> size
        else -> size
    }
}
