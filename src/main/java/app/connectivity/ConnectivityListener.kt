package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * The app's network callback, registered while the app is started (App.b / App.k): each change
 * reads the status of the active network again and hands it to ConnectivityStatus.
 */
class ConnectivityListener(val manager: ConnectivityManager) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = ConnectivityStatus.updateState(getConnectionStatus(manager))

    override fun onLost(network: Network) = ConnectivityStatus.updateState(getConnectionStatus(manager))

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) =
        ConnectivityStatus.updateState(getConnectionStatus(manager))
}
