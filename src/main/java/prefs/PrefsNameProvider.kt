package prefs

import android.content.Context

/** The name of the app's default shared preferences file (the one the settings screen writes). */
object PrefsNameProvider {

    @JvmStatic
    fun getPrefsName(context: Context): String = context.packageName + "_preferences"

    @JvmStatic
    fun getName(context: Context): String = getPrefsName(context)
}
