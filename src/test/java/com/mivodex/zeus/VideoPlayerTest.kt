package com.mivodex.zeus

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.ui.PlayerView
import app.exoplayer.VideoPlayerViewModel
import app.main.getAppModule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * [seconds] of mu-law WAV audio. The host has no decoder for it, so the player plays it on its own
 * clock, as it plays any stream whose tracks the device cannot render.
 */
fun silentWav(seconds: Int): ByteArray {
    val rate = 8000
    val data = rate * seconds
    return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(7).putShort(1)
        .putInt(rate).putInt(rate).putShort(1).putShort(8).put("data".toByteArray()).putInt(data).array()
}

/** Media from a server on localhost; [headers] holds the request headers of each path served. */
class MediaServer(files: Map<String, ByteArray>) {
    val headers = HashMap<String, Map<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            headers[exchange.requestURI.path] = exchange.requestHeaders.mapValues { it.value.first() }
            val body = files[exchange.requestURI.path]
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    fun stop() = server.stop(0)
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class VideoPlayerTest {
    // The site's subtitled clip (its HLS playlist names an English subtitle rendition and two
    // video qualities).
    private val server = MediaServer(
        listOf("subtitled.m3u8", "clip.m3u8", "clip.aac", "subtitles-en.m3u8", "subtitles-en.vtt")
            .associate { "/$it" to javaClass.getResource("/pages/$it")!!.readBytes() },
    )

    @After
    fun stop() = server.stop()

    private fun playerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aVideoLinkPlaysItsMediaWithItsHeadersAndTheRemoteSeeksPausesSetsTheSpeedQualityAndSubtitles() {
        // A new app process: no remote config is activated (an earlier one's update prompt would cover the player).
        getAppModule().session.firebaseConfig.f.c.put(rm.c_2(JSONObject()))
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val headers = Uri.encode("""{"Referer":"https://site.example/watch"}""")
        controller.newIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("zeusbrowser://launcher.example/video-player?url=${Uri.encode(server.url("/subtitled.m3u8"))}&title=Clip&headers=$headers"))
                .setClass(app, MainActivity::class.java),
        )
        val screen = composeView(activity.window.decorView)!!
        looper.idle()
        val player = playerView(activity.window.decorView)!!.player!!
        // The player loads on its own threads; the screen's clock runs meanwhile.
        repeat(50) { if (!player.isPlaying) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(100)) } }
        looper.idle()
        assertEquals("1m 10s", screen.shownTexts().last())
        assertEquals("https://site.example/watch", server.headers["/clip.aac"]?.get("Referer"))

        fun press(key: Int) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
            repeat(5) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(100)) }
        }
        fun shownSeconds() = screen.shownTexts().let { it[it.size - 2] }.removeSuffix("s").toInt()
        // OK pauses; right seeks one step (10 s, the default seek step) ahead.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(false, player.playWhenReady)
        val paused = shownSeconds()
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(paused + 10, shownSeconds())
        // The panel's row: More's dialog sets the player's speed, the subtitles button picks a track.
        assertEquals(true, screen.clickLabel("More"))
        looper.idle()
        screen.clickLabel("1.5x")
        repeat(3) { Thread.sleep(50); looper.idle() }
        assertEquals(1.5f, player.playbackParameters.speed)
        // More's dialog also lists the stream's qualities; one pins the player's track selection.
        screen.clickLabel("More")
        looper.idle()
        screen.clickLabel("720p (1280x720)")
        repeat(3) { Thread.sleep(50); looper.idle() }
        assertEquals(1280, player.trackSelectionParameters.maxVideoWidth)
        assertEquals(true, screen.clickLabel("No subtitles"))
        looper.idle()
        screen.clickLabel("English")
        repeat(20) { if (player.currentTracks.groups.none { it.type == C.TRACK_TYPE_TEXT && it.isSelected }) { Thread.sleep(50); looper.idle() } }
        assertEquals("en", player.currentTracks.groups.single { it.type == C.TRACK_TYPE_TEXT && it.isSelected }.getTrackFormat(0).language)
        // Leaving the player lets go of the picks, so the next video's chip shows none of them.
        repeat(3) { if (playerView(activity.window.decorView) != null) { activity.onBackPressedDispatcher.onBackPressed(); looper.idle() } }
        val model = ViewModelProvider(activity)[VideoPlayerViewModel::class.java]
        assertEquals(listOf(null, null), listOf(model.selectedResolution.value, model.selectedSubtitle.value))
    }
}
