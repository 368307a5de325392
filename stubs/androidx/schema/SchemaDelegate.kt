// Hand-on: schema.SchemaDelegate is androidx.room.RoomOpenDelegate.
package schema

typealias SchemaDelegate = androidx.room.RoomOpenDelegate
