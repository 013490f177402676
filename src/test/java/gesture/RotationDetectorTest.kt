/*
 * Feeds a RotationDetector synthetic two-finger events and checks the rotation it applies, through
 * MatrixRotationAction, to the pair's matrix.
 */
package gesture

import android.graphics.Matrix
import android.view.MotionEvent
import app.binding.addpage.MatrixPointPair
import app.dispatch2.MatrixRotationAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RotationDetectorTest {
    /**
     * Finger 0 stays at the origin and finger 1 sits at (x2, y2), so the line between them has
     * angle atan2(y2, x2).
     */
    private fun twoFingers(action: Int, x2: Float, y2: Float): MotionEvent = MotionEvent.obtain(
        0L, 0L, action, 2,
        arrayOf(MotionEvent.PointerProperties().apply { id = 0 }, MotionEvent.PointerProperties().apply { id = 1 }),
        arrayOf(MotionEvent.PointerCoords(), MotionEvent.PointerCoords().apply { x = x2; y = y2 }),
        0, 0, 1f, 1f, 0, 0, 0, 0)

    @Test
    fun turningTwoFingersByAnEighthRotatesTheMatrixWithThem() {
        val pair = MatrixPointPair()
        val detector = RotationDetector(MatrixRotationAction(pair))
        // The pointer index is shifted into the action so that the down event names finger 1 as
        // the one that went down.
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 0f))
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 100f, 100f))
        // A pure 45-degree rotation puts cos and sin of 45 degrees, about 0.7071 each, into
        // MSCALE_X and MSKEW_Y.
        val values = FloatArray(9).also { pair.matrix.getValues(it) }
        // The line between the fingers turned from flat to 45 degrees; the matrix turns 45 degrees.
        assertEquals(Math.cos(Math.PI / 4).toFloat(), values[Matrix.MSCALE_X], 1e-4f)
        assertEquals(Math.sin(Math.PI / 4).toFloat(), values[Matrix.MSKEW_Y], 1e-4f)
    }
}
