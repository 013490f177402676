// Stands in for gRPC's Attributes (obfuscated name): b = EMPTY.
package D5;

import java.util.Collections;
import java.util.Map;

/**
 * Keys values by strings, unlike gRPC's Attributes, which uses Attributes.Key objects.
 */
public final class b_2 {
  public static final b_2 b = new b_2(Collections.emptyMap());
  public final Map<String, Object> a;

  public b_2(Map<String, Object> values) {
    this.a = values;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof b_2 && a.equals(((b_2) other).a);
  }

  @Override
  public int hashCode() {
    return a.hashCode();
  }
}
