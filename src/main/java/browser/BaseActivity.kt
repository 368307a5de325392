package browser

import android.webkit.WebSettings
import androidx.activity.ComponentActivity
import prefs.AppPrefs
import useragent.UserAgentConfig

/** The settings a browser engine starts with. */
class UserSettings(val userAgent: String, val adBlockEnabled: Boolean, val desktopMode: Boolean)

/** An activity that shows pages in a [BrowserEngine] of its own. */
open class BaseActivity : ComponentActivity() {
    /**
     * The user's browsing settings as the preferences hold them now: the WebView's user agent with
     * the app's suffix, ad blocking and the desktop view.
     */
    fun userSettings(): UserSettings {
        val prefs = AppPrefs(this)
        val userAgent = WebSettings.getDefaultUserAgent(this) + (UserAgentConfig.suffix ?: "")
        return UserSettings(userAgent, prefs.adblocker.value, prefs.desktopMode.value)
    }
}
