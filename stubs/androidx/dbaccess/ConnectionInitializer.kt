// Hand-on: dbaccess.ConnectionInitializer.perform is androidx.room.util.performBlocking.
package dbaccess

import androidx.room.RoomDatabase

object ConnectionInitializer {
    fun <R> perform(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any?) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction) { block(it) }
}
