// Stands in for CameraX's SettableImageProxy (obfuscated name): an image with its own size and
// image info.
package C;

import android.util.Size;

public class Z_2 implements K_2 {
  public final K_2 a;
  public final Size b;
  public final I.b_2 c;

  public Z_2(K_2 image, Size size, I.b_2 info) {
    this.a = image;
    this.b = size;
    this.c = info;
  }

  @Override
  public int getWidth() {
    return b.getWidth();
  }

  @Override
  public int getHeight() {
    return b.getHeight();
  }

  @Override
  public O.d_2 U() {
    return c.a;
  }

  @Override
  public void close() {
    a.close();
  }
}
