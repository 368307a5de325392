package app.adblock

import app.callbacks.CoroutineTask
import prefs.AppPrefs
import gd.PrefsState
import prefs.ViewPortState
import ks.d_2 as ScopeHolder

class WhitelistManager(
    rawAppPrefs: AppPrefs, sitesSettings: ViewPortState
) {
    val scope: ScopeHolder = fs.c0_2.c(ms.d_2.f)
    @JvmField val prefs: PrefsState = rawAppPrefs.sitesPrefs
    @JvmField val sitesSettings: ViewPortState = sitesSettings
    /**
     * Keeps insertion order and ignores duplicate hosts.
     */
    val whitelist: LinkedHashSet<String> = LinkedHashSet<String>()

    /**
     * Launches a background task on the IO scope as soon as the manager is constructed.
     */
    init {
        fs.c0_2.C(
            this.scope, null, null,
            CoroutineTask<kotlin.Unit>(this, null, 4), 3
        )
    }
}
