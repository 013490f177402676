// Stands in for CameraX's ImageCapture (obfuscated). There is no camera here, so E (takePicture)
// writes a plain white JPEG (1200 wide, 4:3 or the crop aspect q) to the file asked for and
// reports it saved. As the minified library names them: n locks the flash mode p, F applies it
// (no flash unit here), e and f are the use case's own and merged configs, d and h the
// extended and camera default configs, i makes a builder from a config, b is the bound camera
// and k merges configs (the use case's own options win).
package C;

import E.K_2;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Rational;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public class H_2 {
  public final Object n = new Object();
  public int p = 2;
  public Rational q;
  public Object e;
  public Object f;
  public Object d;
  public Object h;
  public k_2 camera;

  public H_2(K_2 config) {
    this.e = config;
    this.f = config;
  }

  public void F() {}

  public F_2 i(Object config) {
    return new F_2(0, new K_2((K_2) config));
  }

  public k_2 b() {
    return camera;
  }

  public Object k(Object cameraInfo, Object extendedConfig, Object cameraDefaultConfig) {
    K_2 merged = new K_2();
    if (cameraDefaultConfig instanceof K_2) merged.options.putAll(((K_2) cameraDefaultConfig).options);
    if (extendedConfig instanceof K_2) merged.options.putAll(((K_2) extendedConfig).options);
    return merged;
  }

  public void E(R1.b_2 options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
    int width = 1200;
    int height = q == null ? 1600 : Math.max(1, Math.round(width * (float) q.getDenominator() / q.getNumerator()));
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.WHITE);
    try (FileOutputStream out = new FileOutputStream(options.a)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.a))));
    } catch (IOException e) {
      executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
    }
  }
}
