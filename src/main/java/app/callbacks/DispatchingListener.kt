/*
 * Passes one incoming value on according to kind. Kind 0 forwards it to the listener held in
 * target. Kind 1 pushes it onto an UndoRedoStacks target, using LoadResult(-3) when the value is
 * null. Any other kind treats target as a String key: it removes that key's listener list from
 * PendingListeners.pending while holding PendingListeners.lock, then hands the value to each
 * listener.
 */
package app.callbacks

import history.UndoRedoStacks
import requests.LoadResult
import requests.PendingListeners
import util.ValueConsumer

class DispatchingListener(var target: Any?, val kind: Int)
: ValueConsumer {

    constructor() : this(null, 0)

    override fun accept(eventArg: Any?) {
        when (kind) {
            0 -> {
                val listener = target as ValueConsumer?
                if (listener == null) throw NullPointerException("Listener is not set.")
                listener.accept(eventArg)
            }

            1 -> {
                (target as UndoRedoStacks).push(eventArg as LoadResult? ?: LoadResult(-3))
            }

            else -> {
                val event: LoadResult? = eventArg as LoadResult?
                val listeners: ArrayList<*>
                // Take the pending listeners for this key out of the shared map under its lock
                synchronized(PendingListeners.lock) {
                    // A missing key returns without calling anyone, so a second dispatch for a key
                    // that was already removed does nothing.
                    listeners =
                        PendingListeners.pending.getOrDefault(
                            target as String, null
                        ) as ArrayList<*>? ?: return
                    PendingListeners.pending.remove(target as String)
                }

                var index = 0
                while (index < listeners.size) {
                    val listener: ValueConsumer = listeners[index] as ValueConsumer
                    listener.accept(event)
                    index++
                }
            }
        }
    }
}
