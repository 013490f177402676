package utils

import android.content.Context

/** The note list's names for AeroUtils' screen-size check and its visit (XP) counter. */
object AppUtils {
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean = AeroUtils.isTablet(context)

    @JvmStatic
    fun recordVisit(context: Context) = AeroUtils.incrementUserXp(context)

    @JvmStatic
    fun getVisitCount(context: Context): Long = AeroUtils.getUserXp(context)
}
