package text

import android.graphics.Typeface
import com.google.android.material.internal.CollapsingTextHelper

/** Lays out a collapsing title's text; hands on to Material's CollapsingTextHelper. */
class TextLayoutHelper(private val helper: CollapsingTextHelper) {

    /** Uses typeface for both states; false when it is the one already in use. */
    fun setTypeface(typeface: Typeface): Boolean {
        if (helper.collapsedTypeface == typeface && helper.expandedTypeface == typeface) return false
        helper.setTypefaces(typeface)
        return true
    }

    fun recalculate(forceRecalculate: Boolean) = helper.recalculate(forceRecalculate)
}
