package compat

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface

/** Calls into a capture session's state callback. */
object SessionCallbacks {
    @JvmStatic
    fun onSurfacePrepared(callback: CameraCaptureSession.StateCallback, session: CameraCaptureSession?, surface: Surface?) {
        callback.onSurfacePrepared(session!!, surface!!)
    }
}
