// Stands in for OpenCV's MatOfPoint2f as the app's minified OpenCV layer names it: one row of
// two floats per point.
package B7;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class b_2 extends Mat {
  public b_2(d_2... points) {
    super();
    d(points.length, 1, CvType.CV_32FC2);
    double[] data = new double[points.length * 2];
    for (int i = 0; i < points.length; i++) {
      data[2 * i] = points[i].x;
      data[2 * i + 1] = points[i].y;
    }
    l(0, data);
  }
}
