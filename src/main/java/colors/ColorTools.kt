package colors

import androidx.core.graphics.ColorUtils

object ColorTools {
    // The colour with its alpha replaced, e.g. (0x99000000, 0x40) gives 0x40000000.
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
