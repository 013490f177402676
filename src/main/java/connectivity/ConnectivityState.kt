/*
 * Reports the network as WorkManager's constraint trackers need it. The initial state is read from
 * ConnectivityManager when tracking starts, and later states arrive through updateState.
 * startTracking and stopTracking register and unregister one default-network callback.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import network.NetworkCallbackAdapter

const val TAG = "NetworkStateTracker"

// The current network as the work constraints see it: connected, validated, metered, not roaming.
fun ConnectivityManager.networkStateOf(): NetworkState {
    val info = activeNetworkInfo
    // No active network, or a disconnected one, gives connected false.
    val connected = info != null && info.isConnected
    val capabilities = getNetworkCapabilities(activeNetwork)
    // Validated needs capabilities for the active network; a null network yields none, so this is
    // false.
    val validated = capabilities != null &&
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    // A missing network counts as roaming, so notRoaming is false.
    val notRoaming = info != null && !info.isRoaming
    return NetworkState(connected, validated, isActiveNetworkMetered, notRoaming)
}

// Tracks the network state through the default network callback.
class ConnectivityState(context: Context, taskExecutor: TaskExecutor) :
    ConstraintTracker<NetworkState>(context, taskExecutor) {

    val connectivityManager: ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Held as one instance so that unregistering removes the very callback that was registered.
     */
    private val networkCallback = NetworkCallbackAdapter(this, 1)

    override val initialState: NetworkState
        get() = connectivityManager.networkStateOf()

    fun updateState(networkState: NetworkState) {
        state = networkState
    }

    override fun startTracking() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun stopTracking() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
