// Hand-on: f9.w_2 is androidx.room.RoomDatabase. The app's generated database overrides the obfuscated
// d/e/f/m/o, which stand for createAutoMigrations, createInvalidationTracker, createOpenDelegate,
// getRequiredAutoMigrationSpecClasses and getRequiredTypeConverterClasses.
@file:Suppress("ClassName", "UNCHECKED_CAST")
package f9

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

abstract class w_2 : persistence.WorkDatabase2() {
    abstract fun d(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Migration>
    abstract fun e(): InvalidationTracker
    abstract fun f(): RoomOpenDelegateMarker
    abstract fun m(): Set<KClass<*>>
    abstract fun o(): LinkedHashMap<KClass<*>, List<KClass<*>>>

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = d(LinkedHashMap(autoMigrationSpecs))

    override fun createInvalidationTracker(): InvalidationTracker = e()

    override fun createOpenDelegate(): RoomOpenDelegateMarker = f()

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        m() as Set<KClass<out AutoMigrationSpec>>

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = o()

    /** The open delegate hands each opened connection on to the invalidation tracker. */
    fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /** Generated code left this out: nothing in the app clears all tables. */
    override fun clearAllTables(): Unit = throw UnsupportedOperationException("clearAllTables")
}
