// Stands in for PreviewView's metering point factory (obfuscated): c maps view to sensor
// coordinates (null until a preview runs); d is the point used without it. of(view) gives the
// factory of a preview view: no camera frames reach a preview here, so it has no matrix yet, as the
// served factory has none before a preview runs; a is the view's aspect ratio.
package P;

import android.graphics.Matrix;
import android.graphics.PointF;

public class m_2 extends C.S_2 {
  public static final PointF d = new PointF(2f, 2f);
  public Matrix c;

  public static m_2 of(androidx.camera.view.PreviewView view) {
    m_2 factory = new m_2();
    factory.a = new android.util.Rational(view.getWidth(), view.getHeight());
    return factory;
  }
}
