package app.database;

import locks.MutexLock;

import persistence.WorkDatabase2;

public final class ScopedFeature {
    public final WorkDatabase2 database;
    public final EntityDeleteOrUpdateAdapter updateAdapter;
    public final MutexLock mutexLock = new MutexLock();
    public final EntityInsertAdapter insertAdapter;

    public ScopedFeature(WorkDatabase2 database) {
        this.database = database;
        // Both adapters get this before the constructor finishes; only database is already set
        // when the first is built.
        this.insertAdapter = new EntityInsertAdapter(3, this);
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(5, this);
    }
}
