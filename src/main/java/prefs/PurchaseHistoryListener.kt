package prefs

import futures.PendingResult

/** A step that maps a value to a result still to come. */
interface PurchaseHistoryListener {
    fun apply(o: Any?): PendingResult
}
