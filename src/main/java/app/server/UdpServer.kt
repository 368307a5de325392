package app.server

import android.util.Log
import app.relay.ServiceLocator
import com.garralia.remote.events.TvEvent
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

/**
 * The remote-control server's UDP listener: answers "ping" with "pong" and hands every other
 * datagram to [handler], sending back the event it returns. (The loop stood in the merged
 * app.bookmarks2.RemoteTaskCoroutine as runUdpServer, which hands it on here.)
 */
class UdpServer(val handler: (ByteArray) -> TvEvent?) {
    /** The bound socket while the loop runs; clearing or closing it ends the loop. */
    @Volatile
    var socket: DatagramSocket? = null

    suspend fun run(
        port: Int,
        onServerReady: (port: Int) -> Unit,
    ) {
        var bound: DatagramSocket? = null
        try {
            val serverSocket = DatagramSocket(port, InetAddress.getByName("0.0.0.0"))
            bound = serverSocket
            socket = serverSocket
            Log.d("UdpServer", "Server started on port ${serverSocket.localPort}")
            // The callback gets the port the socket actually bound. With port 0 the system picks a
            // free port.
            onServerReady(serverSocket.localPort)

            var buffer = ByteArray(1024)
            // Ends only when socket is cleared elsewhere. receive blocks, so a close is what
            // usually wakes it.
            while (socket != null) {
                val packet = DatagramPacket(buffer, buffer.size)
                serverSocket.receive(packet)

                // 提前处理心跳包
                val dataBytes = packet.data.copyOf(packet.length)

                when {
                    dataBytes.contentEquals(ServiceLocator.PING_BYTES) -> {
                        Log.d("UdpServer", "Received ping")
                        val pongResponse = "pong".toByteArray()
                        val pongPacket = DatagramPacket(
                            pongResponse, pongResponse.size,
                            packet.address, packet.port
                        )
                        serverSocket.send(pongPacket)
                    }

                    dataBytes.contentEquals(ServiceLocator.PONG_BYTES) -> {
                        Log.d("UdpServer", "Received pong")
                    }

                    else -> {
                        // 处理业务数据
                        val pae = handler.invoke(dataBytes)
                        // A null result means the datagram gets no reply.
                        if (pae != null) {
                            val responseData = pae.serialize()
                            serverSocket.send(
                                DatagramPacket(
                                    responseData, responseData.size,
                                    packet.address, packet.port
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            // Errors whose message contains "closed" are logged as a warning. Any other socket
            // error is logged as an error.
            if (e.message?.contains("closed") == true) {
                Log.w("UdpServer", "Socket closed")
            } else {
                Log.e("UdpServer", "Error", e)
            }
        } catch (e: Exception) {
            Log.e("UdpServer", "Error starting server", e)
        } finally {
            bound?.close()
        }
    }
}
