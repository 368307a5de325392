package app.adblock

import app.callbacks.CoroutineTask
import fs.CoroutineBuilders
import gd.AppPrefs
import gd.PrefsState
import gd.ViewPortState
import ks.ScopeHolder
import ms.IoDispatcher

class WhitelistManager(
    rawAppPrefs: AppPrefs, sitesSettings: ViewPortState
) {
    val scope: ScopeHolder = CoroutineBuilders.createScope(IoDispatcher.instance)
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
        CoroutineBuilders.launch(
            this.scope,
            co = CoroutineTask<kotlin.Unit>(this, null, 4)
        )
    }
}
