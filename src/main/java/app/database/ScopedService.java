package app.database;

import locks.MutexLock;

import persistence.WorkDatabase2;

public final class ScopedService {
    public final WorkDatabase2 database;
    public final MutexLock mutexLock = new MutexLock();
    public final EntityInsertAdapter insertAdapter;

    public ScopedService(WorkDatabase2 database) {
        this.database = database;
        // The adapter gets this while the constructor is still running.
        this.insertAdapter = new EntityInsertAdapter(4, this);
    }
}
