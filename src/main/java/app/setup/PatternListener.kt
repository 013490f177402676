/*
 * Turns a drawn pattern into a digit string on the binding when the pattern view reports dots
 * removed. Kind 0 writes it as the pattern of a PatternInputBinding, and any other kind writes it
 * as the password of a PatternButtonBinding. Insert and clear callbacks do nothing.
 */
package app.setup

import androidx.databinding.e_2 as ViewDataBinding
import animation.ItemsListener
import animation.PatternDot
import app.ui.binding.PatternButtonBinding
import app.ui.binding.PatternInputBinding

class PatternListener(val binding: ViewDataBinding, val kind: Int) : ItemsListener {
    override fun onItemsInserted(items: ArrayList<PatternDot>) {
    }
    override fun onItemsCleared() {
    }
    // Encodes each dot of the drawn pattern as its cell index
    override fun onItemsRemoved(items: ArrayList<PatternDot>) {
        val i = kind
        // kind must match the binding's real type, or the cast throws ClassCastException.
        if (i == 0) {
            val binding = binding as PatternInputBinding
            val patternView = binding.patternView
            var result = ""
            for (f in items)
                // Each index is row times dotCount plus column. With dotCount 3, the dots (0,0),
                // (1,1), (2,2) give 0, 4, 8, and so "048", with no separator.
                result += f.row * patternView.dotCount + f.column
            binding.setPattern(result)
        }
        else {
            val binding = binding as PatternButtonBinding
            val patternView = binding.patternView
            var result = ""
            for (f in items)
                result += f.row * patternView.dotCount + f.column
            binding.setPassword(result)
        }
    }
    private fun resetFirst() {
    }

    private fun resetSecond() {
    }
}
