package app.search

import app.database.ScopedService

/**
 * Exposed as a JVM field, so Java callers read it directly.
 */
class SearchQueriesHolder(@JvmField val searchQueriesDao: ScopedService)
