// Stands in for kotlinx.coroutines' ExecutorCoroutineDispatcherImpl (obfuscated name): a dispatcher
// that runs on the given executor.
package o6

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

class X_2(executor: Executor) : CoroutineDispatcher() {
    private val dispatcher = executor.asCoroutineDispatcher()

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
