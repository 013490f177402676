/*
 * Turns a tap on the preview into a camera metering request and an on-screen marker. When the
 * finger lifts, the touch is mapped through the preview's point factory into a point of size 0.15,
 * which is passed to camera.b().e. A task built with a box around the touch is then posted to the
 * overlay.
 */
package app.scanner

import C.Q_2
import C.S_2
import C.k_2
import C.z_2
import E.O_2
import P.m_2
import Q5.l_2

import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.view.MotionEvent
import android.view.View

import tech.cybevel.ixdavan.ui.scanner.ScannerActivity

class TapToFocusListener(
    val activity: ScannerActivity,
    val camera: k_2,
    val handler: Handler
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        with(activity) {
            // Every touch event is consumed and reported as a click; only ACTION_UP goes further.
            return true.also {
                view.performClick()
                if (event.action == MotionEvent.ACTION_UP) {
                    val meteringPointFactory: S_2 = m_2.of(binding.previewView)
                    val pointFactory = meteringPointFactory as m_2
                    val coordinates = floatArrayOf(event.x, event.y)
                    // Map the touch position into the factory's coordinate space
                    val surfacePoint: PointF = synchronized(pointFactory) {
                        val matrix = pointFactory.c
                        // Without a matrix, the fixed point m_2.d is used in place of the touch
                        // position.
                        if (matrix == null) {
                            m_2.d
                        } else {
                            matrix.mapPoints(coordinates)
                            PointF(coordinates[0], coordinates[1])
                        }
                    }
                    val afPoint = Q_2()
                    afPoint.a = surfacePoint.x
                    afPoint.b = surfacePoint.y
                    afPoint.c = 0.15f
                    afPoint.d = meteringPointFactory.a
                    val afActionBuilder = z_2(afPoint)
                    val afAction = z_2(afActionBuilder)
                    camera.b().e(afAction)
                    // A 128-pixel square in raw view coordinates: a tap at (200, 300) gives (136,
                    // 236, 264, 364).
                    val aeBox = RectF((event.x - 64), (event.y - 64), (event.x + 64), (event.y + 64))
                    val aeBoxes = l_2.U(aeBox)
                    // Nothing is posted when the overlay is absent.
                    binding.rectOverlay?.post(
                        O_2(
                            handler,
                            activity,
                            aeBoxes,
                            12
                        )
                    )
                }
            }
        }
    }
}
