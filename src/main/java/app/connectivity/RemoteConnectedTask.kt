package app.connectivity

import java.util.concurrent.atomic.AtomicBoolean
import appstate.AppDependencies

/**
 * Counts the first remote-control connection in the preferences and logs every connection.
 * (Kind 14 of the merged app.connectivity.ConnectivityTask, moved into its own class.)
 */
class RemoteConnectedTask(val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return run {
            val connected = first as AtomicBoolean
            val handler = second as AppDependencies
            // compareAndSet lets only the first caller per AtomicBoolean bump the counter and
            // reset the flag, even under concurrency. The event is logged every time.
            val firstConnection = connected.compareAndSet(false, true)
            val prefs = handler.rawAppPrefs
            if (firstConnection) {
                prefs.remoteConnectionCounter.increment()
                prefs.remoteFlag.set(false)
            }
            handler.tracking.sendCustom("remote_connected")
            Unit
        }
    }
}
