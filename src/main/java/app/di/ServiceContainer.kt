package app.di

import analytics.AnalyticsTracker
import app.ads2.ServerApi
import app.actions2.TabManager
import app.billing.BillingManager
import app.config.RemoteConfigRepository
import app.main.ModuleFactory
import com.common.components.database.AppDatabase
import com.mivodex.zeus.App
import com.google.android.gms.internal.ads.ob0
import prefs.AppPrefs

// Application-lifetime service container; services are created lazily on first use.
class ServiceContainer(val app: App) {
    /**
     * Declared before adLoader because properties start in declaration order and adLoader reads
     * cache during construction.
     */
    val cache: AppPrefs = AppPrefs(app)

    // Process-wide tracker, created once under a lock.
    val analytics: AnalyticsTracker = run {
        // The outer check skips the lock once the tracker exists. The inner check stops a second
        // thread that was waiting on the lock from creating another tracker.
        if (AnalyticsTracker.instance == null) {
            synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
            }
        }
        AnalyticsTracker.instance!!
    }

    /**
     * Kotlin's lazy is synchronized by default, so each factory runs at most once under concurrent
     * access. If a factory throws, nothing is stored and the next read runs it again.
     */
    val repositoryLazy = lazy(ServiceFactory(this, 0))
    val service2Lazy = lazy(ServiceFactory(this, 2))
    val sessionLazy = lazy(ModuleFactory(28))
    val settingsLazy = lazy(ServiceFactory(this, 17))
    val service18Lazy = lazy(ServiceFactory(this, 18))
    val service19Lazy = lazy(ServiceFactory(this, 19))
    val service21Lazy = lazy(ServiceFactory(this, 21))
    val service22Lazy = lazy(ServiceFactory(this, 22))
    val service23Lazy = lazy(ServiceFactory(this, 23))
    val databaseLazy = lazy(ServiceFactory(this, 24))
    val service10Lazy = lazy(ServiceFactory(this, 10))
    val service20Lazy = lazy(ServiceFactory(this, 20))
    val service27Lazy = lazy(ServiceFactory(this, 27))
    val service28Lazy = lazy(ServiceFactory(this, 28))
    val service29Lazy = lazy(ServiceFactory(this, 29))
    val secondaryService0Lazy = lazy(SecondaryServiceFactory(this, 0))
    val secondaryService1Lazy = lazy(SecondaryServiceFactory(this, 1))
    val secondaryService2Lazy = lazy(SecondaryServiceFactory(this, 2))
    val module29Lazy = lazy(ModuleFactory(29))
    val service1Lazy = lazy(ServiceFactory(this, 1))
    val service3Lazy = lazy(ServiceFactory(this, 3))
    val service4Lazy = lazy(ServiceFactory(this, 4))
    val service5Lazy = lazy(ServiceFactory(this, 5))
    val service6Lazy = lazy(ServiceFactory(this, 6))
    val service7Lazy = lazy(ServiceFactory(this, 7))
    val module27Lazy = lazy(ModuleFactory(27))
    val service8Lazy = lazy(ServiceFactory(this, 8))
    val service9Lazy = lazy(ServiceFactory(this, 9))
    val service11Lazy = lazy(ServiceFactory(this, 11))
    val service12Lazy = lazy(ServiceFactory(this, 12))

    /**
     * Built eagerly when the container is constructed, unlike the lazy services.
     */
    val adLoader = ob0(cache)

    val playerLazy = lazy(ServiceFactory(this, 13))
    val service14Lazy = lazy(ServiceFactory(this, 14))
    val service15Lazy = lazy(ServiceFactory(this, 15))
    val service16Lazy = lazy(ServiceFactory(this, 16))

    /**
     * The cast runs on every read. A factory returning a different type fails here on first use,
     * not when the container is built.
     */
    val database: AppDatabase
        get() = databaseLazy.value as AppDatabase

    val repository: BillingManager
        get() = repositoryLazy.value as BillingManager

    val session: RemoteConfigRepository
        get() = sessionLazy.value as RemoteConfigRepository

    val settings: ServerApi
        get() = settingsLazy.value as ServerApi

    val player: TabManager
        get() = playerLazy.value as TabManager
}
