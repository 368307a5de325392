// Hand-on: validation.ValidationResult is androidx.room.RoomOpenDelegate.ValidationResult.
package validation

typealias ValidationResult = androidx.room.RoomOpenDelegate.ValidationResult
