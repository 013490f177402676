// Stands in for androidx.core.view.OnApplyWindowInsetsListener (obfuscated name): g =
// onApplyWindowInsets.
package s0;

import android.view.View;

public interface u_2 {
  z0_2 g(View view, z0_2 insets);
}
