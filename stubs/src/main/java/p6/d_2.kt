// Stands in for kotlinx.coroutines.android.HandlerContext (obfuscated name): a dispatcher that runs
// on the handler's thread.
package p6

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class d_2(handler: Handler) {
    val dispatcher: CoroutineDispatcher = handler.asCoroutineDispatcher()
    val handler: Handler = handler
}
