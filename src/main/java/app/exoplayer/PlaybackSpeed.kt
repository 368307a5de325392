package app.exoplayer

/**
 * The player's playback speeds (callers also named it ResizeMode and VideoSpeed): [speed] is the
 * rate handed to the player, [DEFAULT] the normal rate, [options] the choices the speed list shows.
 */
enum class PlaybackSpeed(val speed: Float) {
    X0_25(0.25f),
    X0_5(0.5f),
    X0_75(0.75f),
    DEFAULT(1.0f),
    X1_25(1.25f),
    X1_5(1.5f),
    X1_75(1.75f),
    X2(2.0f);

    companion object {
        @JvmField
        val options: List<PlaybackSpeed> = entries.toList()
    }
}
