package sheet

/** The code's name for its bottom-sheet dialog. */
typealias FileActionDialog = i3.e_2
