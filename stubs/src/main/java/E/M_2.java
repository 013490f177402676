// Stands in for CameraX's ImageReaderProxy (obfuscated name): b = acquireLatestImage, z =
// acquireNextImage, c = getImageFormat, d = clearOnImageAvailableListener, k = getSurface,
// l = setOnImageAvailableListener, w = getMaxImages.
package E;

import android.view.Surface;
import java.util.concurrent.Executor;

public interface M_2 extends AutoCloseable {
  C.K_2 b();

  int c();

  @Override
  void close();

  void d();

  int getHeight();

  int getWidth();

  Surface k();

  void l(L_2 listener, Executor executor);

  int w();

  C.K_2 z();
}
