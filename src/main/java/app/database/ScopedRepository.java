package app.database;

import persistence.WorkDatabase2;

public final class ScopedRepository {
    public final WorkDatabase2 database;
    public final DeleteOrUpdateAdapter deleteOrUpdateAdapter;
    public final EntityAdapter serviceConnection;

    public ScopedRepository(WorkDatabase2 database) {
        this.database = database;
        // Unlike the sibling classes, neither adapter is given this, and there is no lock.
        this.serviceConnection = new EntityAdapter();
        this.deleteOrUpdateAdapter = new DeleteOrUpdateAdapter(6);
    }
}
