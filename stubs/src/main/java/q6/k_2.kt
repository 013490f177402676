// Stands in for kotlinx.coroutines.channels.Channel (obfuscated name).
package q6

import kotlinx.coroutines.channels.Channel

interface k_2 : Channel<Any?>
