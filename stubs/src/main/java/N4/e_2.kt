// Stands in for ML Kit's recognized Text (obfuscated name), handing on to the served Text: `a` is
// getTextBlocks, `b` getText; a block's or line's v() is getText, and a block's `c` its lines.
package N4

import com.google.mlkit.vision.text.Text

class e_2(@JvmField val real: Text) {
    val a: List<Block> get() = real.textBlocks.map { Block(it) }
    val b: String get() = real.text

    class Block(private val block: Text.TextBlock) {
        val c: List<Line> get() = block.lines.map { Line(it) }
        fun v(): String = block.text
    }

    class Line(private val line: Text.Line) {
        fun v(): String = line.text
    }
}
