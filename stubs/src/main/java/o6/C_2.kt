// Stands in for kotlinx.coroutines' BuildersKt and JobSupport helpers (obfuscated name): t() is
// launch, y() is runBlocking, `e` the "completing, waiting for children" state, A() unboxes a state.
package o6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object C_2 {

    @JvmField
    val e = Any()

    /** launch(scope, context, start, block), defaults taken as the mask says */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun t(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        scope.launch(
            context ?: EmptyCoroutineContext,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start],
            block as suspend CoroutineScope.() -> Unit
        )

    /** runBlocking */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(block: Any): Any? = runBlocking(EmptyCoroutineContext, block as suspend CoroutineScope.() -> Any?)

    /** unboxState */
    @JvmStatic
    fun A(state: Any?): Any? = state
}
