package app.flow

/** Paging's load state of one end of a list: Z0.Q_2 under the name the collection code uses. */
typealias LoadState = Z0.Q_2
