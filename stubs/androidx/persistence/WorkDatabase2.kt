// Hand-on: persistence.WorkDatabase2 is androidx.room.RoomDatabase, as a class for its Java users; the app's
// database (f9.w_2) extends it.
package persistence

abstract class WorkDatabase2 : androidx.room.RoomDatabase()
