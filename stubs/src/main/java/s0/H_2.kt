// Stands in for androidx.core.view.ViewCompat (obfuscated name): i = getElevation, s = setElevation,
// k = getTransitionName.
package s0

import android.view.View
import androidx.core.view.ViewCompat

object H_2 {
    @JvmStatic
    fun i(view: View): Float = ViewCompat.getElevation(view)

    @JvmStatic
    fun s(view: View, elevation: Float) = ViewCompat.setElevation(view, elevation)

    @JvmStatic
    fun k(view: View): String? = ViewCompat.getTransitionName(view)
}
