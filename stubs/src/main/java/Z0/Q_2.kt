// Stands in for androidx.paging.LoadState (obfuscated name): `a` is endOfPaginationReached.
package Z0

abstract class Q_2(@JvmField val a: Boolean)
