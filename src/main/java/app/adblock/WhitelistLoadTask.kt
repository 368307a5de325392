package app.adblock

import app.database.WhitelistedSitesQuery
import app.db.entity.SiteSetting
import app.storage.DatabaseCalls
import kotlinx.coroutines.CoroutineScope

/**
 * The whitelist manager's start task: fills its in-memory whitelist with the hosts the site
 * settings keep on the ad-block whitelist, so the toggles (add/remove) start from the stored
 * state. (The first commit launched it as app.callbacks.CoroutineTask kind 4, a merged class the
 * tree lacks.)
 */
class WhitelistLoadTask(private val manager: WhitelistManager) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val sites = DatabaseCalls.runQuery(manager.sitesSettings.dao.database, true, false, WhitelistedSitesQuery())
            as List<SiteSetting>
        manager.whitelist.addAll(sites.map { it.host })
    }
}
