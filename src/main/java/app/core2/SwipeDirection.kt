package app.core2

/** The D-pad key of a key event (MediaUtils.mapKeyCodeToDirection): a direction, the centre, Back, or another key. */
enum class SwipeDirection { Up, Down, Left, Right, Center, Back, Unknown }
