// Stands in for kotlinx.coroutines' filterNotNull flow (obfuscated name).
package Z0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class r_2(source: Flow<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<Any?> by source.filterNotNull()
