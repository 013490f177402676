// Stands in for CameraX's CameraStateRegistry (obfuscated name): b is its lock, e the registered
// cameras with their states.
package E;

import java.util.HashMap;
import java.util.Map;

public class v_2 {
  public final Object b = new Object();
  public final Map<Object, t_2> e = new HashMap<>();
}
