package app.browser.ui2

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import app.core2.WebUtils
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.composeView
import com.common.services.RemoteServerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In the browser, the toolbar's keyboard button shows the keyboard help, whose install button opens Gboard in the store. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class KeyboardHelpTest {
    @Test
    fun theKeyboardHelpOpensGboardInTheStore() {
        // The host is a TV, as the start command's, where the toolbar offers the keyboard help.
        WebUtils.cachedTvFlag = true
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        // On a TV the activity binds the remote-control server, which the host creates; it announces the TV's name.
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "TV")
        val service = Robolectric.buildService(RemoteServerService::class.java).create().get()
        try {
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RemoteServerService::class.java), service.onBind(Intent()))
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val screen = composeView(activity.window.decorView)!!
            val looper = shadowOf(Looper.getMainLooper())
            // A tab with a blank page: the toolbar is the browser screen's, whatever the page.
            activity.requireViewModel().openUrl("about:blank", false)
            repeat(250) { if ("(Keyboard)" !in screen.shownTexts()) { Thread.sleep(20); looper.idle() } }
            assertTrue(screen.clickLabel("(Keyboard)"))
            looper.idle()
            assertTrue(screen.shownTexts().contains("Keyboard not working?"))
            assertTrue(screen.clickLabel("Install gboard now"))
            assertEquals("market://details?id=com.google.android.inputmethod.latin", shadowOf(app).nextStartedActivity.dataString)
        } finally {
            WebUtils.cachedTvFlag = null
            service.onDestroy()
        }
    }
}
