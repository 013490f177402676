/*
 * Computes one frame of a spinning ring's arc from the animation's interpolated time, writing
 * trims and rotation into the ProgressRing from its starting values. During the first half the
 * arc's end grows away from the start; during the second half the start follows it, while the
 * rotation advances slightly. When finishing is set, the arc instead shrinks and the rotation
 * moves to the next whole turn.
 */
package progress

import kotlin.math.floor

/** Drives a ProgressRing through one animation cycle; counts full cycles in rotationCount. */
class ProgressDrawable {
    var rotationCount = 0f
    var finishing = false

    fun applyTransformation(interpolatedTime: Float, ring: ProgressRing, lastFrame: Boolean) {
        if (finishing) {
            // Closes the arc and turns on to the next full rotation.
            val targetRotation = floor(ring.startingRotation / MAX_PROGRESS_ARC) + 1f
            ring.startTrim = ring.startingStartTrim +
                (ring.startingEndTrim - MIN_PROGRESS_ARC - ring.startingStartTrim) * interpolatedTime
            ring.endTrim = ring.startingEndTrim
            ring.rotation = ring.startingRotation + (targetRotation - ring.startingRotation) * interpolatedTime
        } else if (interpolatedTime != 1f || lastFrame) {
            val startingRotation = ring.startingRotation
            if (interpolatedTime < 0.5f) {
                ring.startTrim = ring.startingStartTrim
                // At time 0.25 the end sits 0.01 + 0.79 × 0.5 = 0.405 past the starting start
                // trim.
                ring.endTrim = ring.startingStartTrim + MIN_PROGRESS_ARC +
                    (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC) * (interpolatedTime / 0.5f)
            } else {
                ring.endTrim = ring.startingStartTrim + MAX_PROGRESS_ARC
                ring.startTrim = ring.endTrim - MAX_PROGRESS_ARC +
                    (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC) * ((interpolatedTime - 0.5f) / 0.5f)
            }
            ring.rotation = startingRotation + 0.20999998f * interpolatedTime
        }
    }

    companion object {
        private const val MAX_PROGRESS_ARC = 0.8f
        private const val MIN_PROGRESS_ARC = 0.01f
    }
}
