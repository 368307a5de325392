// R8-merged static holder android.support.v4.media.session.b_2: its Compose members
// (LifecycleEventEffect b, a tv Border a, icons S/y/D, icon caches e/f) and its Room member
// (Room.databaseBuilder q).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package android.support.v4.media.session

import android.content.Context
import androidx.room.RoomDatabase

class b_2 private constructor() {
    companion object {
        @JvmField var e: i2.f_2? = null
        @JvmField var f: i2.f_2? = null
        @JvmStatic fun S(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun y(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun D(): i2.f_2 = i2.f_2("Icon")

        /** LifecycleEventEffect(event, owner, onEvent, composer, changed) */
        @JvmStatic fun b(event: Any, owner: androidx.lifecycle.LifecycleOwner?, onEvent: kp.a_2, composer: androidx.compose.runtime.Composer, changed: Int) =
            androidx.compose.runtime.Composer.with(composer) { androidx.lifecycle.compose.LifecycleEventEffect(event, owner) { onEvent.invoke() } }

        /** a(width or alpha, color): a border value */
        @JvmStatic fun a(a: Any?, b: Any?): Any = listOf(a, b)

        /** Room.databaseBuilder(context, klass, name) */
        @JvmStatic fun <T : RoomDatabase> q(context: Context, klass: Class<T>, name: String): f9.u_2<T> =
            f9.u_2(context, klass, name)
    }
}
