/*
 * Colour wheel picker that keeps the chosen colour as HSV in hsv, with a separate 0 to 255 alpha.
 * A touch sets the hue from its angle and the saturation from its distance to the centre, then
 * pushes the colour to the linked LightnessSlider and AlphaSlider. Those sliders write the value
 * and alpha back through setLightness and setAlphaValue. Each colour change also stores the colour
 * in colors at selectedIndex when that index is in range. onDraw paints the wheel with a marker at
 * the current hue and saturation.
 */
package app.color

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.SweepGradient
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A hue and saturation wheel: a touch picks the hue (angle) and saturation (distance from the
 * centre); a linked [LightnessSlider] and [AlphaSlider] set the value and the alpha.
 */
class ColorPickerView(context: Context) : View(context) {
    @set:JvmName("assignDensity")
    var density = 10
    var spanX = 1f
    var spanY = 1f
    var colors: Array<Int?> = arrayOfNulls(5)
    var selectedIndex = 0
    var borderPaint = Paint()
    var backgroundPaint = Paint()
    var selectionPaint = Paint()
    var swatches: MutableList<Any?> = mutableListOf()
    var swatchRects: MutableList<Rect> = mutableListOf()
    var callback: Runnable? = null
    var initialColor = Color.WHITE
    var emptyColor = Color.WHITE
    var labelResId = 0
    var hintResId = 0

    /**
     * The starting values are hue 0, saturation 0 and value 1, which is white.
     */
    private val hsv = floatArrayOf(0f, 0f, 1f)
    /**
     * Alpha is kept apart from hsv because Color.HSVToColor takes it as its own argument.
     */
    private var alphaValue = 255
    private var showBorder = false
    private var renderer: Any? = null
    private var lightnessSlider: LightnessSlider? = null
    private var alphaSlider: AlphaSlider? = null
    private val wheelPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setRenderer(renderer: Any?) {
        this.renderer = renderer
        invalidate()
    }

    fun setDensity(density: Int) {
        this.density = density
        invalidate()
    }

    fun setShowBorder(showBorder: Boolean) {
        this.showBorder = showBorder
        invalidate()
    }

    fun setLightnessSlider(slider: LightnessSlider) {
        lightnessSlider = slider
        // The back-link lets the slider's touches call setLightness. setColor then moves its thumb
        // to the current colour.
        slider.colorPicker = this
        slider.setColor(getSelectedColor())
    }

    fun setAlphaSlider(slider: AlphaSlider) {
        alphaSlider = slider
        slider.colorPicker = this
        slider.setColor(getSelectedColor())
    }

    /** The picked colour with the sliders' value and alpha. */
    fun getSelectedColor(): Int = Color.HSVToColor(alphaValue, hsv)

    /** Selects [color]; with [updateSliders] the linked sliders follow. */
    fun selectColor(color: Int, updateSliders: Boolean) {
        Color.colorToHSV(color, hsv)
        alphaValue = Color.alpha(color)
        // The range check stops an out-of-range selectedIndex, such as -1 or 5 with five slots,
        // from throwing.
        if (selectedIndex in colors.indices) colors[selectedIndex] = color
        if (updateSliders) {
            lightnessSlider?.setColor(color)
            alphaSlider?.setColor(color)
        }
        invalidate()
    }

    internal fun setLightness(value: Float) {
        hsv[2] = value
        // When the lightness slider calls this, it already shows the new value. The alpha slider's
        // track shows the colour, so it must be redrawn with the new value.
        alphaSlider?.setColor(getSelectedColor())
        if (selectedIndex in colors.indices) colors[selectedIndex] = getSelectedColor()
        invalidate()
    }

    internal fun setAlphaValue(value: Float) {
        alphaValue = (value * 255).toInt()
        if (selectedIndex in colors.indices) colors[selectedIndex] = getSelectedColor()
        invalidate()
    }

    /**
     * The 8 pixel margin keeps the wheel and its border inside the view. A 200 x 300 view gives a
     * radius of 92.
     */
    private fun radius() = min(width, height) / 2f - 8f

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = radius()
        // If the shorter side is 16 pixels or less, r is 0 or less and nothing is drawn.
        if (r <= 0) return
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        // Seven stops at 0, 60, …, 360 degrees; 360 % 360 makes the last stop red again, so the
        // sweep closes without a seam.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf((it * 60f) % 360f, 1f, 1f)) }
        // The white-to-transparent radial is drawn over the hues. The centre is white, which is
        // saturation 0, and the rim is the pure hue.
        wheelPaint.shader = ComposeShader(
            SweepGradient(cx, cy, hues, null),
            RadialGradient(cx, cy, r, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP),
            PorterDuff.Mode.SRC_OVER
        )
        canvas.drawCircle(cx, cy, r, wheelPaint)
        if (showBorder) canvas.drawCircle(cx, cy, r, borderPaint)
        // The hue is the angle and the saturation is a fraction of the radius. Hue 90, saturation
        // 0.5 and r 92 put the marker 46 pixels below the centre, because y grows downward. This
        // matches the atan2 mapping in onTouchEvent.
        val angle = Math.toRadians(hsv[0].toDouble())
        val x = cx + (cos(angle) * hsv[1] * r).toFloat()
        val y = cy + (sin(angle) * hsv[1] * r).toFloat()
        selectionPaint.style = Paint.Style.STROKE
        canvas.drawCircle(x, y, 12f, selectionPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        // atan2 gives -180 to 180 degrees, and negative results are shifted by 360. A touch
        // straight above the centre gives -90, which becomes 270.
        var hue = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
        if (hue < 0) hue += 360f
        hsv[0] = hue
        // A touch outside the wheel clamps saturation to 1, the rim.
        hsv[1] = min(1f, hypot(dx, dy) / radius())
        lightnessSlider?.setColor(getSelectedColor())
        alphaSlider?.setColor(getSelectedColor())
        if (selectedIndex in colors.indices) colors[selectedIndex] = getSelectedColor()
        // The callback runs after colors has been updated, so it sees the new colour.
        callback?.run()
        invalidate()
        return true
    }
}
