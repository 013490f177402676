// Stands in for paging's SimpleProducerScopeImpl (obfuscated name): a producer scope over a send
// channel; m(cause) = close(cause).
package Z0

import kotlinx.coroutines.channels.SendChannel

class s1_2(@JvmField val channel: SendChannel<Any?>) {
    fun m(cause: Throwable?): Boolean = channel.close(cause)
}
