// Stands in for CameraX's context holder (obfuscated) that the camera provider is bound to:
// a is the context.
package J1;

import android.content.Context;

public class n_2 {
  public final Context a;

  public n_2(Context context) {
    this.a = context;
  }
}
