// Stands in for CameraX's FocusMeteringAction and its Builder (obfuscated): built from a point,
// then from the builder.
package C;

import java.util.ArrayList;
import java.util.List;

public class z_2 {
  public final List<Q_2> a;

  public z_2(Q_2 point) {
    this.a = new ArrayList<>();
    a.add(point);
  }

  public z_2(z_2 builder) {
    this.a = new ArrayList<>(builder.a);
  }
}
