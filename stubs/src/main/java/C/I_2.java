// Stands in for CameraX's ImageCaptureException (obfuscated): a capture that failed.
package C;

import androidx.camera.core.ImageCaptureException;

public class I_2 extends ImageCaptureException {
  public I_2(int imageCaptureError, String message, Throwable cause) {
    super(imageCaptureError, message, cause);
  }
}
