package app.urls

/**
 * The key a page is known by for clearing what was found on it: its host and path, so a
 * navigation that changes only the query or fragment keeps the same key. Missing parts count as
 * empty.
 */
fun getClearKey(host: String?, path: String?): String = (host ?: "") + (path ?: "")
