// Stands in for androidx.appcompat.app.AppCompatDelegate's application-locale state (obfuscated
// name): b() the locale manager (here a handle for h.q_2), `c` the requested locales, `Y` their
// lock, a() applies them; all hand on to AppCompatDelegate.setApplicationLocales.
package h

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

object r_2 {
    @JvmField
    var c: n0.l_2? = null

    @JvmField
    val Y = Any()

    @JvmStatic
    fun b(): Any? = this

    @JvmStatic
    fun a() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(c?.a?.a()))
    }
}
