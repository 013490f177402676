package animation

/** A cell of the pattern lock grid, written once as PatternCell. */
typealias PatternDot = PatternCell
