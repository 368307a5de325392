package app.database;

import java.util.List;

import app.data.DatabaseQuery;
import app.db.entity.HistoryEntry;

import connection.ConnectionInitializer;

import locks.MutexLock;

import persistence.WorkDatabase2;

public final class ScopedFeature {
    public final WorkDatabase2 database;
    public final EntityDeleteOrUpdateAdapter updateAdapter;
    public final MutexLock mutexLock = new MutexLock();
    public final EntityInsertAdapter insertAdapter;
    public final Converters dateConverters = Converters.INSTANCE;

    public ScopedFeature(WorkDatabase2 database) {
        this.database = database;
        // Both adapters get this before the constructor finishes; only database is already set
        // when the first is built.
        this.insertAdapter = new EntityInsertAdapter(3, this);
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(5, this);
    }

    /** The history rows whose host or title match the LIKE pattern, newest first, at most limit. */
    public final List<HistoryEntry> getQuerySuggestions(String pattern, int limit) {
        return (List<HistoryEntry>) ConnectionInitializer.performBlocking(this.database, true, false, new HistorySuggestions(pattern, this, limit));
    }

    /** Up to 5 visited hosts matching the LIKE pattern, latest visit first (DatabaseQuery kind 8). */
    public final List<String> getBookmarksSuggestions(String pattern) {
        return (List<String>) ConnectionInitializer.performBlocking(this.database, true, false, new DatabaseQuery(pattern, 8));
    }
}
