// Stands in for OpenCV's CvType as the app's minified OpenCV layer names it: b is CV_32F.
package B7;

public final class a_2 {
  public static final int b = org.opencv.core.CvType.CV_32F;

  private a_2() {}
}
