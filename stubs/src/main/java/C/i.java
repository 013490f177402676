// Stands in for CameraX's SurfaceRequest.Result (obfuscated name): a = the result code (0 used
// successfully, 1 request cancelled, 3 surface already provided), b = the surface.
package C;

import android.view.Surface;

public final class i {
  public final int a;
  public final Surface b;

  public i(int code, Surface surface) {
    this.a = code;
    this.b = surface;
  }
}
