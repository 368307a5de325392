package app.relay

/**
 * What the remote server's sessions share: the plain-text heartbeat payloads a client may send
 * instead of a message, and the process-wide relay client ([get]).
 */
open class ServiceLocator {
    companion object {
        @JvmField
        val PING_BYTES = "ping".toByteArray()

        @JvmField
        val PONG_BYTES = "pong".toByteArray()

        /** The shared relay client, created on first use. */
        @JvmStatic
        fun get(): WsRelayClient {
            if (WsRelayClient.instance == null) {
                synchronized(WsRelayClient::class.java) {
                    if (WsRelayClient.instance == null) {
                        WsRelayClient.instance = WsRelayClient()
                    }
                }
            }
            return WsRelayClient.instance!!
        }
    }
}
