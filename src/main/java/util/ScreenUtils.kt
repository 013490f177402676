package util

import android.content.Context
import utils.AeroUtils

object ScreenUtils {
    /** Large screens get three grid columns; the same test as the share screens' tablet check. */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean = AeroUtils.isTablet(context)
}
