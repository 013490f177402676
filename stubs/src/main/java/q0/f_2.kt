// Stands in for androidx.core.text.PrecomputedTextCompat.Params (obfuscated name): it hands on to
// the served Params.
package q0

import android.text.PrecomputedText
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import androidx.core.text.PrecomputedTextCompat

class f_2(@JvmField val params: PrecomputedTextCompat.Params) {

    constructor(wrapped: PrecomputedText.Params) : this(PrecomputedTextCompat.Params(wrapped))

    constructor(paint: TextPaint, textDir: TextDirectionHeuristic, breakStrategy: Int, hyphenationFrequency: Int) : this(
        PrecomputedTextCompat.Params.Builder(paint)
            .setTextDirection(textDir)
            .setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency)
            .build()
    )
}
