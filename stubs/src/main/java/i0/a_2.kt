// Stands in for androidx.core.graphics.ColorUtils (obfuscated name): `a` is its scratch array,
// c() compositeColors, e() setAlphaComponent.
package i0

import androidx.core.graphics.ColorUtils

object a_2 {
    @JvmField
    val a = ThreadLocal<DoubleArray>()

    @JvmStatic
    fun c(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)

    @JvmStatic
    fun e(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
