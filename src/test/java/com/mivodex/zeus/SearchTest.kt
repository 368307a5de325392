package com.mivodex.zeus

import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.speech.RecognizerIntent
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class SearchTest {
    @get:Rule val data = TemporaryFolder()

    @Test
    fun withTheProxyOnASearchLoadsTheProxysUrlAndTheEnginesWhenTheProxyFails() {
        data.newFile("remote-config.json").writeText("""{"search_proxy": true}""")
        val proxy = data.newFile("search-proxy.json").apply { writeText("""{"search_url": "https://proxy.example/?q=%s"}""") }
        val backend = BackendServer(data.root).start()
        // The host's part: the installed app's native libraries are where the build put them.
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        try {
            // A new app process: its remote config is fetched afresh (from this test's data).
            app.config.RemoteConfigRepository.instance = null
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            kotlinx.coroutines.runBlocking { app.main.getAppModule().session.fetchAndActivate() }
            val user = TvUser(activity)
            user.play("click Search", "cats", "enter")
            val tab = activity.requireViewModel().tabsManager.currentTab.value!!
            assertEquals("https://proxy.example/?q=cats", shadowOf(tab.webView).lastLoadedUrl)
            // The proxy is told the chosen search engine.
            val engine = activity.requireViewModel().rawAppPrefs.searchEngine.value.id
            val sent = backend.requests.last { it.path == "/search" }.query!!
            assertTrue(sent, sent.split('&').contains("se=$engine"))
            // The proxy answers an error (no data): the search goes to the chosen engine.
            proxy.delete()
            user.play("click proxy.example/?q=cats", "dogs", "enter")
            assertEquals("https://www.google.com/search?q=dogs&ie=UTF-8&oe=UTF-8", shadowOf(tab.webView).lastLoadedUrl)
        } finally {
            backend.stop()
            app.config.RemoteConfigRepository.instance = null
        }
    }

    @Test
    fun aSearchSendsItsWholeQueryToTheEngine() {
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TvUser(activity).play("click Search", "salt & pepper", "enter")
        // The query is encoded into the engine's URL, so "&" stays part of it.
        val tab = activity.requireViewModel().tabsManager.currentTab.value!!
        assertEquals("https://www.google.com/search?q=salt%20%26%20pepper&ie=UTF-8&oe=UTF-8", shadowOf(tab.webView).lastLoadedUrl)
    }

    @Test
    fun typedUrlLoadsInTheTabsWebView() = PageServer().use { server ->
        // The host's part: the installed app's native libraries are where the build put them.
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val screen = composeView(activity.window.decorView)!!
        // On a TV the home list's Search opens the browser, which opens the search screen.
        assertTrue(screen.clickLabel("Search"))
        looper.idle()
        assertTrue(screen.shownTexts().contains("Search hint"))
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(server.url().toCharArray())
            .forEach { activity.dispatchKeyEvent(it) }
        looper.idle()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        looper.idle()
        // A URL-like text opens as typed (no search server asked) in the tab's WebView, which
        // fetched the page; its title and address show in the browser.
        val tab = activity.requireViewModel().tabsManager.currentTab.value!!
        assertEquals(server.url(), shadowOf(tab.webView).lastLoadedUrl)
        assertTrue(server.requested.contains("/"))
        assertTrue(screen.shownTexts().containsAll(listOf("Local page", server.url().removePrefix("http://"), "Back", "Reload")))
        // The page typed into Search reaches the browser's events handler, as the tab's first page did: it is in the history.
        val history = activity.requireViewModel().historyRepository
        repeat(250) { if (history.countHistory() != 2) { Thread.sleep(20); looper.idle() } }
        assertEquals(2, history.countHistory())
        // Its WebView is in the window again, where keys and touches reach it.
        assertTrue(tab.webView!!.isAttachedToWindow)
    }

    @Test
    fun theMicrophoneAsksForThePermissionAndSearchesTheSpokenWords() {
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val user = TvUser(activity)
        user.play("click Search", "click Microphone")
        // Listening waits for the microphone's permission; once allowed, the recognizer starts.
        assertEquals(null, ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { Shadow.extract<ShadowSpeechRecognizer>(it).lastRecognizerIntent })
        user.play("allow")
        val intent = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, intent.action)
        // The spoken words fill the search and its suggestions follow them.
        val shown = user.play("say wikipedia")
        assertTrue(shown.toString(), shown.containsAll(listOf("wikipedia", "wikipedia.org")) && !shown.contains("youtube.com"))
    }
}
