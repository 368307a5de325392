package app.main

import android.net.Uri
import app.browser.selectTab
import app.webview2.WebTab

// One class serves three callbacks; mode picks the one that runs.
class WebViewEffect(
    private val host: ZeusAppViewModel,
    private val callbacks: o8.b0_2,
    private val mode: Int
) : kp.k_2 {

    /**
     * This constructor always selects mode 1, tab selection by index.
     */
    constructor(callbacks: o8.b0_2, host: ZeusAppViewModel) : this(host, callbacks, 1)

    override operator fun invoke(
        p1: Any?
    ): Any {
        when (mode) {
            0 -> {
                val url = p1 as Uri
                // With no current WebTab the url is not loaded, yet onUrlOpened still runs.
                val value = host.tabsManager.currentTab.value
                if (value != null) {
                    value.loadUrl(url.toString())
                }
                callbacks.onUrlOpened()
                return Unit
            }
            1 -> {
                val index = p1 as Int
                val tabsManager = host.tabsManager
                selectTab(callbacks, index, tabsManager, false, false, null, false)
                return Unit
            }
            // Any mode other than 0 or 1 is MenuCallbackEffect.
            else -> return MenuCallbackEffect(host, callbacks).invoke(p1)
        }
    }
}
