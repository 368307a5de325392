package com.mivodex.zeus

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.actions.currentPlayerInfo
import app.main.getAppModule
import com.garralia.remote.events.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class OpenPageTest {
    private fun launch(intent: Intent?): ActivityController<MainActivity> {
        // The host's part: the installed app's native libraries are where the build put them.
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun start(intent: Intent?): String? =
        launch(intent).get().requireViewModel().tabsManager.currentTab.value?.getUrlString()

    // Work on other threads (the app counting its start, the search engine's URL) is waited for.
    private fun waitFor(done: () -> Boolean) =
        repeat(100) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("zeusbrowser://launcher.example$path"))
        .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    @Test
    fun viewIntentOpensItsPageInATab() {
        // External links are ignored on the first start, so two earlier starts are counted (after
        // the app has counted this one, on another thread).
        val stats = getAppModule().cache.stats
        waitFor { stats.launchCount.intValue > 0 }
        stats.countLaunch(); stats.countLaunch()
        val url = "https://example.org/page"
        val app = RuntimeEnvironment.getApplication()
        assertEquals(url, start(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, MainActivity::class.java)))
    }

    @Test
    fun startupUrlOpensWhenTheSettingIsOn() {
        val prefs = getAppModule().cache
        prefs.openStartupUrl.set(true)
        prefs.startupUrl.set("https://example.org/start")
        assertEquals("https://example.org/start", start(null))
    }

    @Test
    fun searchLinkOpensTheEnginesResultsInATab() {
        // Only web links wait for a second start; the app's own links work on the first.
        val tab = launch(link("/search?q=cats")).get().requireViewModel().tabsManager.currentTab
        waitFor { tab.value != null }
        assertEquals("cats", Uri.parse(tab.value?.getUrlString()).getQueryParameter("q"))
    }

    @Test
    fun videoLinkToTheRunningActivityOpensThePlayer() {
        // The player is opened through the main screen's navigation, which exists once it is shown.
        val controller = launch(null)
        controller.newIntent(link("/video-player?url=https%3A%2F%2Fexample.org%2Fv.mp4&title=Clip"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppScreen.VideoPlayer, getAppModule().eventBridge.value.currentScreen.value)
        assertEquals("https://example.org/v.mp4", currentPlayerInfo?.video?.url)
    }
}
