/*
 * Draws subclass content onto a bitmap at touch points. Each call rebuilds one shared matrix that
 * centres, rotates and places the content, then optionally reports the pixel area covered.
 */
package app.stamp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import app.gesture.TouchEvent
import kotlin.math.ceil

abstract class Stamp(
    destinationBitmap: Bitmap,
    val baseRotation: Int,
    val jitter: Float,
) {
    val canvas = Canvas(destinationBitmap)

    val bounds = RectF()

    val matrix = Matrix()

    fun stampAt(
        event: TouchEvent,
        effectiveBounds: Rect?,
    ) {
        with(matrix) {
            reset()
            setTranslate(event.x, event.y)
            // jitter scales a random offset in -180..180 degrees: base 90 with jitter 0.5 gives
            // 45..135, and jitter 0 always gives the base.
            val rotation = baseRotation + (Math.random().toFloat() * 360 - 180) * jitter
            preRotate(rotation)
            // Pre-operations apply to the content first: it is centred on the origin, rotated
            // about that centre, then moved to the touch point.
            preTranslate(getWidth() / -2f, getHeight() / -2f)
        }

        canvas.setMatrix(matrix)
        drawContent(canvas)

        if (effectiveBounds != null) {
            with(bounds) {
                set(0f, 0f, getWidth().toFloat(), getHeight().toFloat())
                matrix.mapRect(this)
                effectiveBounds.set(
                    left.toInt(),
                    top.toInt(),
                    ceil(right).toInt(),
                    ceil(bottom).toInt()
                )
            }
        }
    }

    abstract fun drawContent(canvas: Canvas)

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int
}
