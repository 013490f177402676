// Stands in for CameraX's use case builders (obfuscated): kind 0 builds an image capture (a),
// kind 1 a preview; b holds the options, c sets the target rotation, b(size) the target
// resolution and A reads the config built so far.
package C;

import E.K_2;
import android.util.Size;

public class F_2 {
  public final int kind;
  public final K_2 b;

  public F_2(int kind) {
    this(kind, new K_2());
  }

  F_2(int kind, K_2 options) {
    this.kind = kind;
    this.b = options;
  }

  public H_2 a() {
    return new H_2(new K_2(b));
  }

  public K_2 A() {
    return new K_2(b);
  }

  public F_2 c(int rotation) {
    b.v("camerax.core.imageOutput.targetRotation", rotation);
    return this;
  }

  public F_2 b(Size resolution) {
    b.v("camerax.core.imageOutput.targetResolution", resolution);
    return this;
  }
}
