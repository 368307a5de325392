/*
 * Reads and writes site settings rows by blocking calls on the shared database, each call wrapping
 * a query or action object picked by a kind number. The host lookup passes the flags true, false,
 * while insert and update pass false, true, the pair these DAOs use for writes.
 */
package app.database;

import persistence.WorkDatabase2;

import app.data.DatabaseQuery;
import app.db.entity.SiteSetting;
import connection.ConnectionInitializer;

/** The site settings' DAO. */
public final class ScopedRepository {
    public final WorkDatabase2 database;
    public final EntityDeleteOrUpdateAdapter updateAdapter;
    public final EntityInsertAdapter insertAdapter;

    public ScopedRepository(WorkDatabase2 database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter();
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(6);
    }

    /** The host's settings, or null when it has none. */
    public final SiteSetting getByHost(String host) {
        return (SiteSetting) ConnectionInitializer.performBlocking(this.database, true, false, new DatabaseQuery(host, 10));
    }

    /** Inserts the settings; yields the new row id. */
    public final long insert(SiteSetting setting) {
        // Action kind 1 inserts; the row id comes back boxed as a Number and is widened to long.
        return ((Number) ConnectionInitializer.performBlocking(this.database, false, true, new SiteSettingsDaoAction(this, setting, 1))).longValue();
    }

    public final void update(SiteSetting setting) {
        ConnectionInitializer.performBlocking(this.database, false, true, new SiteSettingsDaoAction(this, setting, 0));
    }
}
