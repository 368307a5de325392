/*
 * Answers whether the device has a usable network by asking the ConnectivityManager, with
 * checkMode fixed at construction choosing between the NetworkInfo route and the
 * NetworkCapabilities route.
 */
package app.helpers;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class NetworkConnectivityChecker implements LogLevel {
    public final int checkMode;
    public final ConnectivityManager connectivityManager;

    public NetworkConnectivityChecker(ConnectivityManager connectivityManager, int i) {
        this.checkMode = i;
        this.connectivityManager = connectivityManager;
    }

    // Mode 0 uses the legacy NetworkInfo API; any other mode checks the active network for the internet capability.
    @Override
    public final boolean isConnected() {
        switch (this.checkMode) {
            case 0:
                NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
                // No active network gives null and counts as not connected; a network that is
                // still connecting counts as connected.
                return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            default:
                ConnectivityManager connectivityManager = this.connectivityManager;
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Null capabilities give false, as does a network without that capability.
                return (networkCapabilities == null || !networkCapabilities.hasCapability(12)) ? false : true;
        }
    }
}
