/*
 * Base of the picker's sliders. A touch maps its x position to a 0 to 1 value, passes it to the
 * subclass's onValueChanged and redraws. onDraw paints the subclass's track, an optional border
 * and a thumb at value times the width. The slider's colorPicker must be set, as ColorPickerView's
 * slider setters do, for a change to reach the picker.
 */
package app.color

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

/** A horizontal 0 to 1 slider tied to a [ColorPickerView]. */
abstract class ColorSlider(context: Context) : View(context) {
    var borderPaint = Paint()
    var thumbPaint = Paint()
    var fillPaint = Paint()
    var colorPicker: ColorPickerView? = null
    var value = 1f
    protected var shownColor = 0
    private var showBorder = false

    /** Sets the colour the slider shows; its position follows from it. */
    abstract fun setColor(color: Int)

    protected abstract fun drawTrack(canvas: Canvas)

    protected abstract fun onValueChanged(value: Float)

    fun setShowBorder(showBorder: Boolean) {
        this.showBorder = showBorder
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawTrack(canvas)
        if (showBorder) {
            borderPaint.style = Paint.Style.STROKE
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)
        }
        // The thumb's radius is a third of the height, centred vertically.
        canvas.drawCircle(value * width, height / 2f, height / 3f, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A zero width would divide by zero on the next line, so the touch is left unhandled.
        if (width == 0) return false
        // Touches beyond the edges clamp: on a 200-wide view, x = -10 gives 0 and x = 300 gives 1.
        value = (event.x / width).coerceIn(0f, 1f)
        onValueChanged(value)
        invalidate()
        return true
    }
}
