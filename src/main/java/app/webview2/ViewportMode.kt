package app.webview2

/**
 * How a tab lays out pages: at a desktop width with a desktop user agent, or as a phone would.
 * The order matters: switch tables and the user-agent headers read the ordinal (0 desktop, 1 mobile).
 */
enum class ViewportMode {
    DESKTOP,
    MOBILE;

    companion object {
        /** The mode named [name] in any case ("desktop", "MOBILE"), or null for other names. */
        fun fromName(name: String?): ViewportMode? = entries.firstOrNull { it.name.equals(name, true) }
    }
}
