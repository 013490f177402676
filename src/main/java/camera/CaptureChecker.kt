package camera

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

/** Whether a still capture needs the flash, for CameraX flash modes 0 (auto), 1 (on), 2 (off). */
object CaptureChecker {
    @JvmStatic
    fun matches(flashMode: Int, result: TotalCaptureResult): Boolean = when (flashMode) {
        1 -> true
        0 -> result.get(CaptureResult.CONTROL_AE_STATE) == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
        else -> false
    }
}
