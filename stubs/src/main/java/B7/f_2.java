// Stands in for OpenCV's Size as the app's minified OpenCV layer names it.
package B7;

public class f_2 extends org.opencv.core.Size {
  public f_2(double width, double height) {
    super(width, height);
  }

  public f_2(int width, int height) {
    super(width, height);
  }
}
