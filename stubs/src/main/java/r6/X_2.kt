// Stands in for kotlinx.coroutines' ReadonlySharedFlow (obfuscated name): the shared flow, read only.
package r6

import kotlinx.coroutines.flow.SharedFlow

class X_2(flow: SharedFlow<Any?>) : SharedFlow<Any?> by flow
