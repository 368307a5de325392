// Hand-on: i9.a_2 is androidx.room.migration.Migration; a(connection) is migrate(connection).
@file:Suppress("ClassName")
package i9

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

abstract class a_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    abstract fun a(connection: SQLiteConnection)

    override fun migrate(connection: SQLiteConnection) = a(connection)
}
