// Hand-on: app.storage.DatabaseCalls.runQuery is androidx.room.util.performBlocking.
package app.storage

import androidx.room.RoomDatabase

object DatabaseCalls {
    fun <R> runQuery(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any?) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction) { block(it) }
}
