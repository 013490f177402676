package app.concurrent

/** A result still to come (futures.PendingResult). */
typealias PendingResult = futures.PendingResult
