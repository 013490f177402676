package app.io.streams

import app.binding.addpage.ComponentHolder
import com.bumptech.glide.manager.ConnectivityMonitor
import network.NetworkCallbackAdapter

/**
 * One event handed on, chosen by kind, on the thread it is posted to. Kind 0: a reader closed (value:
 * whether a partial message was left) and kind 1: it failed (value: the cause), told to the
 * ComponentHolder's listener on the transport thread. Kind 4: the network came up (true) or was lost
 * (false), told to the NetworkCallbackAdapter's connectivity listener on the main thread.
 */
class CallbackRunnable(private val kind: Int, private val target: Any, private val value: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ((target as ComponentHolder).secondary as StreamCallback).onClosed(value as Boolean)
            1 -> ((target as ComponentHolder).secondary as StreamCallback).onReadFailed(value as Throwable)
            4 -> ((target as NetworkCallbackAdapter).target as ConnectivityMonitor.ConnectivityListener)
                .onConnectivityChanged(value as Boolean)
            else -> throw IllegalStateException("no callback of kind $kind")
        }
    }
}
