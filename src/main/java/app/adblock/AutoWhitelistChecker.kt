package app.adblock

import app.core3.ImageRequester
import prefs.AppPrefs
import gd.PrefsState
import i1.ComposeHelpers
import i1.ComposeState

class AutoWhitelistChecker(rawAppPrefs: AppPrefs) {
    @JvmField val prefs: PrefsState = rawAppPrefs.prefs
    val settings: ImageRequester = rawAppPrefs.settings
    @JvmField val eligibility: ComposeState =
        ComposeHelpers.collectAsState(prefs.eligibilityFlow)

    /**
     * Only ever sets eligibility to true, and only when a host is open and the feature is enabled.
     */
    fun refresh() {
        if (settings.currentHost()
                .isEmpty() || !(prefs.enabledFlow
                .value as kotlin.Boolean)
        ) return
        eligibility.setValue(kotlin.Boolean.TRUE)
    }
}
