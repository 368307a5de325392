package com.mivodex.zeus

import android.content.Context
import android.os.Looper
import android.view.KeyCharacterMap
import app.main.getAppModule
import app.webview2.WebTab
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import search.SearchEngine

/** The browsing jobs through MainActivity on a TV, over the pages of a local site. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class BrowsingTest {
    private val server = PageServer()
    private val app = RuntimeEnvironment.getApplication()
    private val activity by lazy {
        // The host's part: the installed app's native libraries are where the build put them.
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private val tabs get() = activity.requireViewModel().tabsManager
    private val screen get() = composeView(activity.window.decorView)!!

    @After
    fun stop() = server.close()

    private fun waitFor(done: () -> Boolean) {
        repeat(250) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(done())
    }

    /** Opens [url] as a link does, and waits for its page to load in the tab. */
    private fun open(url: String): WebTab {
        activity.requireViewModel().openUrl(url, false)
        waitFor { tabs.currentTab.value?.state?.url?.value?.toString() == url }
        return tabs.currentTab.value!!
    }

    private fun click(label: String) {
        assertTrue(screen.clickLabel(label))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabsGoBackForwardReloadOpenSwitchCloseAndRecoverFromACrash() {
        val tab = open(server.url())
        tab.loadUrl(server.url("second.html"))
        waitFor { screen.shownTexts().contains("Second page") }
        click("Back")
        assertEquals("Local page", tab.state.title.value)
        click("Forward")
        click("Reload")
        assertEquals(3, server.requested.count { it == "/second.html" })
        click("New tab")
        assertEquals(2, tabs.toTabInfoList().size)
        click("Second page")
        assertEquals(tab, tabs.currentTab.value)
        // The host's part: the page's renderer goes away; the tab shows its crashed page, and
        // Reload gives it a new WebView that loads the page again.
        val dead = tab.webView!!
        dead.webViewClient.onRenderProcessGone(dead, null)
        waitFor { screen.shownTexts().contains("Browser tab crashed") }
        click("Reload")
        assertTrue(tab.webView !== dead && shadowOf(tab.webView).lastLoadedUrl == server.url("second.html"))
        assertFalse(screen.shownTexts().contains("Browser tab crashed"))
        click("Close")
        assertEquals(1, tabs.toTabInfoList().size)
    }

    private fun type(text: String) {
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { activity.dispatchKeyEvent(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addressBarSearchesTheChosenEngineAndSuggestsTheSavedQuery() {
        activity.requireViewModel().rawAppPrefs.searchEngine.set(SearchEngine.DuckDuckGo)
        val tab = open(server.url())
        // A click on the address opens the address bar's search; a typed query goes to the
        // chosen engine.
        click(server.url().removePrefix("http://"))
        type("cats\n")
        waitFor { shadowOf(tab.webView).lastLoadedUrl == "https://duckduckgo.com/?q=cats" }
        // The query was saved: typing its start again suggests it.
        click("duckduckgo.com/?q=cats")
        type("ca")
        waitFor { screen.shownTexts().contains("cats") }
    }

    @Test
    fun adsAreRefusedAndHidden() {
        // The blocker's filter lists, kept in its storage folder: the site's /ads/ and its ad boxes.
        File(app.getDir("adblocker", Context.MODE_PRIVATE), "list.txt").writeText(PageServer.filters)
        val blocker = activity.requireViewModel().adBlocker
        waitFor { blocker.checkRawRequest(server.url("ads/x.js"), server.url()).block }
        val tab = open(server.url())
        assertTrue(server.requested.contains("/app.js"))
        assertFalse(server.requested.contains("/ads/banner.js"))
        // The refused request shows on the ad-block button's badge; the page gets the hide-CSS.
        assertTrue(screen.shownTexts().contains("1"))
        assertTrue(Shadow.extract<HostWebView>(tab.webView).scripts.any { it.contains(".ad-box{display:none") })
    }
}
