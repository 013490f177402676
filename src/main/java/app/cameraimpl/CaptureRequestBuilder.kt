package app.cameraimpl

import android.hardware.camera2.CameraCaptureSession

/** Collects what a capture request is sent with; here, the callbacks told of its outcome. */
class CaptureRequestBuilder {
    val callbacks = ArrayList<CameraCaptureSession.CaptureCallback>()

    fun addCallback(callback: CameraCaptureSession.CaptureCallback): CaptureRequestBuilder {
        if (callback !in callbacks) callbacks.add(callback)
        return this
    }
}
