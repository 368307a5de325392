package app.remote

/** How the phone drives the TV: a cursor or the D-pad. */
enum class ControlMode { CURSOR, DPAD }
