// Stands in for TextViewCompat's API 23 helpers (obfuscated name): a() getBreakStrategy,
// d() getHyphenationFrequency.
package y0

import android.widget.TextView

object l_2 {
    @JvmStatic
    fun a(textView: TextView): Int = textView.breakStrategy

    @JvmStatic
    fun d(textView: TextView): Int = textView.hyphenationFrequency
}
