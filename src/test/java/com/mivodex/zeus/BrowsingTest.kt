package com.mivodex.zeus

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebChromeClient
import android.view.KeyCharacterMap
import app.main.getAppModule
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.main.getAppModule
import app.core2.WebUtils
import app.webview2.ViewportMode
import app.webview2.WebTab
import app.adblock.WhitelistManager
import app.ui7.findSaved
import android.content.Intent
import backend.BackendServer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.nio.file.Files
import com.calbetor.idcac.RsIdcac
import java.io.File
import java.time.Duration
import org.json.JSONObject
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
        // A new app process: no remote config is activated (an earlier one's update prompt would take Back).
        getAppModule().session.firebaseConfig.f.c.put(rm.c_2(JSONObject()))
        Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
    }
    private val tabs get() = activity.requireViewModel().tabsManager
    private val screen get() = composeView(activity.window.decorView)!!

    @After
    fun stop() {
        server.close()
        WebUtils.cachedTvFlag = null
        // The blocker loads its rules 2 s after it starts, into the process's one engine: a later
        // test's rules must not be replaced by this test's (its folder is gone by then).
        getAppModule().adBlocker.let { if (it.isInitialized()) it.value.scope.cancel() }
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(250) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(screen.shownLabels().toString(), done())
    }

    /** Opens [url] as a link does, and waits for its page to load in the tab. */
    private fun open(url: String): WebTab {
        activity.requireViewModel().openUrl(url, false)
        waitFor { tabs.currentTab.value?.state?.url?.value?.toString() == url }
        return tabs.currentTab.value!!
    }

    private fun click(label: String) {
        assertTrue(screen.shownLabels().toString(), screen.clickLabel(label))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The blocker's filter list for the site, in its storage folder before the app starts, and loaded. */
    private fun blockAds() {
        File(app.getDir("adblocker", Context.MODE_PRIVATE), "list.txt").writeText(PageServer.filters)
        waitFor { activity.requireViewModel().adBlocker.checkRawRequest(server.url("ads/x.js"), server.url()).block }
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
        // The toolbar's Close closes all tabs once confirmed; the question is not asked again.
        click("Close#2")
        click("OK")
        assertEquals(0, tabs.toTabInfoList().size)
        open(server.url())
        assertFalse(screen.shownTexts().contains("Close all tabs?"))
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
    fun redirectsAfterBackAndBlockedPopUpsAreRefused() {
        blockAds()
        // The page redirects at once, with no click: it goes on to the second page, but going back
        // to it the redirect is refused.
        activity.requireViewModel().openUrl(server.url("redirect.html"), false)
        waitFor { tabs.currentTab.value?.state?.title?.value == "Second page" }
        val tab = tabs.currentTab.value!!
        click("Back")
        waitFor { tab.state.title.value == "Redirect page" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, server.requested.count { it == "/second.html" })
        // A pop-up the page opens on a click shows over the browser, unless the blocker's rules
        // refuse its page.
        val popUp = tab.webView!!.eventsHandler!!.popUpWindowHandler.currentPopUp
        window(tab, true, server.url("ads/offer.html"))
        assertEquals(null, popUp.value)
        // With the ad blocker off in the settings, it opens; Back closes it.
        activity.requireViewModel().rawAppPrefs.adblocker.set(false)
        window(tab, true, server.url("ads/offer.html"))
        assertTrue(popUp.value?.parent != null)
        TvUser(activity).play("back")
        assertEquals(null, popUp.value)
        window(tab, true, server.url("second.html"))
        assertTrue(popUp.value?.parent != null)
    }

    /** The page opens a window (a pop-up when [dialog]) for [url] on the user's click: the cursor clicks a button it focuses. */
    private fun window(tab: WebTab, dialog: Boolean, url: String) {
        val features = if (dialog) "popup" else ""
        tab.evaluateJavascript("var b = document.body.appendChild(document.createElement('button')); b.onclick = function () { open('$url', '', '$features') }; b.focus()", null)
        activity.requireViewModel().cursorController.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewWindowForAnotherSiteAsksFirstAndWarnsOfABlockedPopUp() {
        blockAds()
        val tab = open(server.url())
        // The page opens a window for another site: its first address, caught by the throwaway
        // view the app hands the page's window, is asked about in the new-tab sheet.
        window(tab, false, server.url("second.html").replace("127.0.0.1", "localhost"))
        assertTrue(screen.shownTexts().contains("Open url?"))
        assertFalse(screen.shownTexts().contains("A pop-up was blocked"))
        // Open, with the New tab switch on, loads it in a new tab.
        click("(Switch)")
        click("Open")
        waitFor { tabs.currentTab.value !== tab && tabs.currentTab.value?.state?.url?.value.toString().endsWith("/second.html") }
        // A page that opens one with no click as it loads, for a page the blocker's rules name: it
        // is flagged as a blocked pop-up.
        open(server.url("popup.html"))
        waitFor { screen.shownTexts().containsAll(listOf("Open url?", "A pop-up was blocked")) }
        // With the ad blocker off in the settings, it is not flagged.
        click("Cancel")
        activity.requireViewModel().rawAppPrefs.adblocker.set(false)
        tabs.currentTab.value!!.reload()
        waitFor { screen.shownTexts().contains("Open url?") }
        assertFalse(screen.shownTexts().contains("A pop-up was blocked"))
        // Open, with the New tab switch off, loads it in the current tab.
        click("Open")
        waitFor { tabs.currentTab.value?.state?.url?.value.toString().endsWith("/ads/offer.html") }
    }

    @Test
    fun aSearchCaptchaPageOffersTheSameSearchOnDuckDuckGo() {
        open("https://www.google.com/sorry/index?continue=" + Uri.encode("https://www.google.com/search?q=tv remote"))
        waitFor { screen.shownTexts().contains("Use duckduckgo now") }
        assertTrue(screen.shownTexts().any { it.startsWith("Captcha detected: ") })
        click("Use duckduckgo now")
        waitFor { tabs.currentTab.value?.state?.url?.value?.toString() == "https://duckduckgo.com/?q=tv%20remote" }
        assertFalse(screen.shownTexts().contains("Use duckduckgo now"))
    }

    @Test
    fun clearBrowsingDataFromTheSettingsEmptiesTheHistorySearchesAndCookies() {
        val viewModel = activity.requireViewModel()
        open(server.url())
        waitFor { viewModel.historyRepository.countHistory() == 1 }
        viewModel.suggestionsApi.saveQuery("tv remote")
        val searches = viewModel.suggestionsApi.searchQueryRep.searchQueriesDao
        waitFor { searches.logQueryFlow(5).isNotEmpty() }
        android.webkit.CookieManager.getInstance().setCookie(server.url(), "seen=1")
        // A long history, seen on its tab before Settings (its rows once took Settings' slots: a crash).
        runBlocking { repeat(25) { viewModel.recordVisit(server.url("p$it")) } }
        click("Home")
        click("History")
        waitFor { server.url("p24") in screen.shownTexts() }
        click("Settings")
        click("Clear browsing data")
        assertTrue(screen.shownTexts().containsAll(listOf("History", "Video history", "Cookies", "Clear web storage")))
        click("Delete")
        waitFor { viewModel.historyRepository.countHistory() == 0 && searches.logQueryFlow(5).isEmpty() }
        assertEquals(null, android.webkit.CookieManager.getInstance().getCookie(server.url()))
    }

    @Test
    fun intentLinksAskToOpenTheAppAndFallBack() {
        // The cursor's click on the page's intent: link asks to launch the app.
        open(server.url("app.html"))
        activity.requireViewModel().cursorController.performClick()
        waitFor { screen.shownTexts().contains("Launch app?") }
        // No app takes the link here, so Open goes to the link's fallback page.
        click("Open")
        assertEquals(server.url("second.html"), shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun cookieNoticesAreHiddenAndTheirScriptsNotLoaded() {
        // The rules engine's library loads once the first tab is set up.
        open(server.url())
        waitFor { RsIdcac.initialized }
        val tab = open(server.url("cookies.html"))
        assertFalse(server.requested.contains("/consent/cookie-consent.js"))
        assertTrue(Shadow.extract<HostWebView>(tab.webView).scripts.any { it.contains("cookie-banner") })
    }

    @Test
    fun aPagesMicrophoneRequestIsGrantedOnceTheAppHoldsThePermission() {
        val tab = open(server.url("mic.html"))
        // The cursor's click on the page's Talk button: the page asks for the microphone.
        activity.requireViewModel().cursorController.performClick()
        waitFor { screen.shownTexts().contains("Permission requested") }
        // Without the microphone the app asks the system for it first.
        click("Grant permission")
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click("Grant permission")
        assertFalse(screen.shownTexts().contains("Permission requested"))
        // The page has its stream.
        assertEquals("\"on-air\"", PageScripts.run(Shadow.extract<HostWebView>(tab.webView).document, "document.body.className"))
    }

    @Test
    fun aPagesFileInputOpensTheChooserAndUploadsTheFilePicked() {
        val downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
        downloads.mkdirs()
        File(downloads, "notes.txt").writeText("notes")
        open(server.url("upload.html"))
        // The cursor's click on the page's focused file input shows the app's chooser; Cancel
        // answers the page with no file.
        val cursor = activity.requireViewModel().cursorController
        cursor.performClick()
        waitFor { screen.shownTexts().containsAll(listOf("Files", "notes.txt", "Cancel")) }
        click("Cancel")
        assertFalse(screen.shownTexts().contains("notes.txt"))
        // A file picked goes to the page, whose form posts it to the site.
        cursor.performClick()
        waitFor { screen.shownTexts().contains("notes.txt") }
        click("notes.txt")
        assertFalse(screen.shownTexts().contains("notes.txt"))
        waitFor { server.posted.any { it.contains("filename=\"notes.txt\"") && it.contains("notes") } }
    }

    private fun key(code: Int, action: Int) {
        activity.dispatchKeyEvent(KeyEvent(action, code))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fullscreenHidesTheToolbarAndShowsThePagesVideoView() {
        val tab = open(server.url())
        // The host is a TV from here, as the start command's: the cursor shows in fullscreen only.
        WebUtils.cachedTvFlag = true
        click("Fullscreen")
        assertFalse(screen.shownTexts().contains("Reload"))
        assertTrue(screen.shownLabels().contains("Cursor"))
        // Back, held past the long-press timeout, acts at once: the fullscreen bar opens.
        key(KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10L))
        assertTrue(screen.shownTexts().contains("LeaveFullscreen"))
        key(KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_UP)
        click("LeaveFullscreen")
        assertTrue(screen.shownTexts().contains("Reload"))
        assertFalse(screen.shownLabels().contains("Cursor"))
        // The host's part: the page's video enters fullscreen with its own view, then leaves it.
        val video = View(activity)
        val chrome = tab.webView!!.webChromeClient!!
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback {})
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(video.parent != null)
        chrome.onHideCustomView()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(video.parent == null)
        // In fullscreen again, the bar's Home shows Home, whose D-pad moves the focus (the cursor
        // leaves with the browser screen): OK on Bookmarks opens it.
        click("Fullscreen")
        key(KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10L))
        key(KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_UP)
        click("Home")
        assertTrue(screen.focusLabel("Bookmarks"))
        key(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN)
        key(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_UP)
        assertTrue(screen.shownTexts().contains("New bookmark"))
        // The tab, still in fullscreen: the bar's address opens the address bar's suggestions.
        click("Home")
        click("Local page")
        key(KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10L))
        key(KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_UP)
        click("127.0.0.1")
        assertTrue(screen.shownTexts().contains("Control your tv with your phone"))
    }

    @Test
    fun theDpadMovesThePagesCursor() {
        open(server.url())
        val cursor = activity.requireViewModel().cursorController
        val start = cursor.getCursorPosition()
        // Down, held for a moment.
        key(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.ACTION_DOWN)
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        key(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.ACTION_UP)
        assertTrue(Float.fromBits(cursor.getCursorPosition().toInt()) > Float.fromBits(start.toInt()))
    }

    @Test
    fun aHostsServerConfigSetsItsViewportAndAgentAndTheToolbarZooms() {
        // The backend's host configs: the site is laid out as on a desktop, with its own agent.
        val data = Files.createTempDirectory("backend").toFile()
        File(data, "files/host-configs").mkdirs()
        File(data, "files/host-configs/all_v2.json").writeText(
            """[{"hosts": ["127.0.0.1"], "viewport": "desktop", "user_agent": "DesktopAgent/1.0"}]""")
        val backend = BackendServer(data).start()
        try {
            runBlocking { withTimeout(20_000) { App.appGraph!!.settings.ready.await() } }
            val tab = open(server.url())
            assertEquals(ViewportMode.DESKTOP, tab.state.viewportMode.value)
            assertEquals("DesktopAgent/1.0", tab.webView!!.settings.userAgentString)
            // The page itself was asked for with that agent.
            assertEquals("DesktopAgent/1.0", server.userAgents["/"])
            // The toolbar still shows the address: the config hides none (no address_bar_url).
            assertTrue(screen.shownTexts().contains(server.url().removePrefix("http://")))
            click("ZoomIn")
            assertTrue(tab.state.zoom.value > 0)
            // The zoom reaches the page's scale.
            assertEquals(tab.state.zoom.value, Shadow.extract<HostWebView>(tab.webView).initialScale)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun incognitoTabsKeepNoHistoryAndCloseWhenTheAppLeaves() {
        val viewModel = activity.requireViewModel()
        viewModel.rawAppPrefs.clearIncognitoOnExit.set(true)
        viewModel.openUrl(server.url(), false)
        waitFor { viewModel.tabsManager.currentTab.value?.state?.title?.value == "Local page" }
        // The phone turns incognito on (its SetIncognitoMode message, field 19, with enabled set);
        // a new tab is incognito.
        getAppModule().eventBridge.value.handleMessage(byteArrayOf(0x9a.toByte(), 1, 2, 8, 1))
        waitFor { viewModel.tabsManager.incognitoEnabled.value }
        val tab = viewModel.tabsManager.createTab(null, server.url("second.html"))
        waitFor { tab.state.title.value == "Second page" }
        assertTrue(tab.state.config.incognito)
        val history = viewModel.historyRepository
        waitFor { history.getHistory(0, 50)!!.size == 1 }
        // The app goes to the background (the host's process lifecycle, which App follows, leaves the front; a test
        // drives it itself, as the startup provider's AppInitializer keeps the first test's app): its incognito tabs close.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.RESUMED
        process.currentState = Lifecycle.State.CREATED
        assertEquals(null, viewModel.tabsManager.findTab(tab.tabId))
        // Incognito is left, so the other tabs show again.
        assertFalse(viewModel.tabsManager.incognitoEnabled.value)
    }

    @Test
    fun adsAreRefusedAndHidden() {
        blockAds()
        val tab = open(server.url())
        assertTrue(server.requested.contains("/app.js"))
        assertFalse(server.requested.contains("/ads/banner.js"))
        // The refused request shows on the ad-block button's badge; the page gets the hide-CSS.
        assertTrue(screen.shownTexts().contains("1"))
        val page = Shadow.extract<HostWebView>(tab.webView)
        assertTrue(page.scripts.any { it.contains(".ad-box{display:none") })
        // The page's class names (the classes-and-ids script's answer) meet the generic rules.
        waitFor { page.scripts.any { it.contains(".sponsor{display:none") } }
        // With the ad blocker switched off in the settings, the page's ads load.
        activity.requireViewModel().rawAppPrefs.adblocker.set(false)
        tab.reload()
        waitFor { server.requested.contains("/ads/banner.js") }
    }

    @Test
    fun thePrivacySheetLetsTheSitesAdsThroughAndTheWhitelistKeepsIt() {
        blockAds()
        open(server.url())
        val viewModel = activity.requireViewModel()
        val host = "127.0.0.1"
        // The toolbar's Privacy opens the sheet for the page's domain, and Back closes it (the
        // sheet's window took the focus); its switch takes the
        // protection off: the host is whitelisted and its site settings keep it.
        click("Privacy")
        TvUser(activity).play("back")
        assertFalse(screen.shownTexts().contains("Privacy protection"))
        click("Privacy")
        click("Enabled for this domain")
        assertTrue(host in viewModel.tabs().whitelist)
        waitFor { viewModel.siteSettings.dao.getByHost(host)?.inAdblockWhitelist == true }
        // Reload: the page's ad script is fetched now.
        click("Reload")
        waitFor { server.requested.contains("/ads/banner.js") }
        // The next start's whitelist loads the host from the site settings.
        val next = WhitelistManager(viewModel.rawAppPrefs, viewModel.siteSettings)
        waitFor { host in next.whitelist }
        // The app is left and opened again: its new screen's sheet turns the protection on again,
        // the host leaves the whitelist, and the tab set up before refuses the site's ads again.
        activity.finish()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
        val user = TvUser(again)
        user.play("click Local page", "click Privacy", "click Disabled for this domain")
        assertFalse(host in again.requireViewModel().tabs().whitelist)
        waitFor { viewModel.siteSettings.dao.getByHost(host)?.inAdblockWhitelist == false }
        val ads = server.requested.count { it == "/ads/banner.js" }
        val loads = server.requested.count { it == "/app.js" }
        user.play("click Reload")
        waitFor { server.requested.count { it == "/app.js" } > loads }
        assertEquals(ads, server.requested.count { it == "/ads/banner.js" })
    }

    @Test
    fun theBookmarksRouteSavesThePageAndOpensABookmark() {
        val tab = open(server.url())
        // The toolbar's favorite: the page saved to the folder picked, which then opens it.
        click("save favorite")
        click("Bookmark save")
        waitFor { screen.shownLabels().contains("FAVORITES") }
        click("FAVORITES")
        val bookmarks = activity.requireViewModel().bookmarksRepository
        waitFor { bookmarks.findSaved(server.url()) != null }
        tab.loadUrl(server.url("second.html"))
        waitFor { tab.state.title.value == "Second page" }
        click("save favorite")
        waitFor { screen.shownLabels().contains("Local page") }
        click("Local page")
        waitFor { tab.state.title.value == "Local page" }
    }

    @Test
    fun theMenusBookmarkSaveSavesThePageToFavorites() {
        open(server.url())
        click("Menu")
        click("Bookmark save")
        val bookmarks = activity.requireViewModel().bookmarksRepository
        waitFor { bookmarks.findSaved(server.url()) != null }
    }

    @Test
    fun theMenusShareSendsThePage() {
        open(server.url())
        // Share: the page's title goes to the system's share chooser.
        click("Menu")
        click("Share")
        click("Local page")
        val sent = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("Local page", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theMenusTranslateOpensThePageThroughTheTranslator() {
        val tab = open(server.url())
        click("Menu")
        click("Translate")
        assertEquals("https://translate.google.com/translate?u=" + Uri.encode(server.url()) + "&hl=en", shadowOf(tab.webView).lastLoadedUrl)
    }

    @Test
    fun readerModeShowsThePagesArticle() {
        open(server.url())
        // A feed's item opens in the news reader's tab, whose side toolbar has the reader button.
        click("RSS")
        click("Local News")
        waitFor { screen.shownLabels().contains("Bridge article") }
        click("Bridge article")
        val page = { webViews(activity.window.decorView).first { it.url == server.url("article.html") } }
        waitFor { "/article.html" in server.requested && "(MenuBook)" in screen.shownLabels() }
        click("(MenuBook)")
        waitFor { shadowOf(page()).lastLoadDataWithBaseURL != null }
        val shown = shadowOf(page()).lastLoadDataWithBaseURL
        assertEquals(server.url("article.html"), shown.baseUrl)
        // The article alone, without the page's navigation and footer.
        assertTrue(shown.data.contains("Bridge reopens after repairs"))
        assertFalse(shown.data.contains("all rights reserved"))
        // The reader's menu shows the screen it picks over the tab.
        click("(Settings)")
        click("AdBlocker")
        waitFor { "Enabled for this domain" in screen.shownLabels() }
    }

    private fun webViews(view: android.view.View): List<android.webkit.WebView> = when (view) {
        is android.webkit.WebView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
