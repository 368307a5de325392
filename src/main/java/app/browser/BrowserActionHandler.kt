/*
 * Wraps one of several browser UI actions in a function object, chosen by the kind fixed at
 * construction and applied to the value it is invoked with. Each numbered branch casts the
 * argument to the type it expects, so a value of another type throws ClassCastException. Those
 * branches return Unit, while any other kind ignores the value and returns a new ClosableEffect
 * built from the same BrowserState. Tab actions go through browserState.tabsManager, and the rest
 * change the title, show a toast, open a video or load a URL in the current tab.
 */
package app.browser

import android.net.Uri
import android.widget.Toast
import app.effects.ClosableEffect
import app.webview2.WebTab
import com.common.videofinder.VideoInfo

class BrowserActionHandler(
    private val kind: Int,
    private val browserState: BrowserState,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val selectedTab = value as WebTab
                browserState.tabsManager.selectTab(selectedTab.tabId)
                return Unit
            }
            1 -> {
                val tab = value as WebTab
                val manager = browserState.tabsManager
                manager.closeTab(tab.tabId)
                // The screen's listener resumes only when no tab of the current mode is left.
                if (manager.countTabsForMode() == 0) {
                    val screen = browserState.webViewListener
                    screen?.onResume()
                }
                return Unit
            }
            2 -> {
                val enabled = value as Boolean
                val manager = browserState.tabsManager
                manager.setIncognitoMode(enabled)
                // Leaving incognito drops its tabs, then selects the first tab matching
                // incognitoEnabled as set above, creating one if none is left.
                if (!enabled) {
                    manager.removeIncognitoTabs()
                    // Only the first match is taken. If there is none, a new tab is created and
                    // selected, so a tab is always selected after this branch.
                    val iterator = manager.getTabsForMode().listIterator()
                    var found: WebTab? = null
                    while (iterator.hasNext()) {
                        val t = iterator.next()
                        if (t.state.config.incognito == manager.incognitoEnabled.value) {
                            found = t
                            break
                        }
                    }
                    manager.selectTab((found ?: manager.createTab()).tabId)
                } else {
                    // Turning incognito on always creates and selects a new tab instead of reusing
                    // an existing one.
                    manager.selectTab(manager.createTab().tabId)
                }
                return Unit
            }
            3 -> {
                val info = value as VideoInfo
                browserState.openVideo(info)
                return Unit
            }
            4 -> {
                // Sets the title to a fixed string and ignores the value passed in.
                browserState.title.value = "vpn_active_icon"
                return Unit
            }
            5 -> {
                val uri = value as Uri
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(browserState.context, "PopUp window blocked: $uri", 0).show()
                return Unit
            }
            6 -> {
                val redirectUrl = value as String
                val tab = browserState.currentTab.value
                // With no current tab the redirect is dropped silently.
                if (tab != null) {
                    tab.loadUrl(redirectUrl)
                }
                return Unit
            }
            else -> {
                return ClosableEffect(4, browserState)
            }
        }
    }
}
