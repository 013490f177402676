// Stands in for androidx.core.view.WindowInsetsCompat (obfuscated name): b, d, c and a are the
// system window insets left, top, right and bottom; f = replaceSystemWindowInsets; a.m() =
// isConsumed.
package s0;

import androidx.core.view.WindowInsetsCompat;

public class z0_2 {
  public final WindowInsetsCompat insets;
  public final Impl a;

  public z0_2(WindowInsetsCompat insets) {
    this.insets = insets;
    this.a = new Impl(insets);
  }

  public static final class Impl {
    private final WindowInsetsCompat insets;

    Impl(WindowInsetsCompat insets) {
      this.insets = insets;
    }

    public boolean m() {
      return insets.isConsumed();
    }
  }

  public int a() {
    return insets.getSystemWindowInsetBottom();
  }

  public int b() {
    return insets.getSystemWindowInsetLeft();
  }

  public int c() {
    return insets.getSystemWindowInsetRight();
  }

  public int d() {
    return insets.getSystemWindowInsetTop();
  }

  public z0_2 f(int left, int top, int right, int bottom) {
    return new z0_2(insets.replaceSystemWindowInsets(left, top, right, bottom));
  }
}
