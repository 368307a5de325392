package app.adblock

import kotlinx.coroutines.launch
import prefs.AppPrefs
import prefs.ViewPortState
import ks.d_2 as ScopeHolder

class WhitelistManager(
    rawAppPrefs: AppPrefs, sitesSettings: ViewPortState
) {
    val scope: ScopeHolder = fs.c0_2.c(ms.d_2.f)
    // The first commit kept a sitesPrefs part of the preferences (gd.PrefsState), which no class
    // holds; nothing reads this field.
    @JvmField val prefs: AppPrefs = rawAppPrefs
    @JvmField val sitesSettings: ViewPortState = sitesSettings
    /**
     * Keeps insertion order and ignores duplicate hosts.
     */
    val whitelist: LinkedHashSet<String> = LinkedHashSet<String>()

    /**
     * Launches the whitelist's load on the IO scope as soon as the manager is constructed.
     */
    init {
        this.scope.launch(block = WhitelistLoadTask(this))
    }
}
