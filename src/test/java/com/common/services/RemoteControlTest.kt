package com.common.services

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import androidx.startup.InitializationProvider
import app.core2.WebUtils
import app.main.getAppModule
import app.qr.QrCodeCache
import app.relay.WsRelayClient
import com.google.protobuf.CodedOutputStream
import com.mivodex.zeus.Host
import com.mivodex.zeus.HostWebView
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.MediaServer
import com.mivodex.zeus.PageScripts
import com.mivodex.zeus.TvUser
import com.mivodex.zeus.composeView
import com.mivodex.zeus.silentWav
import config.FeatureFlags
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import relayserver.RelayServer

/**
 * A phone drives the TV as the README's start runs it: the host creates the remote-control service
 * the main activity binds, and a real client on localhost talks to its server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class RemoteControlTest {
    private val http = OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build()
    private lateinit var service: RemoteServerService
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var base: String
    private val relay = RelayServer()
    private var relayPort = 0
    private val frames = LinkedBlockingQueue<ByteArray>()

    @Before
    fun startTv() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature("android.software.leanback", true)
        // The app read the feature as it was created, before the host had it: it reads it again.
        WebUtils.cachedTvFlag = null
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "Living room TV")
        // The relay is on, at the stand-in on this machine that its address setting names.
        relayPort = relay.start(0)
        app.getSharedPreferences("ws_relay_client", 0).edit().putString("relay_url", "http://127.0.0.1:$relayPort").commit()
        app.getSharedPreferences("remote_server", 0).edit().putString("registry_url", "http://127.0.0.1:$relayPort").commit()
        FeatureFlags.wsRelayEnabled = true
        WsRelayClient.instance = null
        service = Robolectric.buildService(RemoteServerService::class.java).create().get()
        val name = ComponentName(app, RemoteServerService::class.java)
        shadowOf(app as Application).setComponentNameAndServiceForBindService(name, service.onBind(Intent().setComponent(name)))
        Host.bound(app, service)
        // The manifest's startup provider, created before any activity: App follows the process's start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mivodex.zeus.androidx-startup")
        // Its window has the focus, as the resumed activity's window has on a TV.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true)
        // The server is set before its start binds the port: wait until the port takes calls.
        waitFor { service.server.server != null && runCatching { Socket("127.0.0.1", service.server.port).close() }.isSuccess }
        base = "http://127.0.0.1:${service.server.port}"
    }

    @After
    fun stopTv() {
        activity.destroy()
        val client = WsRelayClient.instance
        service.onDestroy()
        // The stop ends the relay session on another thread: the next test's TV must not meet it
        // (the stop closes the client it finds once the server is down).
        repeat(250) { if (service.shutdownScope.coroutineContext[Job]!!.children.any { it.isActive }) Thread.sleep(20) }
        repeat(250) { if (client?.sessionJob != null) Thread.sleep(20) }
        relay.stop()
        shadowOf(Looper.getMainLooper()).idle()
        WebUtils.cachedTvFlag = null
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(250) { if (done()) return; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
        assertTrue(done())
    }

    private fun fields(write: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        CodedOutputStream.newInstance(out).apply { write(); flush() }
        return out.toByteArray()
    }

    /** A ClientMessage with its [field] (the kind of message) set to the message [write] makes. */
    private fun message(field: Int, write: CodedOutputStream.() -> Unit) = fields { writeByteArray(field, fields(write)) }

    private fun phone(url: String = "$base/ws"): WebSocket = http.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            frames.add(bytes.toByteArray())
        }
    })

    /** The next RemoteMessage whose [field] is set and that holds [text], skipping others. */
    private fun received(field: Int, text: String = ""): ByteArray {
        while (true) {
            val frame = frames.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no message $field")
            if (frame.isNotEmpty() && frame[0].toInt() ushr 3 == field && String(frame).contains(text)) return frame
        }
    }

    private fun currentUrl() = activity.get().requireViewModel().tabsManager.currentTab.value?.getUrlString()

    @Test
    fun phoneConnectsPingsAndReadsTheTvsInfo() {
        // The activity bound the service as it started: it holds the service's server.
        assertTrue(activity.get().requireViewModel().remoteServerState.value === service.server)
        assertEquals("pong", http.newCall(Request.Builder().url("$base/ping").build()).execute().body!!.string())
        val info = JSONObject(http.newCall(Request.Builder().url("$base/info").build()).execute().body!!.string())
        assertEquals("Living room TV", info.getString("device_name"))
        val socket = phone()
        // The TV's state comes first, with the screen shown (AppState).
        received(5)
        socket.send(message(20) { writeInt64(1, 7L) }.toByteString())
        assertEquals(fields { writeByteArray(15, fields { writeInt64(1, 7L) }) }.toByteString(), received(15).toByteString())
        waitFor { getAppModule().eventBridge.value.connected.value }
        socket.close(1000, null)
        // The start announced the TV on the LAN (NSD) under that name.
        waitFor { service.session?.registeredServices == listOf("Living room TV") }
    }

    @Test
    fun aKeyFromThePhoneActsOnTheScreen() {
        val user = TvUser(activity.get())
        assertTrue("Homepage" in user.play("click Settings"))
        val socket = phone()
        // Back (key code 4), pressed and released, leaves Settings for the home screen.
        for (action in 0..1) socket.send(message(5) { writeInt32(1, 4); writeEnum(2, action) }.toByteString())
        waitFor { "Homepage" !in user.screen() }
        socket.close(1000, null)
    }

    @Test
    fun thePhonesBackGoesBackInTheTab() {
        val socket = phone()
        for (url in listOf("https://example.org/", "https://example.org/next")) {
            socket.send(message(11) { writeString(1, url); writeString(2, "phone") }.toByteString())
            waitFor { currentUrl() == url }
        }
        for (action in 0..1) socket.send(message(5) { writeInt32(1, 4); writeEnum(2, action) }.toByteString())
        waitFor { currentUrl() == "https://example.org/" }
        socket.close(1000, null)
    }

    @Test
    fun thePhoneTypesIntoTheFocusedFieldAndSendsIt() {
        TvUser(activity.get()).play("click Search")
        val socket = phone()
        // The phone types once the TV shows it the keyboard (KeyboardState, visible): the field has the focus.
        received(2, "\u0008\u0001")
        // KeyboardInput: the text; KeyboardAction Send (2): the field's Enter.
        socket.send(message(6) { writeString(1, "example.org") }.toByteString())
        waitFor { "example.org" in composeView(activity.get().window.decorView)!!.shownTexts() }
        socket.send(message(7) { writeEnum(1, 2) }.toByteString())
        waitFor { currentUrl()?.contains("example.org") == true }
        socket.close(1000, null)
    }

    @Test
    fun thePhonesCursorMovesClicksAndDragsOnThePage() {
        val socket = phone()
        socket.send(message(11) { writeString(1, "https://example.org/"); writeString(2, "phone") }.toByteString())
        val tab = activity.get().requireViewModel().tabsManager.currentTab
        // The page is laid out before it is touched.
        waitFor { (tab.value?.webView?.width ?: 0) > 0 }
        // On a TV the page's cursor shows in fullscreen.
        TvUser(activity.get()).play("click Fullscreen")
        val touches = LinkedBlockingQueue<Int>()
        // The page takes the touches on it.
        tab.value!!.webView!!.setOnTouchListener { _, e -> touches.add(e.actionMasked) }
        val cursor = activity.get().requireViewModel().cursorController
        val x = cursor.cursorX.g()
        // CursorMove (action MOVE) by 100, 50.
        socket.send(message(1) { writeEnum(1, 2); writeFloat(2, 100f); writeFloat(3, 50f) }.toByteString())
        waitFor { cursor.cursorX.g() == x + 100 }
        // CursorClick: the page is touched down and up where the cursor is.
        socket.send(fields { writeByteArray(4, ByteArray(0)) }.toByteString())
        waitFor { touches.size == 2 }
        assertEquals(listOf(0, 1), touches.toList())
        touches.clear()
        // CursorDrag: pressed, moved, released.
        for (action in listOf(0, 2, 1)) socket.send(message(3) { writeEnum(1, action); writeFloat(2, 10f) }.toByteString())
        waitFor { touches.size == 3 }
        assertEquals(listOf(0, 2, 1), touches.toList())
        // A text field of the page focused in the focused WebView shows the phone its keyboard
        // (KeyboardState, visible) with the field's text, through the tab's TextFieldBridge.
        tab.value!!.webView!!.requestFocus()
        val page = Shadow.extract<HostWebView>(tab.value!!.webView!!).document
        PageScripts.run(page, "var f = document.body.appendChild(document.createElement('input')); f.value = 'query'; f.focus()")
        assertTrue("\u0008\u0001" in String(received(2, "query")))
        socket.close(1000, null)
    }

    @Test
    fun thePhoneOpensAVideoAndPausesAndSeeksIt() {
        val media = MediaServer(mapOf("/clip.wav" to silentWav(60)))
        val socket = phone()
        // OpenVideoPlayer: the clip, by its address and title.
        socket.send(message(16) { writeString(1, media.url("/clip.wav")); writeString(4, "Clip") }.toByteString())
        waitFor { playerView(activity.get().window.decorView)?.player?.isPlaying == true }
        val player = playerView(activity.get().window.decorView)!!.player!!
        // PlayerCommand: Pause (1), then SeekTo (7) 30 s.
        socket.send(message(12) { writeEnum(1, 1) }.toByteString())
        waitFor { !player.playWhenReady }
        // The phone is told the player's state (MediaPlaybackState): active and paused.
        received(6, "\u0008\u0001\u0010\u0001")
        socket.send(message(12) { writeEnum(1, 7); writeFloat(2, 30f) }.toByteString())
        waitFor { player.currentPosition == 30_000L }
        socket.close(1000, null)
        media.stop()
    }

    private fun playerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theOnboardingShowsHowToControlTheTvWithAPhoneAndItsQrCode() {
        // The page comes from a phone's browser: no phone has connected to /ws yet.
        val post = Request.Builder().url("$base/search?q=https://example.org/").post(ByteArray(0).toRequestBody()).build()
        assertEquals(200, http.newCall(post).execute().code)
        waitFor { currentUrl() == "https://example.org/" }
        val user = TvUser(activity.get())
        // The address bar's dialog has the entry; it opens the onboarding, whose QR code is built.
        user.play("click example.org/")
        val shown = user.play("click Control your tv with your phone")
        assertTrue(shown.containsAll(listOf("Remote feature mouse and keyboard", "1. Step remote scan qr", "Dont show again")))
        waitFor { QrCodeCache.cache.isNotEmpty() }
        // Don't show again closes it and offers it no more.
        assertTrue("Control your tv with your phone" !in user.play("click Dont show again"))
        assertTrue(!activity.get().requireViewModel().rawAppPrefs.remoteFlag.value)
    }

    @Test
    fun searchFromAPhonesBrowserOpensInATab() {
        // The phone's browser gets the search page, whose form posts the query.
        assertTrue(http.newCall(Request.Builder().url("$base/search").build()).execute().body!!.string().contains("fetch('/search?q="))
        val post = Request.Builder().url("$base/search?q=example.org").post(ByteArray(0).toRequestBody()).build()
        assertEquals(200, http.newCall(post).execute().code)
        waitFor { currentUrl()?.contains("example.org") == true }
    }

    @Test
    fun aSearchAfterTheActivityIsRecreatedOpensInTheNewOne() {
        val socket = phone()
        socket.send(message(11) { writeString(1, "https://example.org/"); writeString(2, "phone") }.toByteString())
        waitFor { "Reload" in composeView(activity.get().window.decorView)!!.shownLabels() }
        socket.close(1000, null)
        // The activity recreated, as the phone's recreate_activity has it (here this test's alone: the
        // phone's would reach the activities other tests left): the new one shows Home, and the old
        // one's screens run no more.
        val old = activity.get()
        old.recreate()
        waitFor { activity.get() !== old }
        activity.windowFocusChanged(true)
        val screen = composeView(activity.get().window.decorView)!!
        assertTrue("Reload" !in screen.shownLabels())
        val post = Request.Builder().url("$base/search?q=example.com").post(ByteArray(0).toRequestBody()).build()
        assertEquals(200, http.newCall(post).execute().code)
        waitFor { "Reload" in screen.shownLabels() }
    }

    @Test
    fun phoneLoadsAPageInTheTabAndIsToldOfTheTabs() {
        val socket = phone()
        socket.send(message(11) { writeString(1, "https://example.org/"); writeString(2, "phone") }.toByteString())
        waitFor { currentUrl() == "https://example.org/" }
        // The tab's list reaches the phone (TabsChanged).
        received(9, "https://example.org/")
        val tabs = activity.get().requireViewModel().tabsManager
        socket.send(message(18) { writeInt32(1, 0); writeByteArray(3, fields { writeString(1, "https://example.com/next") }) }.toByteString())
        waitFor { currentUrl() == "https://example.com/next" }
        // Close (TabCommand2 8) the tab by its id.
        val id = tabs.currentTab.value!!.tabId
        socket.send(message(18) { writeInt32(1, id); writeEnum(2, 8) }.toByteString())
        waitFor { tabs.findTab(id) == null }
        // The phone is told the tabs without it.
        while (String(received(9)).let { "example.org/" in it || "example.com/next" in it }) continue
        socket.close(1000, null)
    }

    @Test
    fun phoneReachesTheTvThroughTheRelay() {
        val client = WsRelayClient.instance!!
        waitFor { client.webSocketSession != null }
        val socket = phone("ws://127.0.0.1:$relayPort/ws/${client.sessionIdState.value}")
        socket.send(message(11) { writeString(1, "https://example.org/relay"); writeString(2, "phone") }.toByteString())
        waitFor { currentUrl() == "https://example.org/relay" }
        socket.send(message(20) { writeInt64(1, 9L) }.toByteString())
        received(15)
        socket.close(1000, null)
    }

    @Test
    fun aFileSentToTheTvIsSavedAfterTheUserAcceptsIt() {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        val upload = Request.Builder().url("$base/upload").header("X-Filename", "photo.jpg").post("photo".toByteArray().toRequestBody()).build()
        val answer = LinkedBlockingQueue<Int>()
        // The phone waits for the user's answer (up to a minute).
        Thread { answer.add(http.newBuilder().readTimeout(60, TimeUnit.SECONDS).build().newCall(upload).execute().code) }.start()
        // The TV asks: the file's card, with its size and sender, and Reject and Accept.
        val screen = composeView(activity.get().window.decorView)!!
        waitFor { "Accept" in screen.shownLabels() }
        assertTrue(screen.shownLabels().containsAll(listOf("photo.jpg", "Size: 5 B", "From: localhost", "Reject")))
        assertTrue(screen.clickLabel("Accept"))
        assertEquals(200, answer.poll(10, TimeUnit.SECONDS))
        assertEquals("photo", File(downloads, "photo.jpg").readText())
    }

    @Test
    fun aRejectedFileIsNotSavedAndLeavesTheScreen() {
        val upload = Request.Builder().url("$base/upload").header("X-Filename", "secret.txt").post("x".toByteArray().toRequestBody()).build()
        val answer = LinkedBlockingQueue<Int>()
        Thread { answer.add(http.newBuilder().readTimeout(60, TimeUnit.SECONDS).build().newCall(upload).execute().code) }.start()
        val screen = composeView(activity.get().window.decorView)!!
        waitFor { "secret.txt" in screen.shownLabels() }
        assertTrue(screen.clickLabel("Reject"))
        assertEquals(403, answer.poll(10, TimeUnit.SECONDS))
        waitFor { "secret.txt" !in screen.shownLabels() }
        assertTrue(!File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "secret.txt").exists())
    }
}
