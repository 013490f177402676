package util

import android.content.Context
import utils.AeroUtils

object Helpers {
    /** The user's experience count (visits), as kept by the app's helper object. */
    @JvmStatic
    fun getExperience(context: Context?): Long = AeroUtils.getUserXp(context)
}
