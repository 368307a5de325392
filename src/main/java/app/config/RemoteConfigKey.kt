package app.config

/**
 * The app's numeric and JSON remote-config parameters; each is read by its lower-case name
 * ([key], also its [remoteKey] for the numeric reads).
 */
enum class RemoteConfigKey : ControlMode {
    VPN_FREE_DAILY_MINUTES,
    OUTSTREAM_MAX_IMPRESSIONS,
    PREMIUM_OFFER_VIDEO_PLAYER,
    PREMIUM_OFFER_ADBLOCKER_BROWSER_BANNER,
    PRE_ROLL_VIDEO_ADS_PROBABILITY,
    PRE_ROLL_VIDEO_ADS_MAX_FREQ_SECONDS,
    // The outstream banner's size, frequency cap and delay after start (OutstreamVideoKt reads them).
    OUTSTREAM_VIDEO_WIDTH,
    OUTSTREAM_VIDEO_HEIGHT,
    OUTSTREAM_ADS_FREQ_MINUTES,
    OUTSTREAM_ADS_SHOW_AFTER_MINUTES;

    val key: String get() = name.lowercase()

    override val remoteKey: String get() = key
}
