// Stands in for a bound CameraX camera (obfuscated): b is its control (itself here), e starts a
// focus and metering action (there is no lens to move, so it completes at once), o its info.
package C;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class k_2 {
  public final int lensFacing;

  public k_2(int lensFacing) {
    this.lensFacing = lensFacing;
  }

  public k_2 b() {
    return this;
  }

  public ListenableFuture<Void> e(z_2 action) {
    return Futures.immediateFuture(null);
  }

  public k_2 o() {
    return this;
  }
}
