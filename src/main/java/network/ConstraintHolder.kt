package network

/**
 * What NetworkCallbackAdapter kind 0 serves: a holder whose tracker re-reads the network state
 * when a network comes up or is unblocked.
 */
interface ConstraintHolder {
    val tracker: Tracker

    /** Re-reads the state it tracks. */
    fun interface Tracker {
        fun refresh()
    }
}
