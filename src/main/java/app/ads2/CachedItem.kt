package app.ads2

/**
 * data may be null; expired says whether it should be treated as stale (null counts as stale).
 */
data class CachedItem<T>(val data: T?, val expired: Boolean?)
