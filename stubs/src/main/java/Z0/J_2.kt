// Stands in for Paging's CachedPagingDataKt (obfuscated name): a() is cachedIn.
package Z0

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

object J_2 {
    @JvmStatic
    fun a(flow: Flow<PagingData<Any>>, scope: CoroutineScope): Flow<PagingData<Any>> = flow.cachedIn(scope)
}
