// Stands in for PreviewView's metering point factory (obfuscated): c maps view to sensor
// coordinates (null until a preview runs); d is the point used without it.
package P;

import android.graphics.Matrix;
import android.graphics.PointF;

public class m_2 extends C.S_2 {
  public static final PointF d = new PointF(2f, 2f);
  public Matrix c;
}
