// Stands in for paging's PagingDataPresenter (obfuscated name) as AsyncPagingDataDiffer builds it:
// j = its load states, k = the pages-updated events.
package Z0

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class e_2(@JvmField val differ: Any?, @JvmField val context: kotlin.coroutines.CoroutineContext) {
    @JvmField
    val j = MutableStateFlow<Any?>(null)

    @JvmField
    val k = r6.c0_2(MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST))
}
