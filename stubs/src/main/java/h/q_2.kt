// Stands in for AppCompatDelegate's API 33 helper (obfuscated name): b() sets the application
// locales on the locale manager (here through AppCompatDelegate.setApplicationLocales).
package h

import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

object q_2 {
    @JvmStatic
    fun b(@Suppress("UNUSED_PARAMETER") localeManager: Any, locales: LocaleList) =
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(locales))
}
