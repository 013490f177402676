/*
 * Applies a PorterDuff blend mode to a drawable's tint by forwarding to Drawable.setTintMode.
 */
package graphics

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

object DrawableTint {

    @JvmStatic
    fun setTintMode(drawable: Drawable, mode: PorterDuff.Mode) {
        drawable.setTintMode(mode)
    }
}
