// Stands in for kotlinx.coroutines.Dispatchers (obfuscated name): `a` is Dispatchers.Default.
package o6

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object K_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
