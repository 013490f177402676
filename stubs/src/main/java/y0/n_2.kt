// Stands in for TextViewCompat's API 28 helpers (obfuscated name): c() getTextMetricsParams,
// b() a DecimalFormatSymbols' digit strings, d() setFirstBaselineToTopHeight.
package y0

import android.icu.text.DecimalFormatSymbols
import android.text.PrecomputedText
import android.widget.TextView

object n_2 {
    @JvmStatic
    fun c(textView: TextView): PrecomputedText.Params = textView.textMetricsParams

    @JvmStatic
    fun b(symbols: DecimalFormatSymbols): Array<String> = symbols.digitStrings

    @JvmStatic
    fun d(textView: TextView, firstBaselineToTopHeight: Int) {
        textView.firstBaselineToTopHeight = firstBaselineToTopHeight
    }
}
