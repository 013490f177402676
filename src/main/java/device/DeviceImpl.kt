package device

import android.hardware.camera2.CameraDevice
import android.os.Handler
import legacy.DeviceImplBase

/** The camera device on Android N to O. */
open class DeviceImplApi24(cameraDevice: CameraDevice, params: Any?) : DeviceImplBase(cameraDevice, params)

/** The camera device on Android P and later. */
class DeviceImplApi28(cameraDevice: CameraDevice, params: Any?) : DeviceImplApi24(cameraDevice, params)

/** The handler a camera device's callbacks are posted to. */
class HandlerWrapper(@JvmField val handler: Handler)
