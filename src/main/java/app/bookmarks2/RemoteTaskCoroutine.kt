package app.bookmarks2

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsTracker
import app.core.Logger2
import app.database.BookmarkQuery
import app.dbutil.ConnectionInitializer
import app.relay.ServiceLocator
import app.server.UdpServer
import app.sync.BookmarksRep
import app.tracking2.AppTrackingClient
import app.ui.content.BrowserTaskLambda
import app.webview2.WebTab
import com.common.components.tracking.apptracking.client.EventDto
import com.mivodex.zeus.R
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal object RemoteTaskCoroutine {

    private const val MAX_BUFFER_SIZE = 2000

    suspend fun saveBookmark(
        repository: BookmarksRep,
        tab: WebTab,
        folderId: Int,
        context: Context,
        tracker: AnalyticsTracker,
        onClick: () -> Unit,

        ) {
        val bookmarkState = tab.state
        try {
            val dao = repository.bookmarksDao
            val query = BookmarkQuery(folderId, dao, 1)
            val parentNode = ConnectionInitializer.performQuery(dao.database, true, false, query)
            // A missing folder aborts before the insert. The exception is only printed, so the
            // caller is not told.
            val folderName = parentNode?.name ?: throw Exception("folder not found")
            repository.insert(
                folderId,
                bookmarkState.rawUrl.value.toString(),
                bookmarkState.title.value
            )

            val message =
                context.getString(R.string.bookmark_saved) + "  (${folderName})"
            withContext(Dispatchers.Main) {

                BrowserTaskLambda(context, message, tracker, onClick)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun trackEvent(ct: AppTrackingClient, event: EventDto) {
        ct.lock.withLock {
            // 如果超过最大缓冲区大小，丢弃最旧的事件
            if (ct.pendingEvents.size >= MAX_BUFFER_SIZE) {
                Logger2.warn("AppTrackingClient", "Event buffer is full, dropping oldest events", null)
                // Drops from the front until the size is below the cap, so after addLast the
                // buffer holds at most MAX_BUFFER_SIZE events.
                while (ct.pendingEvents.size >= MAX_BUFFER_SIZE) {
                    ct.pendingEvents.removeFirst()
                }
            }
            ct.pendingEvents.addLast(event)

            // The flush runs while the lock is still held, so no event can be added during it.
            if (ct.pendingEvents.size >= ct.retryLimit) {
                ct.flushEvents()
            }
        }
    }
    suspend fun runUdpServer(
        serve: UdpServer,
        port: Int,
        onServerReady: (port: Int) -> Unit,
    ) {
        try {
            val serverSocket = DatagramSocket(port, InetAddress.getByName("0.0.0.0"))
            serve.socket = serverSocket
            Log.d("UdpServer", "Server started on port ${serverSocket.localPort}")
            // The callback gets the port the socket actually bound. With port 0 the system picks a
            // free port.
            onServerReady(serverSocket.localPort)

            var buffer = ByteArray(1024)
            // Ends only when serve.socket is cleared elsewhere. receive blocks, so a close is what
            // usually wakes it.
            while (serve.socket != null) {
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
                        val pae = serve.handler.invoke(dataBytes)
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
            serve.socket?.close()
        }
    }


}
