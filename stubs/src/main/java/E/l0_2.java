// Stands in for CameraX's TagBundle (obfuscated name): the tags attached to a captured image.
package E;

import java.util.Map;

public class l0_2 {
  public final Map<String, Object> a;

  public l0_2(Map<String, Object> tags) {
    this.a = tags;
  }

  public Object b(String key) {
    return a.get(key);
  }
}
