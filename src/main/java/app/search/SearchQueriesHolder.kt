package app.search

import app.database.ScopedService
import app.database.SearchQueryByText
import app.database.SearchQueryDelete
import app.database.SearchQueryInsert
import app.database.SearchQueryVisitUpdate
import app.db.entity.SearchQuery
import connection.ConnectionInitializer
import java.util.Date

/**
 * Exposed as a JVM field, so Java callers read it directly.
 */
class SearchQueriesHolder(@JvmField val searchQueriesDao: ScopedService) {
    /**
     * Saves a search: a query already saved counts one more visit, now; a new one is inserted with
     * one visit.
     */
    fun save(query: String) {
        val dao = searchQueriesDao
        val existing = ConnectionInitializer.performBlocking(dao.database, true, false, SearchQueryByText(query, dao)) as SearchQuery?
        if (existing != null) {
            ConnectionInitializer.performBlocking(dao.database, false, true, SearchQueryVisitUpdate(System.currentTimeMillis(), existing.id))
        } else {
            ConnectionInitializer.performBlocking(dao.database, false, true, SearchQueryInsert(dao, SearchQuery(0, query, 1, Date())))
        }
    }

    /** Deletes a saved search. */
    fun delete(query: SearchQuery) {
        ConnectionInitializer.performBlocking(searchQueriesDao.database, false, true, SearchQueryDelete(query.id))
    }
}
