package legacy

import android.hardware.camera2.CameraDevice

/** A camera device with what its calls need (CameraDeviceCompat's base implementation). */
open class DeviceImplBase(@JvmField val cameraDevice: CameraDevice, @JvmField val params: Any?)
