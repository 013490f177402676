// Stands in for androidx.core.os.LocaleListCompat (obfuscated name): b() is forLanguageTags, `a`
// its implementation, whose a() gives the language tags.
package n0

import androidx.core.os.LocaleListCompat

class l_2 private constructor(@JvmField val a: Impl) {

    class Impl(@JvmField val list: LocaleListCompat) {
        fun a(): String = list.toLanguageTags()
    }

    override fun equals(other: Any?): Boolean = other is l_2 && other.a.list == a.list

    override fun hashCode(): Int = a.list.hashCode()

    companion object {
        @JvmStatic
        fun b(languageTags: String?): l_2 = l_2(Impl(LocaleListCompat.forLanguageTags(languageTags)))
    }
}
