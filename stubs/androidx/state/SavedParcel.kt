// Hand-on: state.SavedParcel is the restorer's name for the saved-state value class, a Parcelable.
package state

typealias SavedParcel = android.os.Parcelable
