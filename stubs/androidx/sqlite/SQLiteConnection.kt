// Hand-on: sqlite.SQLiteConnection is androidx.sqlite.SQLiteConnection.
package sqlite

typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
