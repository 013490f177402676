// Stands in for FusibleFlow.fuse's default call (obfuscated name): the flow run in context (flowOn).
package s6

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

object c_2 {
    @JvmStatic
    fun a(flow: y_2, context: CoroutineContext, capacity: Int, onBufferOverflow: Int, mask: Int): Flow<Any?> =
        flow.flowOn(context)
}
