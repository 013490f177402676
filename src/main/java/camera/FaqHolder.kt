package camera

import android.hardware.camera2.TotalCaptureResult
import futures.PendingResult

/** A pre-capture step: marked DONE once the check passed, then hands the result to its pipeline. */
class FaqHolder(@JvmField val pipeline: Pipeline) {
    @JvmField
    var state = 0

    fun interface Pipeline {
        fun process(result: TotalCaptureResult): PendingResult
    }

    companion object {
        const val DONE = 1
    }
}
