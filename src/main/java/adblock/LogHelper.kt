package adblock

/**
 * R8-merged small helpers the app calls through one holder (written from its callers). Only the
 * members that compiled callers use are here.
 */
object LogHelper {
    /** Kotlin's mapOf(key to value): a one-entry map (the WebView's download headers start so). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun singletonMap(key: String, value: String?): Map<String, String> =
        java.util.Collections.singletonMap(key, value) as Map<String, String>

    /** Logs [prefix] and [value] as one debug line under [tag] (the text field's sync log). */
    @JvmStatic
    fun log(prefix: String, value: String, tag: String, error: Throwable?) = app.core.Logger2.d(tag, prefix + value, error)
}
