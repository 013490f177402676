// Stands in for kotlinx.coroutines' MainDispatcherLoader (obfuscated name): a = the main
// dispatcher, handing on to Dispatchers.Main.
package t6

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object o_2 {
    @JvmField
    val a: o6.p0_2 = Main

    private object Main : o6.p0_2() {
        override val immediate: MainCoroutineDispatcher get() = Dispatchers.Main.immediate

        override fun isDispatchNeeded(context: CoroutineContext): Boolean = Dispatchers.Main.isDispatchNeeded(context)

        override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Main.dispatch(context, block)
    }
}
