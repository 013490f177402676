package app.fonts

import com.itextpdf.layout.font.FontSet

/**
 * The font selectors made for one font set. update clears them when the set's size changed since
 * the last update and says whether it did.
 */
class FontSelectors {
    @JvmField
    val selectors = HashMap<Any, Any>()
    private var fontSetSize = -1

    fun update(fontSet: FontSet): Boolean {
        if (fontSetSize == fontSet.size()) {
            return false
        }
        selectors.clear()
        fontSetSize = fontSet.size()
        return true
    }
}
