// Stands in for kotlinx.coroutines' MutableSharedFlow (obfuscated name): c = tryEmit.
package r6

import kotlinx.coroutines.flow.MutableSharedFlow

class c0_2(private val flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow {
    fun c(value: Any?): Boolean = tryEmit(value)
}
