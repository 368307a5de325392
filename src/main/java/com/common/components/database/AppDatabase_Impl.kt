/*
 * Concrete AppDatabase that hands out its five data access objects lazily and answers the setup
 * hooks of the base type. Each getter casts a lazily built value from a ProviderFactory bound to
 * this instance and a distinct index, so each object is created on first request and then reused.
 * The hooks supply an ordered chain of single-step migrations, a j_2 built over seven table names,
 * a SchemaCallback, an empty set of auto-migration specs, and a map from each data access
 * interface to an empty converter list.
 */
package com.common.components.database

import app.database.BookmarkDao
import app.database.ProviderFactory
import app.database.ScopedCallbackHolder
import app.database.ScopedFeature
import app.database.ScopedRepository
import app.database.ScopedService
import app.database.SchemaCallback
import app.database.SchemaCreator
import f9.j_2
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so the factory runs at most once even when several
   * threads read the value at the same time.
   */
  public val _bookmarkDao: Lazy<Any?> = lazy(ProviderFactory(this, 0))

  public val _historyDao: Lazy<Any?> = lazy(ProviderFactory(this, 1))

  public val _searchDao: Lazy<Any?> = lazy(ProviderFactory(this, 2))

  public val _tabDao: Lazy<Any?> = lazy(ProviderFactory(this, 3))

  public val _siteSettingsDao: Lazy<Any?> = lazy(ProviderFactory(this, 4))

  public override fun d(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<SchemaCreator> {
    // Auto-migrations for every schema step from version 1 to 7
    val migrations = ArrayList<SchemaCreator>()
    // Steps are consecutive and added in ascending order, so a database at version 3 passes
    // through the 3→4, 4→5, 5→6 and 6→7 entries to reach 7.
    migrations.add(SchemaCreator(1, 2, 0))
    migrations.add(SchemaCreator(2, 3, 1))
    migrations.add(SchemaCreator(3, 4, 2))
    migrations.add(SchemaCreator(4, 5, 3))
    migrations.add(SchemaCreator(5, 6, 4))
    migrations.add(SchemaCreator(6, 7, 5))
    return migrations
  }

  public override fun e(): j_2 {
    val shadowTablesMap = LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    return j_2(this, shadowTablesMap, viewTables, "bookmarks",
        "bookmark_folders", "history", "search_queries", "site_settings", "videos", "tabs")
  }

  public override fun f(): androidx.room.RoomOpenDelegateMarker = SchemaCallback(this)

  public override fun m(): Set<KClass<*>> {
    val autoMigrationSpecs = LinkedHashSet<KClass<*>>()
    return autoMigrationSpecs
  }

  public override fun o(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // Every listed class maps to this same empty list; LinkedHashMap keeps the
    // insertion order shown.
    val _typeConvertersSet = emptyList<KClass<*>>()
    typeConvertersMap.put(BookmarkDao::class, _typeConvertersSet)
    typeConvertersMap.put(ScopedFeature::class, _typeConvertersSet)
    typeConvertersMap.put(ScopedService::class, _typeConvertersSet)
    typeConvertersMap.put(ScopedRepository::class, _typeConvertersSet)
    typeConvertersMap.put(ScopedCallbackHolder::class, _typeConvertersSet)
    typeConvertersMap.put(ScopedCallbackHolder::class, _typeConvertersSet)
    return typeConvertersMap
  }

  /**
   * The cast throws ClassCastException if the provider at index 0 yields any other type; the other
   * four getters behave the same way.
   */
  public override fun getBookmarkDao(): BookmarkDao = _bookmarkDao.value as BookmarkDao

  public override fun getHistoryDao(): ScopedFeature = _historyDao.value as ScopedFeature

  public override fun getSearchDao(): ScopedService = _searchDao.value as ScopedService

  public override fun getTabDao(): ScopedRepository = _tabDao.value as ScopedRepository

  public override fun getSiteSettingsDao(): ScopedCallbackHolder =
      _siteSettingsDao.value as ScopedCallbackHolder
}
