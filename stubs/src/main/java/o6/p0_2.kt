// Stands in for kotlinx.coroutines' MainCoroutineDispatcher (obfuscated o6.p0_2); x = get(key).
package o6

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher

abstract class p0_2 : MainCoroutineDispatcher() {
    fun <E : CoroutineContext.Element> x(key: CoroutineContext.Key<E>): E? = get(key)
}
