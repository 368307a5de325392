// Hand-on: storage.WorkDatabase2 is androidx.room.RoomDatabase.
package storage

typealias WorkDatabase2 = androidx.room.RoomDatabase
