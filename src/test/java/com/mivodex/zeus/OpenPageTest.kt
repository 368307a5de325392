package com.mivodex.zeus

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.main.getAppModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs

@RunWith(RobolectricTestRunner::class)
class OpenPageTest {
    private fun start(intent: Intent?): String? {
        // The host's part: the installed app's native libraries are where the build put them.
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.requireViewModel().tabsManager.currentTab.value?.getUrlString()
    }

    @Test
    fun viewIntentOpensItsPageInATab() {
        // External links are ignored on the first start, so two earlier starts are counted.
        val stats = (getAppModule().cache as AppPrefs).stats
        stats.countLaunch(); stats.countLaunch()
        val url = "https://example.org/page"
        val app = RuntimeEnvironment.getApplication()
        assertEquals(url, start(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, MainActivity::class.java)))
    }

    @Test
    fun startupUrlOpensWhenTheSettingIsOn() {
        val prefs = getAppModule().cache as AppPrefs
        prefs.openStartupUrl.set(true)
        prefs.startupUrl.set("https://example.org/start")
        assertEquals("https://example.org/start", start(null))
    }
}
