package app.server

import android.app.Application
import app.relay.EventBridge
import app.relay.RemoteServerHost
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The remote server's UDP listener as the start launches it: the bound port goes to the bridge, "ping" gets "pong". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UdpListenerTest {
    @Test
    fun reportsPortAndAnswersPing() {
        val bridge = EventBridge()
        val pages = object : RemoteServerHost.PageSource {
            override fun loadSearchPage() = ""
            override fun loadSendToTvPage() = ""
        }
        val host = RemoteServerHost("TV", bridge, {}, pages, { _, _ -> }, { false }, { 1 }, { "app" })
        val job = host.scope.launch { host.listenUdp(0) }
        val deadline = System.currentTimeMillis() + 5000
        while (bridge.udpPort == 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertNotEquals(0, bridge.udpPort)

        DatagramSocket().use { phone ->
            phone.soTimeout = 5000
            val ping = "ping".toByteArray()
            phone.send(DatagramPacket(ping, ping.size, InetAddress.getLoopbackAddress(), bridge.udpPort))
            val answer = DatagramPacket(ByteArray(16), 16)
            phone.receive(answer)
            assertEquals("pong", String(answer.data, 0, answer.length))
        }
        job.cancel()
    }
}
