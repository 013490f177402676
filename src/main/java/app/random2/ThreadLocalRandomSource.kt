/*
 * Backs the base random source with the calling thread's ThreadLocalRandom.
 */
package app.random2

import app.random.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSourceBase() {
    override fun createRandom(): Random {
        // Each thread gets its own generator, so don't pass the result to other threads.
        return ThreadLocalRandom.current()
    }
}
