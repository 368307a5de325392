package com.common.components.database

import app.main.SingletonProviderLibraryKinds

/**
 * AppDatabase_Impl's init, which built a lazy of the merged SingletonProvider (its constructor from
 * the database, kind 21) and never read it, as the first commit had it; that constructor now stands
 * in SingletonProviderLibraryKinds. Stays out of the build with it.
 */
class AppDatabaseImplInit(database: AppDatabase_Impl) {
  init {
    lazy(SingletonProviderLibraryKinds(database))
  }
}
