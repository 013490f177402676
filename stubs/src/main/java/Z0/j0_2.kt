// Stands in for androidx.paging.Pager (obfuscated name): `f` is its flow of PagingData.
package Z0

import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class j0_2(factory: N0_2, initialKey: Int?, config: O0_2) {
    @JvmField
    val f: Flow<PagingData<Any>> = Pager(config.config, initialKey, factory).flow
}
