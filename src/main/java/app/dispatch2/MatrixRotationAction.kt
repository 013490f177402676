/*
 * Each invocation post-rotates the pair's matrix by the negated value, pivoting on the pair's
 * point.
 */
package app.dispatch2

import android.graphics.Matrix
import android.graphics.PointF

import app.binding.addpage.MatrixPointPair

class MatrixRotationAction(
    val matrixPoint: MatrixPointPair,
) : (Float) -> Unit {
    val enabled = true

    override fun invoke(value: Float) {
        if (enabled) matrixPoint.matrix.postRotate(-value, matrixPoint.point.x, matrixPoint.point.y)
    }
}
