// Stands in for CameraX's MeteringPointFactory (obfuscated): a is the surface aspect ratio.
package C;

import android.util.Rational;

public abstract class S_2 {
  public Rational a;
}
