// Stands in for OpenCV's Android Utils (not in org.openpnp:opencv), as the app's minified OpenCV
// layer names it: a = bitmapToMat, b = matToBitmap, converting through pixel arrays.
package org.opencv.android;

import android.graphics.Bitmap;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Utils {
  private Utils() {}

  /** Fills mat with the bitmap's pixels as 8-bit RGBA. */
  public static void a(Bitmap bitmap, Mat mat) {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int[] pixels = new int[w * h];
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    byte[] rgba = new byte[w * h * 4];
    for (int i = 0; i < pixels.length; i++) {
      int p = pixels[i];
      rgba[4 * i] = (byte) (p >> 16);
      rgba[4 * i + 1] = (byte) (p >> 8);
      rgba[4 * i + 2] = (byte) p;
      rgba[4 * i + 3] = (byte) (p >>> 24);
    }
    mat.d(h, w, CvType.CV_8UC4);
    mat.put(0, 0, rgba);
  }

  /** Writes an 8-bit gray, RGB or RGBA mat of the bitmap's size into the bitmap (mutable or not). */
  public static void b(Bitmap bitmap, Mat mat) {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    Mat rgbaMat = mat;
    int channels = CvType.channels(mat.t());
    if (channels != 4) {
      rgbaMat = new Mat();
      Imgproc.h(mat, rgbaMat, channels == 1 ? Imgproc.COLOR_GRAY2RGBA : Imgproc.COLOR_RGB2RGBA);
    }
    byte[] rgba = new byte[w * h * 4];
    rgbaMat.get(0, 0, rgba);
    int[] pixels = new int[w * h];
    for (int i = 0; i < pixels.length; i++) {
      pixels[i] = (rgba[4 * i + 3] & 0xff) << 24 | (rgba[4 * i] & 0xff) << 16
          | (rgba[4 * i + 1] & 0xff) << 8 | (rgba[4 * i + 2] & 0xff);
    }
    if (bitmap.isMutable()) {
      bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    } else {
      // OpenCV writes into the bitmap's pixel memory whether or not the bitmap is mutable (the filter
      // screen hands it decoded, immutable bitmaps); copyPixelsFromBuffer writes without that check.
      // The ints go in as colour ints, the form Robolectric's bitmap keeps.
      bitmap.copyPixelsFromBuffer(java.nio.IntBuffer.wrap(pixels));
    }
  }
}
