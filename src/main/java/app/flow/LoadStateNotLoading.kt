package app.flow

/** Paging's not-loading state (Z0.P_2); its DEFAULT has not reached the end. */
typealias LoadStateNotLoading = Z0.P_2
