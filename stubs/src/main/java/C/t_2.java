// Stands in for the CameraX instance (obfuscated) that the camera provider is initialised from:
// a is the application context. No camera service is opened here.
package C;

import android.content.Context;

public class t_2 {
  public final Context a;

  public t_2(Context context) {
    this.a = context.getApplicationContext();
  }
}
