/*
 * Runs one site-setting write on the given connection: kind 0 updates through dao.updateAdapter
 * and returns Unit, and any other kind returns insertAndReturnId's result.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import app.db.entity.SiteSetting
import callback.Callback2

class SiteSettingsDaoAction(val dao: ScopedRepository, val entity: SiteSetting, val kind: Int) : Callback2 {
    override fun invoke(connection: Any): Any =
        when (kind) {
            0 -> {
                dao.updateAdapter.handle(connection as SQLiteConnection, entity)
                Unit
            }
            else -> dao.insertAdapter.insertAndReturnId(connection as SQLiteConnection, entity)
        }
}
