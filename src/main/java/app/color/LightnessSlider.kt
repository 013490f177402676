/*
 * Value (brightness) strip. setColor puts the thumb at the colour's HSV value. drawTrack shades
 * from black to the same hue and saturation at full value. A touch sends the new value to
 * ColorPickerView.setLightness.
 */
package app.color

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

/** Sets the picked colour's value (HSV), from black to the full colour. */
class LightnessSlider(context: Context) : ColorSlider(context) {
    private val trackPaint = Paint()

    override fun setColor(color: Int) {
        this.shownColor = color
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        value = hsv[2]
        invalidate()
    }

    override fun drawTrack(canvas: Canvas) {
        val hsv = FloatArray(3)
        Color.colorToHSV(shownColor, hsv)
        // Forcing full value makes the right end the brightest form of the hue, whatever value the
        // thumb shows.
        hsv[2] = 1f
        trackPaint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, Color.BLACK, Color.HSVToColor(hsv), Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
    }

    /**
     * The value is the HSV value itself, so 0.5 halves the brightness of the picked colour.
     */
    override fun onValueChanged(value: Float) {
        colorPicker?.setLightness(value)
    }
}
