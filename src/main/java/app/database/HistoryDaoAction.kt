package app.database

import app.db.entity.HistoryEntry
import callback.Callback2
import o9.a_2

/**
 * Kind 0 updates and returns Unit. Any other kind inserts and returns the insert result.
 */
class HistoryDaoAction(val dao: ScopedFeature, val entity: HistoryEntry, val kind: Int) : Callback2 {
    override fun invoke(connection: Any): Any =
        when (kind) {
            0 -> {
                dao.updateAdapter.handle(connection as a_2, entity)
                Unit
            }
            else -> dao.insertAdapter.insertAndReturnId(connection as a_2, entity)
        }
}
