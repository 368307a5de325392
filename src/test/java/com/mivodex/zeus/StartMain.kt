package com.mivodex.zeus

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.startup.InitializationProvider
import app.core2.WebUtils
import backend.BackendServer
import java.io.BufferedReader
import java.io.InputStreamReader
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer
import kotlin.system.exitProcess

/** The first view of [type] in the tree under [view]. */
fun <T : View> viewIn(view: View, type: Class<T>): T? = when {
    type.isInstance(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewIn(view.getChildAt(it), type) }
    else -> null
}

/** The Compose host under [view]: where the shown texts and clicks are read. */
fun composeView(view: View): AbstractComposeView? = viewIn(view, AbstractComposeView::class.java)

/**
 * The host's part of a TV: the leanback feature, the installed app's native libraries, its storage, the startup
 * provider, the TV provider (its home screen has the app's channel), the TV's name, and the
 * remote-control service that the activity binds (the host creates it and hands its binder to the
 * binding; Robolectric creates no bound service), which it returns: the binding holds it weakly.
 */
fun startTvHost(app: Application): Service {
    // The host is a TV, so the main activity binds the remote-control server (port 8334).
    shadowOf(app.packageManager).setSystemFeature("android.software.leanback", true)
    // The installed app's native libraries are where the build put them.
    app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
    // Its storage as Android lays it out (Download in the external storage).
    Host.layOutStorage()
    // The manifest's startup provider, which the host creates before any activity: it starts
    // ProcessLifecycleOwner, whose start and stop App follows.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mivodex.zeus.androidx-startup")
    // The TV's provider, whose home screen has the app's channel.
    Robolectric.setupContentProvider(TvProviderHost::class.java, android.media.tv.TvContract.AUTHORITY)
    // The TV's name, as its settings hold it; the remote-control server announces itself by it.
    android.provider.Settings.Global.putString(app.contentResolver, android.provider.Settings.Global.DEVICE_NAME, "Living room TV")
    // The host creates the service the activity binds, the remote-control server, and hands
    // its binder to the binding.
    val server = ComponentName(app, "com.common.services.RemoteServerService")
    @Suppress("UNCHECKED_CAST")
    val service = Robolectric.buildService(Class.forName(server.className) as Class<Service>).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(server, service.onBind(Intent().setComponent(server)))
    Host.bound(app, service)
    return service
}

/**
 * The README's start command: starts the app's launcher activity (MainActivity, as the manifest
 * names it) under Robolectric and plays the user's part
 * from typed lines (up, down, left, right, ok, back: D-pad keys; hold: a long press of OK; "hold back": of Back; enter, del: the Enter and Delete keys; "click LABEL": a click on a shown
 * label; "focus LABEL": the focus moved onto it; allow: the permission prompt allowed, or the install-apps setting turned on; "say WORDS": words
 * spoken to the recognizer; any other line: typed text), printing what the screen shows after each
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
 * keys; hold: a long press of OK; "hold back": of Back; enter, del: the Enter and Delete keys; "click LABEL"; "focus LABEL";
 * allow: the permission prompt allowed, or the install-apps setting turned on; "say WORDS": words spoken to the recognizer; other text: typed)
 * is one action.
 */
class TvUser(private val current: () -> Activity) {
    constructor(activity: Activity) : this({ activity })
    private val activity get() = current()
    private val keys = mapOf(
        "up" to KeyEvent.KEYCODE_DPAD_UP, "down" to KeyEvent.KEYCODE_DPAD_DOWN,
        "left" to KeyEvent.KEYCODE_DPAD_LEFT, "right" to KeyEvent.KEYCODE_DPAD_RIGHT,
        "ok" to KeyEvent.KEYCODE_DPAD_CENTER, "back" to KeyEvent.KEYCODE_BACK, "enter" to KeyEvent.KEYCODE_ENTER,
        "del" to KeyEvent.KEYCODE_DEL,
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
            // The system's part: the services the app started run, the download manager fetches.
            Host.runStartedServices(activity.application)
            Host.runDownloads(activity.application)
            val now = view?.shownLabels().orEmpty()
            // An empty screen is one between two (a reader that loads its feed): it is waited out.
            if (now == shown && now.isNotEmpty()) { if (++same == 4) break } else { shown = now; same = 0 }
            Thread.sleep(50)
        }
        return shown
    }

    /** Plays [line]; false if it names a label that is not shown. */
    fun line(line: String): Boolean {
        val key = keys[line]
        when {
            key != null -> {
                // While a dialog shows, its window has the focus and takes the keys; a Back that
                // nothing in it takes goes to its back handlers, as a dialog's window does.
                val dialog = view?.takeIf { v -> v.shownItems().any { it.layer > 0 } }
                for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                    val event = KeyEvent(action, key)
                    if (dialog == null) activity.dispatchKeyEvent(event)
                    else if (!dialog.dispatchKeyEvent(event) && key == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP)
                        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                }
            }
            line == "hold" -> {
                // A long press of OK: the key goes down, repeats as a long press, then up.
                val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
                activity.dispatchKeyEvent(down)
                activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, down.eventTime + 500, 1, KeyEvent.FLAG_LONG_PRESS))
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
            }
            line == "hold back" -> {
                // Back held past the long-press timeout, then released.
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                looper.idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 10L))
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            line == "allow" -> {
                // The system's settings screen that lets the app install apps, when the app last
                // opened it (Robolectric hands the newest start first): the user turns that on.
                val opened = shadowOf(activity.application).nextStartedActivity
                if (opened?.action == android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) {
                    shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
                    return true
                }
                // The system's permission prompt: the user allows what the app last asked for.
                val request = shadowOf(activity).lastRequestedPermission ?: return false
                shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            }
            line.startsWith("say ") -> {
                // The user speaks: the host's speech recognizer (Robolectric's) hears the words.
                val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer() ?: return false
                val shadow = Shadow.extract<ShadowSpeechRecognizer>(recognizer)
                shadow.triggerOnReadyForSpeech(Bundle())
                shadow.triggerOnResults(Bundle().apply {
                    putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(line.removePrefix("say ")))
                })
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
    companion object {
        /** The host is a TV from the app's start: WebUtils keeps the leanback feature as the app first reads it, before the session can set it. */
        @BeforeClass @JvmStatic
        fun tvFromTheStart() {
            WebUtils.cachedTvFlag = true
        }
    }

    @Test
    fun run() {
        // The app's backend: its replacement, serving the run's data (src/test/resources/backend).
        BackendServer(java.io.File(javaClass.getResource("/backend")!!.toURI())).start()
        val app = RuntimeEnvironment.getApplication()
        // The web the TV reaches: the test pages, served on localhost.
        val pages = PageServer()
        println("pages: " + pages.url())
        // The ad blocker's filter lists for that site, kept in its storage folder (the engine
        // stand-in reads them there).
        java.io.File(app.getDir("adblocker", android.content.Context.MODE_PRIVATE), "list.txt").writeText(PageServer.filters)
        // The cloud relay the TV joins when its flag is on (WsRelayClient) is the stand-in in
        // stubs/relay on this machine, where the relay's address setting points.
        val relayPort = relayserver.RelayServer().start(0)
        app.getSharedPreferences("ws_relay_client", 0).edit().putString("relay_url", "http://127.0.0.1:$relayPort").commit()
        // The remote-NSD registry the server announces the TV to is the same stand-in.
        app.getSharedPreferences("remote_server", 0).edit().putString("registry_url", "http://127.0.0.1:$relayPort").commit()
        config.FeatureFlags.wsRelayEnabled = true
        println("relay: http://127.0.0.1:$relayPort")
        val server = startTvHost(app)  // kept while the session runs
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
        // Its window has the focus, as the resumed activity's window has on a TV.
        @Suppress("UNCHECKED_CAST")
        val open = { Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launcher).setup().windowFocusChanged(true) }
        var controller = open()
        // The activity the app recreates (the dark-mode setting) is the one the user goes on at.
        var activity = controller.get()
        val user = TvUser { controller.get() }
        // The screen's clock runs with real time (a playing video moves on between two lines). The
        // user reads the first screen once the app's first two seconds have passed (the update
        // prompt shows a second after the start), however fast the lines come.
        val looper = shadowOf(Looper.getMainLooper())
        repeat(20) { Thread.sleep(100); looper.idleFor(java.time.Duration.ofMillis(100)) }
        // The remote-control server's address for the phone (8334, or the next free port).
        val remote = (server as com.common.services.RemoteServerService).server
        repeat(50) { if (remote.server == null) Thread.sleep(100) }
        println("remote: http://127.0.0.1:" + remote.port)
        println("screen: " + user.screen())
        var clock = System.nanoTime()
        val input = BufferedReader(InputStreamReader(System.`in`))
        while (true) {
            val line = input.readLine()?.trimStart() ?: break  // "click " (nothing after it) clicks an empty label
            val now = System.nanoTime()
            looper.idleFor(java.time.Duration.ofNanos(now - clock))
            clock = now
            if (!user.line(line)) println("no label: " + line.substringAfter(' '))
            println("screen: " + user.screen())
            if (controller.get() !== activity) { activity = controller.get(); controller.windowFocusChanged(true) }
            // A page that holds the focus (a web screen's, a game's): its address, as the TV shows it.
            (activity.window.decorView.findFocus() as? android.webkit.WebView)?.let { println("page: " + it.url) }
            // The app left (Back twice on its home screen finished its activity): the host stops and
            // destroys the activity, as Android does, so the app's process stops (App's onStop, after
            // ProcessLifecycleOwner's delay); the user then opens the app again from the TV's launcher.
            if (activity.isFinishing) {
                controller.pause().stop().destroy()
                looper.idleFor(java.time.Duration.ofSeconds(1))
                controller = open(); activity = controller.get()
                println("app: left, then opened again")
                println("screen: " + user.screen())
            }
        }
    }
}
