// Stands in for kotlinx.coroutines.flow.FlowKt (obfuscated name): MutableStateFlow(value),
// flatMapLatest, receiveAsFlow and collect.
package r6

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.buffer

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
object d0_2 {

    /** MutableStateFlow(value) */
    @JvmStatic
    fun b(value: Any?): m0 = State(MutableStateFlow(value))

    /** flatMapLatest */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun r(flow: Flow<*>, transform: Any): s6.o_2 =
        s6.o_2((flow as Flow<Any?>).flatMapLatest(transform as suspend (Any?) -> Flow<Any?>))

    /** the flow as it is, to be collected */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> j(flow: Flow<T>): Flow<T> = flow

    /** receiveAsFlow */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(channel: ReceiveChannel<*>): Flow<Any?> = (channel as ReceiveChannel<Any?>).receiveAsFlow()

    /** collectLatest (both callers hand PagingData to submitData, which suspends until the next one comes) */
    @JvmStatic
    suspend fun <T> h(flow: Flow<T>, collector: FlowCollector<T>) = flow.collectLatest { collector.emit(it) }

    private class State(private val flow: MutableStateFlow<Any?>) : m0, MutableStateFlow<Any?> by flow

    /** buffer(capacity) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(flow: Flow<*>, capacity: Int): h_2 = Buffered((flow as Flow<Any?>).buffer(capacity))

    private class Buffered(private val flow: Flow<Any?>) : h_2, Flow<Any?> by flow
}
