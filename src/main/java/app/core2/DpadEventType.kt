package app.core2

/** The action of a D-pad key event (MediaUtils.toDpadKeyEvent): key down, key up, or any other. */
enum class DpadEventType { Down, Up, Unknown }
