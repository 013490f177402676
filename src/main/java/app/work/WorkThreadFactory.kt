/*
 * Creates threads in one of two modes chosen by the constructor. One mode uses a fixed name and
 * the given daemon flag; the other numbers names from a counter shared by all of the factory's
 * threads.
 */
package app.work

import java.io.Serializable
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class WorkThreadFactory : ThreadFactory {
    val mode: Int
    val daemon: Boolean
    val name: Serializable?

    constructor(
        name: String?,
        daemon: Boolean
    ) {
        mode = 0
        this.name = name
        this.daemon = daemon
    }

    constructor(daemon: Boolean) {
        mode = 1
        this.daemon = daemon
        name = AtomicInteger(0)
    }

    override fun newThread(runnable: Runnable): Thread {
        return when (mode) {
            0 -> {
                val thread = Thread(runnable, name as String?)
                thread.isDaemon = daemon
                thread
            }

            else -> {
                // Here the flag picks the prefix and is not applied to the thread. The counter is
                // incremented first, so names run WM.task-1, WM.task-2 and so on.
                var stringBuilder = if (daemon) "WM.task-" else "androidx.work-"
                Thread(
                    runnable, stringBuilder + (name as AtomicInteger).incrementAndGet()
                )
            }
        }
    }
}
