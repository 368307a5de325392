/*
 * Runs one video write on the given connection: kind 0 updates through dao.updateAdapter and
 * returns Unit, and any other kind returns insertAndReturnId's result.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import app.db.entity.Video
import callback.Callback2

class VideoDaoAction(val dao: ScopedCallbackHolder, val entity: Video, val kind: Int) : Callback2 {
    override fun invoke(connection: Any): Any =
        when (kind) {
            0 -> {
                dao.updateAdapter.handle(connection as SQLiteConnection, entity)
                Unit
            }
            else -> dao.insertAdapter.insertAndReturnId(connection as SQLiteConnection, entity)
        }
}
