package app.io.streams

import app.binding.addpage.ComponentHolder

/**
 * Hands one reader event, chosen by kind, on to the holder's listener on the thread it is posted
 * to: 0 tells it the reader closed (value: whether a partial message was left), 1 that it failed
 * (value: the cause).
 */
class CallbackRunnable(private val kind: Int, private val target: Any, private val value: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ((target as ComponentHolder).secondary as StreamCallback).onClosed(value as Boolean)
            1 -> ((target as ComponentHolder).secondary as StreamCallback).onReadFailed(value as Throwable)
            else -> throw IllegalStateException("no callback of kind $kind")
        }
    }
}
