package app.database;

import locks.MutexLock;

import persistence.WorkDatabase2;

public final class ScopedFeature {
    public final WorkDatabase2 database;
    public final DeleteOrUpdateAdapter deleteOrUpdateAdapter;
    public final MutexLock mutexLock = new MutexLock();
    public final EntityAdapter serviceConnection;

    public ScopedFeature(WorkDatabase2 database) {
        this.database = database;
        // Both adapters get this before the constructor finishes; only database is already set
        // when the first is built.
        this.serviceConnection = new EntityAdapter(3, this);
        this.deleteOrUpdateAdapter = new DeleteOrUpdateAdapter(5, this);
    }
}
