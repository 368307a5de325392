// Hand-on: e9.w_2 is androidx.room.RoomOpenDelegateMarker.
@file:Suppress("ClassName")
package e9

typealias w_2 = androidx.room.RoomOpenDelegateMarker
