// Stands in for AppCompatDelegate's API 24 helper (obfuscated name): a() is LocaleList.forLanguageTags.
package h

import android.os.LocaleList

object p_2 {
    @JvmStatic
    fun a(languageTags: String): LocaleList = LocaleList.forLanguageTags(languageTags)
}
