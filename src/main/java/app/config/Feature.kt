package app.config

/** The app's remote-config switches; each is read by its lower-case name. */
enum class Feature : BooleanConfigKey {
    ADMOB_ADS_ON,
    VIDEO_FOUND_POPUPS_ENABLED,
    USER_AGENT_REMOVE_WV,
    USER_AGENT_APP_SUFFIX,
    WHALE_SHOW_IN_HOME,
    WHALE_SHOW_IN_BROWSER,
    YOUTUBE_HD,
    VPN_ENABLED,
    VIDEO_RECOMMENDATIONS_PREMIUM,
    VIDEO_RECOMMENDATIONS_LOCKED,
    VIDEO_RECOMMENDATIONS_BLURRED,
    TRACK_ON_PAGE_VISITED,
    SEARCH_PROXY,
    PREMIUM_OFFER_ADBLOCKER_SETTINGS,
    PREMIUM_OFFER_ADBLOCKER_DIALOG,
    OUTSTREAM_ADS_ON,
    HOME_VIDEO_ON,
    HOME_BANNER_CUSTOM_AD,
    DISABLE_VP9;

    override val remoteKey: String get() = name.lowercase()
}
