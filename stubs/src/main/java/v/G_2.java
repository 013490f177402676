// Stands in for CameraX's Camera2 capture pipeline helper (obfuscated name): a tells whether a
// capture result has auto-focus, auto-exposure (unless the torch stands in for the flash) and
// auto-white-balance converged.
package v;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class G_2 {
  private G_2() {
  }

  public static boolean a(TotalCaptureResult result, boolean torchAsFlash) {
    if (result == null) {
      return false;
    }
    Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
    Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);
    Integer awb = result.get(CaptureResult.CONTROL_AWB_STATE);
    boolean afDone = af == null
        || af == CaptureResult.CONTROL_AF_STATE_INACTIVE
        || af == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
        || af == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
        || af == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
        || af == CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED;
    boolean aeDone = torchAsFlash
        || ae == null
        || ae == CaptureResult.CONTROL_AE_STATE_CONVERGED
        || ae == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
        || ae == CaptureResult.CONTROL_AE_STATE_LOCKED;
    boolean awbDone = awb == null
        || awb == CaptureResult.CONTROL_AWB_STATE_CONVERGED
        || awb == CaptureResult.CONTROL_AWB_STATE_LOCKED;
    return afDone && aeDone && awbDone;
  }
}
