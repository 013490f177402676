// Stands in for paging's hint flow of one end of a list (obfuscated name): a the last hint, b the
// flow that replays it.
package Z0

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class L_2 {
    @JvmField
    var a: Any? = null

    @JvmField
    val b: r6.c0_2 = r6.c0_2(MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST))
}
