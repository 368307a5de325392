package app.billing

/** The screen a premium offer shows on; each keeps its own dismissed flag and counters. */
enum class ResultHolder {
    VIDEO_PLAYER,
    BROWSER_BANNER
}
