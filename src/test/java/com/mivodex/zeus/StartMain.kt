package com.mivodex.zeus

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.startup.InitializationProvider
import backend.BackendServer
import java.io.BufferedReader
import java.io.InputStreamReader
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.system.exitProcess

/** The Compose host under [view]: where the shown texts and clicks are read. */
fun composeView(view: View): AbstractComposeView? = when (view) {
    is AbstractComposeView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
    else -> null
}

/**
 * The README's start command: starts the app's launcher activity (MainActivity, as the manifest
 * names it) under Robolectric and plays the user's part
 * from typed lines (up, down, left, right, ok, back: D-pad keys; enter: the Enter key; "click LABEL": a click on a shown
 * label; "focus LABEL": the focus moved onto it; any other line: typed text), printing what the screen shows after each
 * line (an icon button with no words by its icon's name in brackets: "(Edit)").
 */
object StartMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartSession::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * The user's part at a running [activity]: each README line (up, down, left, right, ok, back: D-pad
 * keys; enter: the Enter key; "click LABEL"; "focus LABEL"; other text: typed) is one action.
 */
class TvUser(private val activity: Activity) {
    private val keys = mapOf(
        "up" to KeyEvent.KEYCODE_DPAD_UP, "down" to KeyEvent.KEYCODE_DPAD_DOWN,
        "left" to KeyEvent.KEYCODE_DPAD_LEFT, "right" to KeyEvent.KEYCODE_DPAD_RIGHT,
        "ok" to KeyEvent.KEYCODE_DPAD_CENTER, "back" to KeyEvent.KEYCODE_BACK, "enter" to KeyEvent.KEYCODE_ENTER,
    )
    private val looper = shadowOf(Looper.getMainLooper())
    private val view get() = composeView(activity.window.decorView)

    /**
     * The screen's labels once they stay the same for a while (at most about 3 s): what a line
     * starts may end on other threads (database reads, page loads).
     */
    fun screen(): List<String> {
        var shown: List<String> = emptyList()
        var same = 0
        for (i in 0 until 60) {
            looper.idle()
            val now = view?.shownLabels().orEmpty()
            if (now == shown) { if (++same == 4) break } else { shown = now; same = 0 }
            Thread.sleep(50)
        }
        return shown
    }

    /** Plays [line]; false if it names a label that is not shown. */
    fun line(line: String): Boolean {
        val key = keys[line]
        when {
            key != null -> {
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
            }
            line.startsWith("click ") -> return view?.clickLabel(line.removePrefix("click ")) == true
            line.startsWith("focus ") -> return view?.focusLabel(line.removePrefix("focus ")) == true
            line.isNotEmpty() -> {
                val events = android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(line.toCharArray())
                events?.forEach { activity.dispatchKeyEvent(it) }
            }
        }
        return true
    }

    /** Plays each of [lines], waiting for the screen after each; fails on a label not shown. */
    fun play(vararg lines: String): List<String> {
        for (l in lines) { check(line(l)) { "no label: $l in ${screen()}" }; screen() }
        return screen()
    }
}

// The host is a TV: a landscape screen in television mode.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class StartSession {
    @Test
    fun run() {
        // The app's backend: its replacement, serving the run's data (src/test/resources/backend).
        BackendServer(java.io.File(javaClass.getResource("/backend")!!.toURI())).start()
        val app = RuntimeEnvironment.getApplication()
        // The web the TV reaches: the test pages, served on localhost.
        val pages = PageServer()
        println("pages: " + pages.url())
        // The host is a TV, so the main activity binds the remote-control server (port 8334).
        shadowOf(app.packageManager).setSystemFeature("android.software.leanback", true)
        // The installed app's native libraries are where the build put them.
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        // The manifest's startup provider, which the host creates before any activity: it starts
        // ProcessLifecycleOwner, whose start and stop App follows.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mivodex.zeus.androidx-startup")
        // The TV's name, as its settings hold it; the remote-control server announces itself by it.
        android.provider.Settings.Global.putString(app.contentResolver, android.provider.Settings.Global.DEVICE_NAME, "Living room TV")
        // The cloud relay the TV joins when its flag is on (WsRelayClient) is the stand-in in
        // stubs/relay on this machine, where the relay's address setting points.
        val relayPort = relayserver.RelayServer().start(0)
        app.getSharedPreferences("ws_relay_client", 0).edit().putString("relay_url", "http://127.0.0.1:$relayPort").commit()
        // The remote-NSD registry the server announces the TV to is the same stand-in.
        app.getSharedPreferences("remote_server", 0).edit().putString("registry_url", "http://127.0.0.1:$relayPort").commit()
        config.FeatureFlags.wsRelayEnabled = true
        println("relay: http://127.0.0.1:$relayPort")
        // The host creates the service the activity binds, the remote-control server, and hands
        // its binder to the binding.
        val server = ComponentName(app, "com.common.services.RemoteServerService")
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(server.className) as Class<Service>).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(server, service.onBind(Intent().setComponent(server)))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        // Its window has the focus, as the resumed activity's window has on a TV.
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launcher).setup().windowFocusChanged(true).get()
        val user = TvUser(activity)
        println("screen: " + user.screen())
        val input = BufferedReader(InputStreamReader(System.`in`))
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (!user.line(line)) println("no label: " + line.substringAfter(' '))
            println("screen: " + user.screen())
        }
    }
}
