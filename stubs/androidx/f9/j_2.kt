// Hand-on: f9.j_2 is androidx.room.InvalidationTracker.
@file:Suppress("ClassName")
package f9

typealias j_2 = androidx.room.InvalidationTracker
