// Hand-on: app.dbaccess.ConnectionInitializer.runTransaction is androidx.room.util.performBlocking.
package app.dbaccess

import androidx.room.RoomDatabase

object ConnectionInitializer {
    fun <R> runTransaction(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any?) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction) { block(it) }
}
