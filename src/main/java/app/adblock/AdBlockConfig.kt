package app.adblock

/**
 * The cursor speed setting (AppPrefs.adBlockSettings keeps it; HomeActionsLambda kind 18 hands it
 * to the cursor). Five steps, as the settings screen labels them from Very Slow to Very Fast;
 * [maxSpeed] is the cursor's top speed at that step, in pixels per move, which the cursor reaches
 * after a key is held for half a second.
 */
enum class AdBlockConfig(val code: Int, val maxSpeed: Int) {
    VERY_SLOW(0, 5),
    SLOW(1, 8),
    NORMAL(2, 11),
    FAST(3, 15),
    VERY_FAST(4, 20),
}
