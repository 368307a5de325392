package prefs

import app.database.ScopedRepository
import app.db.entity.SiteSetting
import gd.BooleanWrapper

/** The per-site settings (viewport, ad-block whitelist), kept in the database through dao. */
class ViewPortState(val dao: ScopedRepository) {
    /**
     * Sets the host's ad-block whitelist flag (written from its callers, the whitelist's add and
     * remove): its row changes, or a row is made for a host that has none.
     */
    fun update(host: String, adblockWhitelisted: BooleanWrapper? = null) {
        val setting = dao.getByHost(host)
            ?: SiteSetting(0, host, null, null, null, null, null, null, null, null, null).also { it.id = dao.insert(it).toInt() }
        if (adblockWhitelisted != null) setting.inAdblockWhitelist = adblockWhitelisted.value
        dao.update(setting)
    }
}
