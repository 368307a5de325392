// Hand-on: migration.ConnectionInitializer.initialize is androidx.room.util.dropFtsSyncTriggers(connection).
package migration

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection

object ConnectionInitializer {
    fun initialize(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)
}
