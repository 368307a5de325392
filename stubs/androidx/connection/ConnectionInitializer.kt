// Hand-on: connection.ConnectionInitializer.performBlocking is androidx.room.util.performBlocking.
package connection

import androidx.room.RoomDatabase

object ConnectionInitializer {
    @JvmStatic
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction) { block(it) }
}
