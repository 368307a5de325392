package tabs

import app.webview2.WebTab

/** Told by the TabManager of each new tab, to set it up, and of incognito mode switching. */
abstract class TabCallbacks {
    open fun setupTab(tab: WebTab) {}

    open fun onIncognitoModeChanged(isEnabled: Boolean) {}
}
