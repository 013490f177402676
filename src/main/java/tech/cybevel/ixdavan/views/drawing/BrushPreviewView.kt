/*
 * Draws one S-shaped cubic stroke across the view with the brush set by setBrushConfig. It is
 * redrawn whenever a brush is set.
 */
package tech.cybevel.ixdavan.views.drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import brush.Brush

/** A sample stroke drawn with a brush's colour and size (size 1 is the view's height). */
class BrushPreviewView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var brush: Brush? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val path = Path()

    fun setBrushConfig(brush: Brush) {
        this.brush = brush
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val brush = brush ?: return
        val h = height.toFloat()
        val w = width.toFloat()
        // An eraser has no visible colour, so it is shown in light grey.
        paint.color = if (brush.eraser) Color.LTGRAY else brush.color
        // The width is size times half the height, at least 1px. Example: size 0.5 in a 100px-tall
        // view gives 25px.
        paint.strokeWidth = (brush.size * h / 2).coerceAtLeast(1f)
        // Insetting the ends and control points by half the stroke width keeps the round caps and
        // the curve inside the view.
        val inset = paint.strokeWidth / 2
        path.reset()
        path.moveTo(inset, h / 2)
        path.cubicTo(w / 3, inset, w * 2 / 3, h - inset, w - inset, h / 2)
        canvas.drawPath(path, paint)
    }
}
