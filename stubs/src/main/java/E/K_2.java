// Stands in for CameraX's image capture config and its mutable options bundle (obfuscated):
// v inserts an option, V reads the target rotation (or the given default), C the target
// resolution; m is the capture mode key.
package E;

import android.util.Size;
import java.util.HashMap;
import java.util.Map;

public class K_2 {
  public static final String m = "camerax.core.imageCapture.captureMode";
  static final String ROTATION = "camerax.core.imageOutput.targetRotation";
  static final String RESOLUTION = "camerax.core.imageOutput.targetResolution";

  public final Map<Object, Object> options = new HashMap<>();

  public K_2() {}

  public K_2(K_2 source) {
    options.putAll(source.options);
  }

  public void v(Object key, Object value) {
    options.put(key, value);
  }

  public int V(int defaultRotation) {
    Object rotation = options.get(ROTATION);
    return rotation == null ? defaultRotation : (Integer) rotation;
  }

  public Size C() {
    return (Size) options.get(RESOLUTION);
  }
}
