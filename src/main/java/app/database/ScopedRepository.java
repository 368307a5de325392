package app.database;

import persistence.WorkDatabase2;

public final class ScopedRepository {
    public final WorkDatabase2 database;
    public final EntityDeleteOrUpdateAdapter updateAdapter;
    public final EntityInsertAdapter insertAdapter;

    public ScopedRepository(WorkDatabase2 database) {
        this.database = database;
        // Unlike the sibling classes, neither adapter is given this, and there is no lock.
        this.insertAdapter = new EntityInsertAdapter();
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(6);
    }
}
