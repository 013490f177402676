// Stands in for androidx.paging.LoadState.Error (obfuscated name): `b` is the error.
package Z0

class N_2(@JvmField val b: Throwable) : Q_2(false)
