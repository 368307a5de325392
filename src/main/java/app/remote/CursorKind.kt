package app.remote

/** How a web screen is driven: by D-pad focus or by the on-screen cursor. */
enum class CursorKind { Dpad, Cursor }
