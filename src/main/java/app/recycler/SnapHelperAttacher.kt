package app.recycler

/** The filter strip's snap helper (LinearSnapHelper, as j1.F_2). */
typealias SnapHelperAttacher = j1.F_2
