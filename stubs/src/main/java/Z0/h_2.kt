// Stands in for the transform flow AsyncPagingDataDiffer puts on its load states (obfuscated name):
// the states pass through as they come.
package Z0

import kotlinx.coroutines.flow.Flow

class h_2(source: Flow<Any?>, @Suppress("UNUSED_PARAMETER") continuation: Any?, @JvmField val owner: Any?) : Flow<Any?> by source
