// Stands in for androidx.core.view.ViewCompat (obfuscated name): i = onApplyWindowInsets, b =
// dispatchApplyWindowInsets, n = setAccessibilityDelegate.
package s0;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class T_2 {
  private T_2() {
  }

  /** A static of ViewCompat that the code reads (to load the class); it holds nothing. */
  public static Object a;

  public static z0_2 i(View view, z0_2 insets) {
    return new z0_2(ViewCompat.onApplyWindowInsets(view, insets.insets));
  }

  /** setAccessibilityDelegate */
  public static void n(View view, androidx.core.view.AccessibilityDelegateCompat delegate) {
    ViewCompat.setAccessibilityDelegate(view, delegate);
  }

  public static z0_2 b(View view, z0_2 insets) {
    return new z0_2(ViewCompat.dispatchApplyWindowInsets(view, insets.insets));
  }
}
