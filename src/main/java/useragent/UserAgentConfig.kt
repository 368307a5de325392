package useragent

/**
 * The build's values that App sets before the service graph is built: the suffix appended to the
 * WebView's user agent, and the app's version code and package name.
 */
object UserAgentConfig {
    @JvmField var suffix: String? = null
    @JvmField var versionCode: Int = 0
    @JvmField var packageName: String = ""
    @JvmField var debug: Boolean = false
}
