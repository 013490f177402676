// Stands in for Okio's Options (obfuscated name): f = of, an indexed set of byte strings.
package J6;

import java.util.Arrays;
import java.util.List;

public final class m_2 {
  public final List<h_2> a;

  private m_2(List<h_2> byteStrings) {
    this.a = byteStrings;
  }

  public static m_2 f(h_2... byteStrings) {
    return new m_2(Arrays.asList(byteStrings.clone()));
  }
}
