// Stands in for androidx.core.view.OnApplyWindowInsetsListener (obfuscated name): g is
// onApplyWindowInsets.
package s0

import android.view.View

interface u_2 {
    fun g(view: View, insets: z0_2): z0_2
}
