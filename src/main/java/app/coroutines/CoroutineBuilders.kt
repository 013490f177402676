package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx's scope and launch builders, in the form the bindings call them. */
object CoroutineBuilders {
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /**
     * launch with its defaults: a null context adds nothing and start is a CoroutineStart ordinal
     * (0 DEFAULT); defaultsMask is the caller's record of which arguments it left at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, defaultsMask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.entries[start], block as suspend CoroutineScope.() -> Unit)
}
