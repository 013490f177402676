// Stands in for CameraX's CameraXExecutors (obfuscated): r is the direct executor.
package C;

import java.util.concurrent.Executor;

public final class d_2 {
  private d_2() {}

  public static Executor r() {
    return Runnable::run;
  }
}
