package app.flow

/** Paging's load types (refresh, prepend, append), as Z0.T_2 names them. */
typealias LoadType = Z0.T_2
