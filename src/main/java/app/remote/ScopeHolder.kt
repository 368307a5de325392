package app.remote

/** Phase of a touch gesture sent from the phone (cursor move, scroll, drag, pinch). */
enum class ScopeHolder { DOWN, UP, MOVE }
