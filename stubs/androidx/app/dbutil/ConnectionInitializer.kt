// Hand-on: app.dbutil.ConnectionInitializer.performQuery is androidx.room.util.performBlocking.
package app.dbutil

import androidx.room.RoomDatabase

object ConnectionInitializer {
    fun <R> performQuery(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any?) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction) { block(it) }
}
