// Stands in for TextViewCompat's API 24 helper (obfuscated name): a() is DecimalFormatSymbols.getInstance.
package y0

import android.icu.text.DecimalFormatSymbols
import java.util.Locale

object m_2 {
    @JvmStatic
    fun a(locale: Locale): DecimalFormatSymbols = DecimalFormatSymbols.getInstance(locale)
}
