package app.relay

import android.app.Application
import android.os.Environment
import app.remote.PongEvent
import app.remote.Search
import app.request.RequestQueue
import com.garralia.remote.events.RemoteEvent
import com.garralia.remote.events.TvEvent
import com.google.protobuf.CodedOutputStream
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The remote-control server as the service starts it: Netty on a free port with its routes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteServerTest {
    private val http = OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build()
    private val tracked = mutableListOf<Pair<String, Map<String, Any?>>>()
    private var connections = 0
    private lateinit var bridge: EventBridge
    private lateinit var host: RemoteServerHost
    private lateinit var base: String

    @Before
    fun startServer() {
        bridge = EventBridge().also { EventBridge.instance = it }
        val pages = object : RemoteServerHost.PageSource {
            override fun loadSearchPage() = "<html>search</html>"
            override fun loadSendToTvPage() = throw IllegalStateException("no page")
        }
        host = RemoteServerHost("Living room", bridge, { connections++ }, pages, { name, params -> tracked += name to params },
            { true }, { 42 }, { "com.mivodex.zeus" })
        // Port 0: the system picks a free one, which no other server can take between a probe and the bind.
        host.server = embeddedServer(Netty, port = 0, host = "0.0.0.0") { host.configureModule(this) }
        host.server!!.start(false)
        host.port = runBlocking { host.server!!.engine.resolvedConnectors().first().port }
        base = "http://127.0.0.1:${host.port}"
    }

    @After
    fun stopServer() = host.stop()

    private fun call(path: String, post: ByteArray? = null, vararg headers: Pair<String, String>): Response {
        val request = Request.Builder().url(base + path)
        if (post != null) request.post(post.toRequestBody())
        headers.forEach { request.header(it.first, it.second) }
        return http.newCall(request.build()).execute()
    }

    private fun message(field: Int, write: CodedOutputStream.() -> Unit): ByteArray {
        val inner = ByteArrayOutputStream()
        CodedOutputStream.newInstance(inner).apply { write(); flush() }
        val out = ByteArrayOutputStream()
        CodedOutputStream.newInstance(out).apply { writeByteArray(field, inner.toByteArray()); flush() }
        return out.toByteArray()
    }

    /** Runs [action] and returns the first event it makes the bridge hand to the app. */
    private fun nextEvent(action: () -> Unit): RemoteEvent = runBlocking {
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { bridge.events.first() } }
        action()
        event.await()
    }

    @Test
    fun phoneDrivesTheTvOverTheWebSocket() {
        bridge.send(TvEvent.IncognitoMode(true), null)
        val frames = LinkedBlockingQueue<ByteArray>()
        val socket = http.newWebSocket(Request.Builder().url("$base/ws").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                frames.add(bytes.toByteArray())
            }
        })
        // The state snapshot comes first.
        assertArrayEquals(TvEvent.IncognitoMode(true).serialize(), frames.poll(10, TimeUnit.SECONDS))
        val search = nextEvent { socket.send(message(11) { writeString(1, "cats"); writeString(2, "phone") }.toByteString()) }
        assertEquals(Search("cats", "phone", false, false), search)
        assertTrue(bridge.connected.value)
        assertEquals(1, connections)

        socket.send(message(20) { writeInt64(1, 7L) }.toByteString())
        assertArrayEquals(PongEvent(7L).serialize(), frames.poll(10, TimeUnit.SECONDS))
        bridge.send(TvEvent.MediaPlaybackState(true), null)
        assertArrayEquals(TvEvent.MediaPlaybackState(true).serialize(), frames.poll(10, TimeUnit.SECONDS))

        socket.close(1000, null)
        for (i in 0 until 100) if (bridge.connected.value) Thread.sleep(50)
        assertEquals(false, bridge.connected.value)
        assertEquals("pong", call("/ping").body!!.string())
    }

    @Test
    fun searchFromAPhoneBrowser() {
        assertEquals("<html>search</html>", call("/search").body!!.string())
        assertEquals("error", call("/send-to-tv").body!!.string())
        assertEquals(listOf("search", "send_to_tv"), tracked.map { it.second["page"] })

        val search = nextEvent { assertEquals(200, call("/search?q=%20tv%20news%20", ByteArray(0)).code) }
        assertEquals(Search("tv news", "http-server", false, false), search)
        assertEquals(400, call("/search?q=%20", ByteArray(0)).code)
    }

    @Test
    fun filesSentToTheTvLandInDownloads() {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        val saved = runBlocking {
            val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { RequestQueue.events.first() } }
            val reply = call("/upload", "hello".toByteArray(), "X-Filename" to "notes.txt", "X-Source" to "remote")
            assertEquals(200, reply.code)
            assertEquals("notes.txt", JSONObject(reply.body!!.string()).getString("filename"))
            event.await()
        }
        assertEquals(File(downloads, "notes.txt"), saved)
        assertEquals("hello", File(downloads, "notes.txt").readText())
        assertEquals("post_upload", tracked.single().second["page"])

        // A second file of that name is kept beside the first.
        assertEquals(200, call("/upload", "again".toByteArray(), "X-Filename" to "notes.txt", "X-Source" to "remote").code)
        assertEquals("again", File(downloads, "notes (1).txt").readText())
        assertEquals(400, call("/upload", "x".toByteArray(), "X-Filename" to "../notes.txt", "X-Source" to "remote").code)
    }
}
