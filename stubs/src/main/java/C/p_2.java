// Stands in for CameraX's CameraSelector (obfuscated): a is its set of camera filters.
package C;

import E.N_2;
import java.util.LinkedHashSet;

public class p_2 {
  public LinkedHashSet<N_2> a = new LinkedHashSet<>();
}
