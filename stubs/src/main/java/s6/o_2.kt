// Stands in for kotlinx.coroutines' ChannelFlowTransformLatest (obfuscated name): the flow that
// flatMapLatest (r6.d0_2.r) gives.
package s6

import kotlinx.coroutines.flow.Flow

class o_2(flow: Flow<Any?>) : Flow<Any?> by flow
