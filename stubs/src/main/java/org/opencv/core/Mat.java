// Stands in for OpenCV's Mat as the app's minified OpenCV layer names it (c = convertTo,
// d = create, e = depth, l = put from a row's start, r = size, t = type). It replaces
// org.openpnp:opencv's Mat (same name, other members) and binds to the same native functions of
// openpnp's library.
package org.opencv.core;

import B7.f_2;

public class Mat {
  static {
    nu.pattern.OpenCV.loadLocally();
  }

  public final long nativeObj;

  public Mat(long addr) {
    if (addr == 0) throw new UnsupportedOperationException("Native object address is NULL");
    nativeObj = addr;
  }

  public Mat() {
    nativeObj = n_Mat();
  }

  public Mat(int rows, int cols, int type) {
    nativeObj = n_Mat(rows, cols, type);
  }

  /** Converts into m, each value times alpha, keeping the type. */
  public void c(Mat m, double alpha) {
    n_convertTo(nativeObj, m.nativeObj, -1, alpha);
  }

  /** Allocates rows x cols of type, unless already so. */
  public void d(int rows, int cols, int type) {
    n_create(nativeObj, rows, cols, type);
  }

  public int e() {
    return n_depth(nativeObj);
  }

  /** Writes data from the start of row on, converted to the matrix's type. */
  public int l(int row, double... data) {
    return nPutD(nativeObj, row, 0, data.length, data);
  }

  public f_2 r() {
    double[] size = n_size(nativeObj);
    return new f_2(size[0], size[1]);
  }

  public int t() {
    return n_type(nativeObj);
  }

  public int put(int row, int col, byte[] data) {
    return nPutB(nativeObj, row, col, data.length, data);
  }

  public int get(int row, int col, byte[] data) {
    return nGetB(nativeObj, row, col, data.length, data);
  }

  public void release() {
    n_release(nativeObj);
  }

  @Override
  protected void finalize() throws Throwable {
    n_delete(nativeObj);
    super.finalize();
  }

  private static native long n_Mat();

  private static native long n_Mat(int rows, int cols, int type);

  private static native void n_convertTo(long self, long m, int rtype, double alpha);

  private static native void n_create(long self, int rows, int cols, int type);

  private static native int n_depth(long self);

  private static native double[] n_size(long self);

  private static native int n_type(long self);

  private static native void n_release(long self);

  private static native void n_delete(long self);

  private static native int nPutD(long self, int row, int col, int count, double[] data);

  private static native int nPutB(long self, int row, int col, int count, byte[] data);

  private static native int nGetB(long self, int row, int col, int count, byte[] data);
}
