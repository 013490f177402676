// Stands in for a flow operator's wrapper (obfuscated name): the source flow, collected as it is.
package N1

import kotlinx.coroutines.flow.Flow

class h_2(source: Flow<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<Any?> by source
