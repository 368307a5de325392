// R8-merged class app.support.AppHelpers: androidx.room.EntityDeleteOrUpdateAdapter, whose handle is E.
// Its Compose members (statics) belong to that stand-in.
package app.support

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteConnection

abstract class AppHelpers : EntityDeleteOrUpdateAdapter<Any?>() {
    fun E(connection: SQLiteConnection, entity: Any?): Int = handle(connection, entity)

    companion object {
        /** The Filled.Tv icon's cache, built once by the phone-control onboarding (RemoteControlScreen). */
        @JvmField var tvIcon: i2.f_2? = null
    }
}
