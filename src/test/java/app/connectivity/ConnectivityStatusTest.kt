package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The connectivity watch App starts (App.b): a network counts only once it is validated. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityStatusTest {
    @Test
    fun anUnvalidatedNetworkIsUnavailableUntilItPassesValidation() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork!!
        val listener = ConnectivityListener(manager)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)

        listener.onCapabilitiesChanged(network, capabilities)
        assertEquals(AvailabilityStatus.Unavailable, ConnectivityStatus.state.value)

        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        listener.onCapabilitiesChanged(network, capabilities)
        assertEquals(AvailabilityStatus.Available, ConnectivityStatus.state.value)
    }
}
