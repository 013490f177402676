// Stands in for kotlin.coroutines.EmptyCoroutineContext (obfuscated name): a = the instance.
package T5

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object j_2 {
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}
