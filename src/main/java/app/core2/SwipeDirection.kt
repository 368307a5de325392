package app.core2

/** The D-pad direction of a key (MediaUtils.mapKeyCodeToDirection). */
enum class SwipeDirection { Up, Down, Left, Right, Center }
