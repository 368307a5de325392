/*
 * Builds a new DAO object over the database each time invoke runs, picking the class by the
 * variant fixed at construction: 0 BookmarkDao, 1 ScopedFeature, 2 ScopedService, 3
 * ScopedRepository, and any other value, negatives included, ScopedCallbackHolder.
 */
package app.database;

import com.common.components.database.AppDatabase_Impl;

import kp.a_2;

public final class ProviderFactory implements a_2 {
    public final int variant;
    public final AppDatabase_Impl database;

    public ProviderFactory(AppDatabase_Impl database, int variant) {
        this.variant = variant;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new BookmarkDao(this.database);
            case 1:
                return new ScopedFeature(this.database);
            case 2:
                return new ScopedService(this.database);
            case 3:
                return new ScopedRepository(this.database);
            default:
                return new ScopedCallbackHolder(this.database);
        }
    }
}
