package app.exoplayer

/**
 * The built-in player's playback state as the screen and the remote see it: ExoPlayer's idle,
 * buffering, ready and ended states, and UNKNOWN for any other.
 */
enum class PlaybackState {
    STATE_IDLE,
    STATE_BUFFERING,
    STATE_READY,
    STATE_ENDED,
    UNKNOWN,
}
