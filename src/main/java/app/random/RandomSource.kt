/*
 * Each read of random calls threadLocal.get and casts the result to Random.
 */
package app.random

import app.util.IndexedThreadLocal
import java.util.Random

class RandomSource : RandomSourceBase() {
    val threadLocal = IndexedThreadLocal(6)
    override val random: Random
        get() = threadLocal.get() as Random
}
