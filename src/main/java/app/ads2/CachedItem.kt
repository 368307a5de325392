package app.ads2

/**
 * data may be null; expired says whether it should be treated as stale.
 */
data class CachedItem(val data: Any?, val expired: Boolean)
