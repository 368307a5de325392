package app.database;

import androidx.room.coroutines.FlowUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.db.entity.Video;

import kotlinx.coroutines.flow.Flow;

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
    public final void update(Video video) {
        ConnectionInitializer.performBlocking(this.database, false, true, new VideoDaoAction(this, video, 0));
    }

    /** The video with this custom key, or null; VideoLookupQuery of any kind but 0 reads it. */
    public final Video getByKey(String customKey) {
        return (Video) ConnectionInitializer.performBlocking(this.database, true, false, new VideoLookupQuery(customKey, this, 1));
    }

    /** Inserts the video; yields the new row id. */
    public final long insert(Video video) {
        return ((Number) ConnectionInitializer.performBlocking(this.database, false, true, new VideoDaoAction(this, video, 1))).longValue();
    }

    /** The video of this source host and URL, or null. */
    public final Video getByUrl(String sourceHost, String sourceUrl) {
        return (Video) ConnectionInitializer.performBlocking(this.database, true, false, new VideoByUrlQuery(sourceHost, sourceUrl));
    }

    /** Deletes the video row with this id. */
    public final void deleteById(int id) {
        ConnectionInitializer.performBlocking(this.database, false, true, new VideoDeleteById(id));
    }

    /** The video with this id (null when there is none), emitted again on every change of the videos table. */
    public final Flow<Video> getById(int id) {
        return FlowUtil.createFlow(this.database, false, new String[]{"videos"}, new VideoByIdQuery(id));
    }

    /** The number of videos, emitted again on every change of the videos table. */
    public final Flow<Integer> videoCount() {
        return FlowUtil.createFlow(this.database, false, new String[]{"videos"}, new VideoCountQuery());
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
