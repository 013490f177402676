// Stands in for Paging's SuspendingPagingSourceFactory (obfuscated name): makes a new PagingSource
// each time the pager asks.
package Z0

import androidx.paging.PagingSource

class N0_2(private val factory: () -> Any?, @Suppress("UNUSED_PARAMETER") dispatcher: Any?) : () -> PagingSource<Int, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PagingSource<Int, Any> = factory() as PagingSource<Int, Any>
}
