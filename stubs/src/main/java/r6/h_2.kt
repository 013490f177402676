// Stands in for kotlinx.coroutines' ChannelFlow (obfuscated name): a flow collected through a
// channel.
package r6

import kotlinx.coroutines.flow.Flow

interface h_2 : Flow<Any?>
