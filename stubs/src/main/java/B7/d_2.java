// Stands in for OpenCV's Point as the app's minified OpenCV layer names it.
package B7;

public class d_2 extends org.opencv.core.Point {
  public d_2(double x, double y) {
    super(x, y);
  }
}
