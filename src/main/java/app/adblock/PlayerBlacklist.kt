/*
 * Keeps a lazily built set of player hosts and removes hosts from it; each removal writes the set
 * to shared preferences and sends an analytics event.
 */
package app.adblock

import analytics.AnalyticsTracker
import app.ads2.ServerApi
import app.dispatch5.TaskDispatcher
import prefs.AppPrefs

class PlayerBlacklist(
    rawAppPrefs: AppPrefs, serverApi: ServerApi, appTracking: AnalyticsTracker
) {
    internal val serverApi: ServerApi = serverApi
    internal val appTracking: AnalyticsTracker = appTracking
    val rawAppPrefs: AppPrefs = rawAppPrefs
    val hostBlacklist: Lazy<MutableSet<String>> =
        lazy(TaskDispatcher(5, this))

    /**
     * The set is built on its first read through the lazy initializer, so this may trigger that
     * load; apply() saves the whole remaining set in the background.
     */
    fun removeHost(host: String) {
        hostBlacklist.value.remove(host)
        rawAppPrefs.sharedPreferences.edit()
            .putStringSet(AppPrefs.PLAYER_BLACKLIST_KEY.name, hostBlacklist.value)
            .apply()
        val args = mapOf("host" to host)
        appTracking.sendCustom("remove_host_from_player_blacklist", args)
    }

}
