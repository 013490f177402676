// Stands in for androidx.paging.LoadState (obfuscated name): `a` is endOfPaginationReached; from()
// maps a served load state onto it.
package Z0

abstract class Q_2(@JvmField val a: Boolean) {
    // Two states are equal when they are the same kind with the same flag (and error), as paging's
    // own load states compare.
    override fun equals(other: Any?): Boolean =
        other is Q_2 && other.javaClass == javaClass && other.a == a && (other as? N_2)?.b == (this as? N_2)?.b

    override fun hashCode(): Int = javaClass.hashCode() * 31 + a.hashCode()

    companion object {
        /** The stand-in for a served paging load state, where one enters from paging. */
        @JvmStatic
        fun from(state: androidx.paging.LoadState): Q_2 = when (state) {
            is androidx.paging.LoadState.Loading -> O_2()
            is androidx.paging.LoadState.Error -> N_2(state.error)
            is androidx.paging.LoadState.NotLoading -> P_2(state.endOfPaginationReached)
        }
    }
}
