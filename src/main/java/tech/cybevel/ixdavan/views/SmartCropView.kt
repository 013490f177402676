/*
 * Keeps four crop corners in bitmap pixels and shows them over the fitted image. Drawing maps the
 * corners to the screen by imageMatrix plus the padding. Touches use the inverse of that mapping
 * to land in bitmap pixels. dragged carries the corner caught on down through move and up.
 * setImageToCrop and resetCrop put the corners on the image's edges. canCrop needs a bitmap and
 * corners that pass checkPoints.
 */
package tech.cybevel.ixdavan.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a page with a four-corner crop frame (leftTop, rightTop, rightBottom, leftBottom, in bitmap
 * pixels) whose corners are dragged by touch.
 */
class SmartCropView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /**
     * Public and may be replaced from outside. onDraw skips the frame while any corner is null.
     */
    var cropPoints: Array<Point?>? = null
    private var sourceBitmap: Bitmap? = null
    /**
     * The index of the corner being dragged, or -1 when none is.
     */
    private var dragged = -1
    private val drawMatrix = Matrix()
    private val inverse = Matrix()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.CYAN
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.CYAN }

    init {
        // FIT_CENTER makes imageMatrix the bitmap-to-content mapping that the frame and touch code
        // rely on.
        scaleType = ScaleType.FIT_CENTER
    }

    fun getSourceBitmap(): Bitmap? = sourceBitmap

    fun setImageToCrop(bitmap: Bitmap) {
        sourceBitmap = bitmap
        setImageBitmap(bitmap)
        resetCrop()
    }

    /** No document detector runs here, so the frame starts on the whole image as in setImageToCrop. */
    fun setImageToAutoCrop(bitmap: Bitmap) = setImageToCrop(bitmap)

    fun resetCrop() {
        val bitmap = sourceBitmap ?: return
        // The corners sit at width and height, one past the last pixel, the same limits the drag
        // clamp allows.
        cropPoints = arrayOf(
            Point(0, 0), Point(bitmap.width, 0),
            Point(bitmap.width, bitmap.height), Point(0, bitmap.height)
        )
        invalidate()
    }

    fun canCrop(): Boolean = sourceBitmap != null && checkPoints(cropPoints)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val points = cropPoints ?: return
        if (points.any { it == null }) return
        drawMatrix.set(imageMatrix)
        // ImageView draws its content inside the padding, so the padding offset is applied after
        // imageMatrix.
        drawMatrix.postTranslate(paddingLeft.toFloat(), paddingTop.toFloat())
        val xy = FloatArray(8)
        for (i in 0 until 4) {
            xy[i * 2] = points[i]!!.x.toFloat()
            xy[i * 2 + 1] = points[i]!!.y.toFloat()
        }
        drawMatrix.mapPoints(xy)
        val path = Path()
        path.moveTo(xy[0], xy[1])
        for (i in 1 until 4) path.lineTo(xy[i * 2], xy[i * 2 + 1])
        path.close()
        canvas.drawPath(path, linePaint)
        for (i in 0 until 4) canvas.drawCircle(xy[i * 2], xy[i * 2 + 1], HANDLE_RADIUS, handlePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val points = cropPoints ?: return super.onTouchEvent(event)
        val bitmap = sourceBitmap ?: return super.onTouchEvent(event)
        drawMatrix.set(imageMatrix)
        drawMatrix.postTranslate(paddingLeft.toFloat(), paddingTop.toFloat())
        drawMatrix.invert(inverse)
        val p = floatArrayOf(event.x, event.y)
        inverse.mapPoints(p)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The corner nearest the touch, if within the handle's reach on screen.
                val reach = inverse.mapRadius(HANDLE_RADIUS * 3)
                dragged = -1
                var best = Double.MAX_VALUE
                for (i in 0 until 4) {
                    val c = points[i] ?: continue
                    val d = Math.hypot((c.x - p[0]).toDouble(), (c.y - p[1]).toDouble())
                    if (d < best && d <= reach) {
                        best = d
                        dragged = i
                    }
                }
                // Claiming the down event only when a corner is caught keeps the following move
                // events. Other touches fall through to the default handling.
                return dragged != -1 || super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> if (dragged != -1) {
                // The corner is clamped to the bitmap: on a bitmap 1000px wide, dragging past the
                // right edge gives x = 1000. Convexity is not checked while dragging; only canCrop
                // checks it.
                points[dragged] = Point(
                    p[0].toInt().coerceIn(0, bitmap.width),
                    p[1].toInt().coerceIn(0, bitmap.height)
                )
                invalidate()
                return true
            }
            // Up or cancel ends the drag.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragged != -1) {
                dragged = -1
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val HANDLE_RADIUS = 20f

        /** Four corners that make a convex quadrilateral in leftTop, rightTop, rightBottom, leftBottom order. */
        @JvmStatic
        fun checkPoints(points: Array<Point?>?): Boolean {
            // Takes the cross product of each pair of consecutive edges. Example: for (0,0),
            // (10,0), (10,10), (0,10) the first is 10*10 - 0*0 = 100, and all four are positive.
            // Any zero (three corners in a line) or a change of sign (a crossed bow-tie) fails.
            // Either turning direction passes.
            if (points == null || points.size != 4 || points.any { it == null }) return false
            var sign = 0
            for (i in 0 until 4) {
                val a = points[i]!!
                val b = points[(i + 1) % 4]!!
                val c = points[(i + 2) % 4]!!
                // Long arithmetic keeps products of large pixel coordinates from overflowing Int.
                val cross = (b.x - a.x).toLong() * (c.y - b.y) - (b.y - a.y).toLong() * (c.x - b.x)
                if (cross == 0L) return false
                val s = if (cross > 0) 1 else -1
                if (sign == 0) sign = s else if (s != sign) return false
            }
            return true
        }
    }
}
