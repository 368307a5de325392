package ports

import java.io.IOException
import java.net.ServerSocket
import network.Protocol

/**
 * The first of [attempts] ports from [start] on that can be bound now, or 0 when none can (0 lets
 * the caller take any free port).
 */
fun findAvailablePort(start: Int, protocol: Protocol, attempts: Int): Int {
    for (port in start until start + attempts) {
        try {
            when (protocol) {
                Protocol.TCP -> ServerSocket(port).close()
            }
            return port
        } catch (e: IOException) {
            // in use: try the next one
        }
    }
    return 0
}
