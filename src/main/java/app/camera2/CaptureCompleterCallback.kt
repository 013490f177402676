/*
 * Turns one still capture's camera2 callbacks into its future's outcome. Completion resolves the
 * completer with null, failure fails it with a message carrying the failure reason, and an aborted
 * sequence cancels it.
 */
package app.camera2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import androidx.concurrent.futures.CallbackToFutureAdapter

/** Completes a still capture's future when the camera reports the capture done or failed. */
class CaptureCompleterCallback(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val kind: Int
) : CameraCaptureSession.CaptureCallback() {
    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        completer.set(null)
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        completer.setException(IllegalStateException("Capture request failed with reason " + failure.reason))
    }

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) {
        // An aborted sequence reports neither completion nor failure, so cancelling here keeps the
        // future from staying pending.
        completer.setCancelled()
    }
}
