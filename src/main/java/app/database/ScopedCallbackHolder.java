package app.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.db.entity.Video;

import connection.ConnectionInitializer;

import locks.MutexLock;

import persistence.WorkDatabase2;

public final class ScopedCallbackHolder {
    public final WorkDatabase2 database;
    public final EntityDeleteOrUpdateAdapter updateAdapter;
    public final MutexLock mutexLock = new MutexLock();
    public final EntityInsertAdapter insertAdapter;

    public ScopedCallbackHolder(WorkDatabase2 database) {
        this.database = database;
        // Both adapters get this before the constructor finishes; database is already set.
        this.insertAdapter = new EntityInsertAdapter(6, this);
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(7, this);
    }

    /**
     * Each call builds a new VideoDaoAction for this video and runs it against database.
     */
    public final void observeCallback(Video video) {
        ConnectionInitializer.performBlocking(this.database, false, true, new VideoDaoAction(this, video, 0));
    }

    /** The video with this custom key, or null; VideoLookupQuery of any kind but 0 reads it. */
    public final Video getByKey(String customKey) {
        return (Video) ConnectionInitializer.performBlocking(this.database, true, false, new VideoLookupQuery(customKey, this, 1));
    }

    /** Runs the caller's DELETE statement in a write transaction. */
    public final void deleteByQuery(String sql) {
        ConnectionInitializer.performBlocking(this.database, false, true, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
