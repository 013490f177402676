package animation

import tech.cybevel.ixdavan.views.PatternView

/** A cell of the pattern lock grid; cells holds one shared instance per row and column. */
class PatternCell private constructor(val row: Int, val column: Int) {

    companion object {
        @JvmField
        val cells: Array<Array<PatternCell>> =
            Array(PatternView.patternSize) { row -> Array(PatternView.patternSize) { column -> PatternCell(row, column) } }
    }
}
