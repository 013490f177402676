/*
 * Callback that casts its one argument to ColorItem and writes it into a shared reference, so the
 * caller can read the latest selection after the callback runs.
 */
package app.category

import app.model.storage.ColorItem
import kotlin.jvm.internal.Ref

/** Stores the selected color into the given reference. */
class ColorSelectionCallback(private val selectedColorRef: Ref.ObjectRef<ColorItem?>, private val mode: Int) : d6.l_2 {
    override fun invoke(p1: Any?): Any? {
        // A null or non-ColorItem argument throws here, before either branch runs.
        val selectedColor = p1 as ColorItem
        when (mode) {
            0 -> {
                val colorItemRef = selectedColorRef
                colorItemRef.element = selectedColor
            }
            else -> {
                selectedColorRef.element = selectedColor
            }
        }
        return Unit
    }
}
