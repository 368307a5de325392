/*
 * Abstract database built on w_2; a concrete subclass must supply five accessors, each returning
 * its own data access interface for one feature.
 */
package com.common.components.database

import app.database.BookmarkDao
import app.database.ScopedCallbackHolder
import app.database.ScopedFeature
import app.database.ScopedRepository
import app.database.ScopedService
import f9.w_2

abstract class AppDatabase : w_2() {
    abstract fun getBookmarkDao(): BookmarkDao
    abstract fun getHistoryDao(): ScopedFeature
    abstract fun getSearchDao(): ScopedService
    abstract fun getTabDao(): ScopedRepository
    abstract fun getSiteSettingsDao(): ScopedCallbackHolder
}
