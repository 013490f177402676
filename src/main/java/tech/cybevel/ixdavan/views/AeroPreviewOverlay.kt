/*
 * Draws a tilt guide over a preview from accelerometer and magnetometer readings, which it turns
 * into a rotation matrix and orientation angles at most once per 100 ms. When pitch and roll are
 * both within 30 degrees, a locator circle moves away from the centre. When pitch goes past 45
 * degrees, a rotated horizon line, frame and degree label are shown instead. Every target position
 * is measured from the centre given by overlayWidth and overlayHeight, so these must be set first.
 * The whole overlay is hidden while no rotation matrix can be computed.
 */
package tech.cybevel.ixdavan.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.work.z_2
import animation.DocumentLoadCallback
import app.ui.binding.AeroOverlayBinding
import tech.cybevel.ixdavan.R

class AeroPreviewOverlay(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), SensorEventListener {
    lateinit var widgetBinding: AeroOverlayBinding

    /**
     * Angle in degrees, between -90 and 90, recomputed in onSensorChanged. It drives the horizon
     * rotation and the label.
     */
    var balance: Float = 0.toFloat()

    private val sensorManager: SensorManager
    /**
     * Each event overwrites only the array of its own sensor type, so every computation pairs the
     * newest reading of each sensor.
     */
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)

    /**
     * Uses the 4x4 layout that getRotationMatrix accepts; the indices 8 and 9 read below depend on
     * it.
     */
    private val rotationMatrix = FloatArray(16)
    private val orientationAngles = FloatArray(3)

    private val inclinationMatrix = FloatArray(16)
    /**
     * Result of the last getRotationMatrix call; it is false when the readings gave no usable
     * matrix.
     */
    var sensorStutus: Boolean = false
    /**
     * Set only when this class hid the overlay, so a later success shows it again without undoing
     * a hide made elsewhere.
     */
    private var hiddenBySensor = false

    var d: Drawable? = null
    /**
     * Previous circle target; the next animation's duration grows with the distance from it.
     */
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()
    var updateTime: Long = 0
    private var targetX: Float = 0.toFloat()
    private var targetY: Float = 0.toFloat()
    private var arrowX: Float = 0.toFloat()
    private var arrowY: Float = 0.toFloat()
    private var arrowAngle = 0f
    private var tiltX: Float = 0.toFloat()
    private var tiltY: Float = 0.toFloat()
    var pitch: Float = 0.toFloat()
    var roll: Float = 0.toFloat()

    // Overlay size used to centre the indicators
    @JvmField
    var overlayWidth: Int = 0
    @JvmField
    var overlayHeight: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.ixdavan_overlay, this)

        // Binds the child views, failing on the first one that is missing
        widgetBinding = run {
            // id is reassigned before each lookup, so the exception names the first ID that was
            // not found.
            var id = R.id.arrow_text
            val arrowText: TextView? = z_2.i(this, id)
            if (arrowText != null) {
                id = R.id.horizon_view
                val horizonView: View? = z_2.i(this, id)
                if (horizonView != null) {
                    id = R.id.locator_circle
                    val locatorCircle: ImageView? = z_2.i(this, id)
                    if (locatorCircle != null) {
                        id = R.id.locator_frame
                        val locatorFrame: View? = z_2.i(this, id)
                        if (locatorFrame != null) {
                            id = R.id.locator_arrow
                            val locatorArrow: ImageView? = z_2.i(this, id)
                            if (locatorArrow != null) {
                                return@run AeroOverlayBinding(
                                    this, arrowText, horizonView, locatorCircle, locatorFrame, locatorArrow
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }

        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // Both sensors feed this same listener at UI rate, so onSensorChanged receives their
        // events interleaved.
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)

        val magField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        sensorManager.registerListener(this, magField, SensorManager.SENSOR_DELAY_UI)

        // Hands this overlay to a DocumentLoadCallback that is run on global layout passes.
        viewTreeObserver.addOnGlobalLayoutListener(DocumentLoadCallback(this))
    }


    /**
     * Registers again on reattach, because onDetachedFromWindow removes every registration of this
     * listener.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sensorManager.unregisterListener(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.size)
        }
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.size)
        }

        val currentTime = System.currentTimeMillis()
        // Events inside the 100 ms window only store readings. For example, events at 0, 60 and
        // 120 ms after the last update compute only at 120 ms.
        if (currentTime - updateTime > 100) {
            updateTime = currentTime
            sensorStutus = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelerometerReading, magnetometerReading)
            if (sensorStutus) {
                if (hiddenBySensor) {
                    hiddenBySensor = false
                    this.visibility = View.VISIBLE
                }
                val orientation: FloatArray
                orientation = SensorManager.getOrientation(rotationMatrix, orientationAngles)

                val bearing = Math.toDegrees(orientation[0].toDouble())
                // getOrientation gives azimuth, pitch and roll in radians; pitch becomes tiltX and
                // roll becomes tiltY, both in degrees.
                tiltX = Math.toDegrees(orientation[1].toDouble()).toFloat()
                tiltY = Math.toDegrees(orientation[2].toDouble()).toFloat()

                // Normalised x component of the device's z axis, 0 when the axis is vertical
                val norm = Math.sqrt((rotationMatrix[9] * rotationMatrix[9] + rotationMatrix[8] * rotationMatrix[8]).toDouble()).toFloat()
                var cosine = 0f
                if (norm != 0f) {
                    cosine = rotationMatrix[8] / norm
                }

                pitch = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
                // roll always has the opposite sign of tiltY.
                roll = -Math.toDegrees(orientationAngles[2].toDouble()).toFloat()

                // When rotationMatrix[8] equals rotationMatrix[9], cosine is about 0.707 and
                // balance is 45, which is just outside the horizon range below.
                balance = Math.toDegrees(Math.asin(cosine.toDouble())).toFloat()

                if (tiltX > -30 && tiltX < 30 && tiltY > -30 && tiltY < 30) {
                    widgetBinding.locatorCircle.visibility = View.VISIBLE
                    widgetBinding.locatorArrow.visibility = View.VISIBLE
                    // Worked example with width 1000, height 2000, circle width 100, tiltX 10 and
                    // tiltY -5: targetX = 500 - 20 - 50 = 430 and targetY = 1000 - 40 - 50 = 910.
                    targetX = overlayWidth / 2f + tiltY * 4 - widgetBinding.locatorCircle.width / 2f
                    targetY = overlayHeight / 2f + tiltX * -4 - widgetBinding.locatorCircle.width / 2f
                    // Duration is 10 ms per pixel of the larger axis move. Going from (400, 900)
                    // to (430, 910) gives max(30, 10) * 10 = 300 ms.
                    widgetBinding.locatorCircle.animate().x(targetX).y(targetY).setInterpolator(LinearInterpolator()).setDuration(Math.max(Math.abs(targetX - lastX), Math.abs(targetY - lastY)).toLong() * 10)
                    lastX = targetX
                    lastY = targetY
                } else {
                    widgetBinding.locatorCircle.visibility = View.GONE
                    widgetBinding.locatorArrow.visibility = View.GONE
                }

                // Needs steep pitch (beyond ±45) and a balance strictly inside ±45. This can
                // happen while the circle is hidden, since the two ranges do not overlap.
                if ((tiltX < -45 || tiltX > 45) && balance < 45 && balance > -45) {
                    widgetBinding.horizonView.visibility = View.VISIBLE
                    widgetBinding.locatorFrame.visibility = View.VISIBLE
                    widgetBinding.arrowText.visibility = View.VISIBLE
                    arrowAngle = balance
                    // The vertical accelerometer value scales the offset from the centre. A value
                    // of 2 gives 20 px, so with balance 30 the line moves 20 px up and 20 * sin
                    // 30° = 10 px right, and the label reads "30°".
                    val tiltRange = accelerometerReading[2] * 10
                    val relativeTilt = arrowAngle.toDouble()
                    widgetBinding.locatorFrame.animate().rotation(Math.round(arrowAngle).toFloat()).setInterpolator(LinearInterpolator()).setDuration(50)
                    arrowX = (overlayWidth / 2f + tiltRange * Math.sin(Math.toRadians(relativeTilt)) - widgetBinding.horizonView.width / 2f).toFloat()
                    arrowY = overlayHeight / 2f - tiltRange
                    widgetBinding.horizonView.animate().x(arrowX).y(arrowY).rotation(Math.round(arrowAngle).toFloat()).setInterpolator(LinearInterpolator()).setDuration(50)
                    widgetBinding.arrowText.text = Math.round(arrowAngle).toString() + "°"
                } else {
                    widgetBinding.horizonView.visibility = View.GONE
                    widgetBinding.locatorFrame.visibility = View.GONE
                    widgetBinding.arrowText.visibility = View.GONE
                }
            } else if (this.visibility == View.VISIBLE) {
                hiddenBySensor = true
                this.visibility = View.GONE
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    companion object {
        const val initWrapper0 = 0
    }
}
