// Stands in for androidx.core.view.WindowInsetsCompat (obfuscated name and members), handing on to
// the served class: b, d, c and a are the left, top, right and bottom system window insets; f
// replaces them; a's c
// consumes them and m says whether they were consumed.
package s0

import androidx.core.view.WindowInsetsCompat

class z0_2(@JvmField val insets: WindowInsetsCompat) {
    @JvmField
    val a = Impl()

    inner class Impl {
        fun c(): z0_2 = z0_2(insets.consumeSystemWindowInsets())

        fun m(): Boolean = insets.isConsumed
    }

    fun b(): Int = insets.systemWindowInsetLeft

    fun d(): Int = insets.systemWindowInsetTop

    fun c(): Int = insets.systemWindowInsetRight

    fun a(): Int = insets.systemWindowInsetBottom

    fun f(left: Int, top: Int, right: Int, bottom: Int): z0_2 =
        z0_2(insets.replaceSystemWindowInsets(left, top, right, bottom))

    override fun equals(other: Any?): Boolean = other is z0_2 && other.insets == insets

    override fun hashCode(): Int = insets.hashCode()
}
