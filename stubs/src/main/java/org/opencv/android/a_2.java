// Stands in for OpenCV's Android OpenCVLoader (obfuscated; not in org.openpnp:opencv): loads
// openpnp's native library for this machine (b = initDebug, a = initAsync).
package org.opencv.android;

import android.content.Context;

public class a_2 {
  private a_2() {}

  public static boolean b() {
    try {
      nu.pattern.OpenCV.loadLocally();
      return true;
    } catch (Throwable e) {
      return false;
    }
  }

  public static boolean a(Context context, LoaderCallbackInterface callback) {
    boolean loaded = b();
    callback.onManagerConnected(loaded ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
    return loaded;
  }
}
