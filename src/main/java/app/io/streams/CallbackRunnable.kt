package app.io.streams

import app.binding.addpage.ComponentHolder
import com.bumptech.glide.manager.ConnectivityMonitor
import network.NetworkCallbackAdapter

/**
 * A boolean event handed on on the thread it is posted to. Kind 0: a reader closed, told to the
 * ComponentHolder's listener (on the transport thread). Kind 4: the network came up (true) or was
 * lost (false), told to the NetworkCallbackAdapter's connectivity listener (on the main thread).
 */
class CallbackRunnable(private val kind: Int, private val target: Any, private val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ((target as ComponentHolder).secondary as StreamCallback).onClosed(flag)
            4 -> ((target as NetworkCallbackAdapter).target as ConnectivityMonitor.ConnectivityListener)
                .onConnectivityChanged(flag)
            else -> throw IllegalStateException("no boolean callback of kind $kind")
        }
    }
}
