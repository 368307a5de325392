package app.country

import com.common.components.vpn.TunnelServer

/**
 * Provides synchronized access to a singleton instance of [TunnelServer].
 *
 * This object ensures that only one instance of the tunneling state holder exists.
 */
object TunnelServerProvider {

    /**
     * Returns the singleton instance of [TunnelServer].
     *
     * Creates it lazily and synchronized if it hasn't been initialized yet.
     */
    fun getInstance(): TunnelServer {
        // Double-checked locking. The outer check skips the lock once the instance exists. The
        // inner check stops two threads from both constructing one.
        if (TunnelServer.sInstance == null) {
            synchronized(TunnelServer::class.java) {
                if (TunnelServer.sInstance == null) {
                    TunnelServer.sInstance = TunnelServer()
                }
            }
        }
        return TunnelServer.sInstance!!
    }
}
