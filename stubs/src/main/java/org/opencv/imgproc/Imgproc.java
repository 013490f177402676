// Stands in for OpenCV's Imgproc as the app's minified OpenCV layer names it (c = equalizeHist,
// f = blur, h = cvtColor, i = filter2D, k = getPerspectiveTransform, p = Canny, q =
// warpPerspective). It replaces org.openpnp:opencv's Imgproc and binds to the same native
// functions.
package org.opencv.imgproc;

import org.opencv.core.Mat;
import org.opencv.core.Size;

public class Imgproc {
  public static final int COLOR_RGB2RGBA = 0;
  public static final int COLOR_RGB2GRAY = 7;
  public static final int COLOR_GRAY2RGBA = 9;

  public static void c(Mat src, Mat dst) {
    equalizeHist_0(src.nativeObj, dst.nativeObj);
  }

  public static void f(Mat src, Mat dst, Size ksize) {
    blur_2(src.nativeObj, dst.nativeObj, ksize.width, ksize.height);
  }

  public static void h(Mat src, Mat dst, int code) {
    cvtColor_1(src.nativeObj, dst.nativeObj, code);
  }

  public static void i(Mat src, Mat dst, int ddepth, Mat kernel) {
    filter2D_3(src.nativeObj, dst.nativeObj, ddepth, kernel.nativeObj);
  }

  public static Mat k(Mat src, Mat dst) {
    return new Mat(getPerspectiveTransform_1(src.nativeObj, dst.nativeObj));
  }

  /** Canny edges; an aperture below 3 takes OpenCV's default, 3. */
  public static void p(Mat image, Mat edges, double threshold1, double threshold2, int apertureSize) {
    Canny_1(image.nativeObj, edges.nativeObj, threshold1, threshold2, apertureSize < 3 ? 3 : apertureSize);
  }

  public static void q(Mat src, Mat dst, Mat m, Size dsize) {
    warpPerspective_3(src.nativeObj, dst.nativeObj, m.nativeObj, dsize.width, dsize.height);
  }

  private static native void equalizeHist_0(long src, long dst);

  private static native void blur_2(long src, long dst, double kw, double kh);

  private static native void cvtColor_1(long src, long dst, int code);

  private static native void filter2D_3(long src, long dst, int ddepth, long kernel);

  private static native long getPerspectiveTransform_1(long src, long dst);

  private static native void Canny_1(long image, long edges, double t1, double t2, int apertureSize);

  private static native void warpPerspective_3(long src, long dst, long m, double w, double h);
}
