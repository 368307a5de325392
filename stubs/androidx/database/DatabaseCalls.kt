// Hand-on: database.DatabaseCalls.perform is androidx.room.util.performBlocking.
package database

import androidx.room.RoomDatabase

object DatabaseCalls {
    fun <R> perform(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any?) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction) { block(it) }
}
