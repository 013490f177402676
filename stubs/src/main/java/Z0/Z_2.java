// Stands in for androidx.paging's PageEvent.Insert (obfuscated name): a = the load type (Z0.T_2),
// b = the pages inserted.
package Z0;

import java.util.List;

public class Z_2 extends b0_2 {
  public final Object a;
  public final List<?> b;

  public Z_2(Object loadType, List<?> pages) {
    this.a = loadType;
    this.b = pages;
  }
}
