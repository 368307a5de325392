// R8-merged static holder android.support.v4.media.session.b_2: its Room member (Room.databaseBuilder).
// Its Compose members belong to that stand-in.
@file:Suppress("ClassName")
package android.support.v4.media.session

import android.content.Context
import androidx.room.RoomDatabase

class b_2 private constructor() {
    companion object {
        /** Room.databaseBuilder(context, klass, name) */
        @JvmStatic fun <T : RoomDatabase> q(context: Context, klass: Class<T>, name: String): f9.u_2<T> =
            f9.u_2(context, klass, name)
    }
}
