package app.database;

import java.util.List;

import app.db.entity.SearchQuery;

import connection.ConnectionInitializer;

import locks.MutexLock;

import persistence.WorkDatabase2;

public final class ScopedService {
    public final WorkDatabase2 database;
    public final MutexLock mutexLock = new MutexLock();
    public final EntityInsertAdapter insertAdapter;
    public final Converters dateConverters = Converters.INSTANCE;

    public ScopedService(WorkDatabase2 database) {
        this.database = database;
        // The adapter gets this while the constructor is still running.
        this.insertAdapter = new EntityInsertAdapter(4, this);
    }

    /** The saved queries matching the LIKE pattern, newest first, at most limit. */
    public final List<SearchQuery> doSuggestions(String pattern, int limit) {
        return (List<SearchQuery>) ConnectionInitializer.performBlocking(this.database, true, false, new SearchQuerySuggestions(pattern, this, limit));
    }

    /** The newest saved queries, at most limit (every query matches "%"). */
    public final List<SearchQuery> logQueryFlow(int limit) {
        return doSuggestions("%", limit);
    }
}
