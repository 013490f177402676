package animation

/** The bulk-share summary's listener is the presenter its binding takes. */
typealias SummaryViewListener = Presenter
