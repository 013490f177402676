// Stands in for OkHttp's Headers.Builder (obfuscated name): a holds names and values in turn.
package E2;

import java.util.ArrayList;

public final class b_2 {
  public final ArrayList<String> a = new ArrayList<>(20);
}
