// Stands in for kotlinx.coroutines.flow.MutableSharedFlow (obfuscated name).
package r6

typealias c0_2 = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
// Stands in for kotlinx.coroutines' MutableSharedFlow (obfuscated name): c = tryEmit.
package r6

import kotlinx.coroutines.flow.MutableSharedFlow

class c0_2(private val flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow {
    fun c(value: Any?): Boolean = tryEmit(value)
}
