package app.io.streams

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

/** Hands one lifecycle event to the registry; running it again does nothing. */
class LifecycleEventRunnable(private val registry: LifecycleRegistry, private val event: Lifecycle.Event) : Runnable {
    private var dispatched = false

    override fun run() {
        if (!dispatched) {
            registry.handleLifecycleEvent(event)
            dispatched = true
        }
    }
}
