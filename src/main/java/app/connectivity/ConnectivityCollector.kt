/*
 * Turns Android network callbacks into a Flow of AvailabilityStatus. Each collection registers its
 * own callback for networks with internet capability, emits Available when one appears and
 * Unavailable when one is lost, and unregisters on cancellation.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun Context.observeConnectionStatus(): Flow<AvailabilityStatus> = callbackFlow {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            trySend(AvailabilityStatus.Available)
        }

        override fun onLost(network: Network) {
            trySend(AvailabilityStatus.Unavailable)
        }
    }

    connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build(),
        callback
    )
    // Suspends until the collector cancels; unregistering here keeps the callback from outliving
    // the flow.
    awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
}
