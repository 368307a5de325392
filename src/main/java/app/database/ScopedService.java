package app.database;

import locks.MutexLock;

import persistence.WorkDatabase2;

public final class ScopedService {
    public final WorkDatabase2 database;
    public final MutexLock mutexLock = new MutexLock();
    public final EntityAdapter serviceConnection;

    public ScopedService(WorkDatabase2 database) {
        this.database = database;
        // The adapter gets this while the constructor is still running.
        this.serviceConnection = new EntityAdapter(4, this);
    }
}
