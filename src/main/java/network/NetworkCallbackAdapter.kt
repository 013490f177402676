/*
 * Routes ConnectivityManager network callbacks to one of three targets, chosen by kind. Kind 0
 * refreshes a ConstraintHolder's tracker when a network becomes available or unblocked. Kind 1
 * rebuilds a ConnectivityState's state from its own connectivity manager on loss or on a
 * capability change. Kind 2 posts a CallbackRunnable to the main-thread handler, carrying true on
 * availability and false on loss. Events that a kind does not handle fall through to the
 * platform's default implementation.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.work.r_2

import app.io.streams.CallbackRunnable

import connectivity.ConnectivityState
import connectivity.TAG
import connectivity.networkStateOf

import threading.MainThreadHandler

// kind selects which target this callback serves and which events it handles
class NetworkCallbackAdapter(
    val target: Any,
    val kind: Int,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> (target as ConstraintHolder).tracker.refresh()
            // The work is posted rather than run here, so the runnable executes on the handler's
            // thread instead of the callback thread.
            2 -> MainThreadHandler.handler().post(CallbackRunnable(4, this, true))
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            1 -> {
                r_2.d().a(TAG, "Network connection lost")
                (target as ConnectivityState).updateState(target.connectivityManager.networkStateOf())
            }
            2 -> MainThreadHandler.handler().post(CallbackRunnable(4, this, false))
            else -> super.onLost(network)
        }
    }

    override fun onBlockedStatusChanged(
        network: Network,
        blocked: Boolean,
    ) = when (kind) {
        // A newly blocked network is ignored; only an unblock triggers a refresh, and Unit keeps
        // both branches the same type for the expression body.
        0 -> if (!blocked) (target as ConstraintHolder).tracker.refresh() else Unit
        else -> super.onBlockedStatusChanged(network, blocked)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) = when (kind) {
        1 -> {
            r_2.d().a(TAG, "Network capabilities changed: $networkCapabilities")
            (target as ConnectivityState).updateState(target.connectivityManager.networkStateOf())
        }
        else -> super.onCapabilitiesChanged(network, networkCapabilities)
    }
}
