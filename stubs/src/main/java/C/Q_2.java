// Stands in for CameraX's MeteringPoint (obfuscated): a, b are x, y in the sensor's space, c the
// size and d the surface aspect ratio.
package C;

import android.util.Rational;

public class Q_2 {
  public float a;
  public float b;
  public float c;
  public Rational d;
}
