package app.prefs

import android.content.Context

/** The name of the app's default shared preferences file (the one the settings screen writes). */
object PrefsNameProvider {

    @JvmStatic
    fun name(context: Context): String = context.packageName + "_preferences"
}
