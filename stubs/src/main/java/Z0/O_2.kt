// Stands in for androidx.paging.LoadState.Loading (obfuscated name).
package Z0

class O_2 : Q_2(false)
