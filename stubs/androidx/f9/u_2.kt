// Hand-on: f9.u_2 is androidx.room.RoomDatabase.Builder (Room.databaseBuilder), whose flags the app sets as
// fields: i is allowMainThreadQueries, p requireMigration and q allowDestructiveMigrationForAllTables;
// b() is build().
@file:Suppress("ClassName")
package f9

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

class u_2<T : RoomDatabase>(val context: Context, val klass: Class<T>, val name: String) {
    @JvmField var i: Boolean = false
    @JvmField var p: Boolean = true
    @JvmField var q: Boolean = false

    fun b(): T {
        val builder = Room.databaseBuilder(context, klass, name)
        if (i) builder.allowMainThreadQueries()
        if (!p) builder.fallbackToDestructiveMigration(q)
        return builder.build()
    }
}
