// Stands in for OpenCV's Core as the app's minified OpenCV layer names it (a = add, b =
// bitwise_not). It replaces org.openpnp:opencv's Core and binds to the same native functions;
// NATIVE_LIBRARY_NAME is what openpnp's loader reads.
package org.opencv.core;

public class Core {
  public static final String NATIVE_LIBRARY_NAME = "opencv_java490";

  /** dst = src1 + src2, saturated. */
  public static void a(Mat src1, Mat src2, Mat dst) {
    add_2(src1.nativeObj, src2.nativeObj, dst.nativeObj);
  }

  /** dst = the bitwise inverse of src. */
  public static void b(Mat src, Mat dst) {
    bitwise_not_1(src.nativeObj, dst.nativeObj);
  }

  private static native void add_2(long src1, long src2, long dst);

  private static native void bitwise_not_1(long src, long dst);
}
