// Hand-on: connection.ConnectionInitializer.performBlocking is androidx.room.util.performBlocking;
// cookieBannerIcon is the material icon Filled.Cookie that R8 merged into the same holder.
package connection

import androidx.room.RoomDatabase

object ConnectionInitializer {
    @JvmStatic
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction) { block(it) }

    /** The material icon Filled.Cookie (the icon stand-in keeps its name). */
    @JvmStatic
    fun cookieBannerIcon(): i2.f_2 = i2.f_2("Filled.Cookie")
}
