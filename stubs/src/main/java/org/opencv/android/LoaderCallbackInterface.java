// Stands in for OpenCV's Android LoaderCallbackInterface (not in org.openpnp:opencv): told
// whether the native library loaded.
package org.opencv.android;

public interface LoaderCallbackInterface {
  int SUCCESS = 0;
  int INIT_FAILED = 0xff;

  void onManagerConnected(int status);
}
