// Stands in for androidx.paging.LoadState.NotLoading (obfuscated name).
package Z0

class P_2(endOfPaginationReached: Boolean) : Q_2(endOfPaginationReached) {
    companion object {
        @JvmField
        val DEFAULT = P_2(false)
    }
}
