package compat

import android.hardware.camera2.CameraCaptureSession

/** A capture session's state callback, wrapped so its calls can be posted to an executor. */
class SessionCallbackWrapper(@JvmField val callback: CameraCaptureSession.StateCallback)
