package app.exoplayer

/** Direction of a held seek on the player's slider: none, back or forward. */
enum class SeekDirection { NONE, REWIND, FORWARD }
