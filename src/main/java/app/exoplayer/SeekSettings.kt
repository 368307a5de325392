package app.exoplayer

/**
 * The player's seek step setting (AppPrefs.seekSettings): [seekSeconds] is how far one seek moves
 * back or forward; the settings' seek step list offers each entry.
 */
enum class SeekSettings(@JvmField val seekSeconds: Int) {
    S5(5),
    S10(10),
    S15(15),
    S30(30),
    S60(60),
}
