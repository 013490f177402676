// Stands in for CameraX's Preview use case (obfuscated): B sets its surface provider, n the
// executor the provider is called on (t, the main thread, by default). No camera frames come
// here, so the provider is never asked for a surface.
package C;

import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.Preview;
import java.util.concurrent.Executor;

public class W_2 {
  public static final Executor t = new Handler(Looper.getMainLooper())::post;
  public final E.X_2 config;
  public Executor n = t;
  public Preview.SurfaceProvider surfaceProvider;

  public W_2(E.X_2 config) {
    this.config = config;
  }

  public void B(Preview.SurfaceProvider provider) {
    this.surfaceProvider = provider;
  }
}
