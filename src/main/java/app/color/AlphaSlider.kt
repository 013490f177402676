/*
 * Alpha strip of the colour picker. setColor moves the thumb to the colour's alpha as a 0 to 1
 * fraction. drawTrack paints a grey and white checkerboard under a gradient that runs from
 * transparent to the opaque colour. A touch, handled in ColorSlider, hands the new fraction to the
 * linked ColorPickerView.
 */
package app.color

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

/** Sets the picked colour's alpha, over a checkerboard. */
class AlphaSlider(context: Context) : ColorSlider(context) {
    var trackPaint = Paint()
    var checkerPaint = Paint()

    override fun setColor(color: Int) {
        this.shownColor = color
        // Alpha 128 gives a value of about 0.502, so the thumb sits near the middle; alpha 0 puts
        // it at the left edge.
        value = Color.alpha(color) / 255f
        invalidate()
    }

    override fun drawTrack(canvas: Canvas) {
        // The squares are half the height, so two rows fill the strip. For a height of 40, each
        // square is 20 pixels. row flips the colours of both rows in each column, which gives the
        // checker pattern.
        val size = height / 2f
        var x = 0f
        var row = 0
        while (x < width) {
            checkerPaint.color = if (row % 2 == 0) Color.LTGRAY else Color.WHITE
            canvas.drawRect(x, 0f, x + size, size, checkerPaint)
            checkerPaint.color = if (row % 2 == 0) Color.WHITE else Color.LTGRAY
            canvas.drawRect(x, size, x + size, height.toFloat(), checkerPaint)
            x += size
            row++
        }
        // Forcing alpha to 0xFF makes the right end fully opaque whatever alpha the colour has.
        // The left end has the same RGB with alpha 0.
        val opaque = shownColor or (0xFF shl 24)
        trackPaint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, opaque and 0x00FFFFFF, opaque, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
    }

    /**
     * Called from ColorSlider.onTouchEvent; nothing happens until colorPicker has been set.
     */
    override fun onValueChanged(value: Float) {
        colorPicker?.setAlphaValue(value)
    }
}
