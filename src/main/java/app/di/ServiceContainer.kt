/*
 * Holds the app's shared services as Kotlin lazy entries, each built on the first read of its
 * value by a factory chosen by an integer kind. ProviderFactory is given this container and
 * SingletonProvider is not, so only the former can reach other entries. Preferences and the
 * analytics tracker are built eagerly along with the container. The typed getters cast the untyped
 * lazy values, so a factory that returns some other type fails with ClassCastException only on
 * first access. Kotlin's default lazy mode is synchronized, so each entry is created once even
 * when it is read from several threads.
 */
package app.di

import analytics.AnalyticsTracker
import app.ads2.ServerApi
import app.actions2.TabManager
import app.billing.BillingManager
import app.config.RemoteConfigRepository
import app.main.SingletonProvider
import app.relay.EventBridge
import app.adblock.AutoWhitelistChecker
import app.adblock.WhitelistManager
import app.ads.CustomAdsLoader
import app.video.repository.VideosRepository
import adblock.AdBlocker
import com.common.components.database.AppDatabase
import com.mivodex.zeus.App
import prefs.AppPrefs
import prefs.ViewPortState

// Application-lifetime service container; services are created lazily on first use.
class ServiceContainer(@JvmField val app: App) {
    /**
     * Built together with the container, before any lazy entry; the whitelist entry reads it.
     */
    @JvmField val cache: AppPrefs = AppPrefs(app)

    // Process-wide tracker, created once under a lock.
    @JvmField val analytics: AnalyticsTracker = run {
        // Double-checked locking. The outer check avoids taking the lock once the tracker exists,
        // and the inner check stops two threads that both saw null from each creating a tracker.
        if (AnalyticsTracker.instance == null) {
            synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
            }
        }
        // The block above assigns the instance whenever it was null, so this returns the one
        // shared tracker.
        AnalyticsTracker.instance!!
    }

    /**
     * Each entry runs its factory once, on the first read of value; until then nothing is built.
     */
    val service0Lazy = lazy(ProviderFactory(this, 0))
    val audioManagerHelper = lazy(ProviderFactory(this, 2))
    /**
     * SingletonProvider gets no container, unlike the ProviderFactory entries.
     */
    val sessionLazy = lazy(SingletonProvider(28))
    val settingsLazy = lazy(ProviderFactory(this, 17))
    /**
     * Built through provider(), so the Lazy already carries its type and readers need no cast.
     */
    val videosRepository: Lazy<VideosRepository> = provider(18)
    val suggestionsApi = lazy(ProviderFactory(this, 19))
    val siteSettings = lazy(ProviderFactory(this, 21))
    /** The ad blocker's site whitelist (the view models' tabs()): one for the app, as its tabs and their blockers outlive a view model. */
    val whitelist = lazy { WhitelistManager(cache, siteSettings.value as ViewPortState) }
    val searchEngineManager = lazy(ProviderFactory(this, 22))
    val videoFinderConfig = lazy(ProviderFactory(this, 23))
    val databaseLazy = lazy(ProviderFactory(this, 24))
    @JvmField val bookmarkDaoLazy = lazy(ProviderFactory(this, 10))
    @JvmField val featureLazy = lazy(ProviderFactory(this, 20))
    @JvmField val callbackHolderLazy = lazy(ProviderFactory(this, 27))
    @JvmField val repositoryLazy = lazy(ProviderFactory(this, 28))
    @JvmField val serviceLazy = lazy(ProviderFactory(this, 29))
    @JvmField val bookmarksLazy = lazy(ScreenProviderFactory(this, 0))
    @JvmField val searchQueriesLazy = lazy(ScreenProviderFactory(this, 1))
    @JvmField val historyLazy = lazy(ScreenProviderFactory(this, 2))
    val downloadsRep = lazy(SingletonProvider(29))
    val adBlocker: Lazy<AdBlocker> = provider(1)
    val recommendationRepository = lazy(ProviderFactory(this, 3))
    val tvRecommendations = lazy(ProviderFactory(this, 4))
    val eventsCounter = lazy(ProviderFactory(this, 5))
    val readability = lazy(ProviderFactory(this, 6))
    val whitelistChecker: Lazy<AutoWhitelistChecker> = provider(7)
    /**
     * Calls SingletonProvider(27) inside the lazy block and casts there, so the entry is typed and
     * the call happens on first access.
     */
    val eventBridge: Lazy<EventBridge> = lazy { SingletonProvider(27)() as EventBridge }
    val outstreamVideoAdHelper = lazy(ProviderFactory(this, 8))
    @JvmField val initializerLazy = lazy(ProviderFactory(this, 9))
    val whaleAdHelper = lazy(ProviderFactory(this, 11))
    val introScreenLoader = lazy(ProviderFactory(this, 12))

    val playerLazy = lazy(ProviderFactory(this, 13))
    val downloadsLoader = lazy(ProviderFactory(this, 14))
    val ads: Lazy<CustomAdsLoader> = provider(15)
    val inAppPremiumOffer = lazy(ProviderFactory(this, 16))

    /**
     * Every read goes through databaseLazy.value, so the first read creates the database and later
     * reads return that same object.
     */
    val database: AppDatabase
        get() = databaseLazy.value as AppDatabase

    /**
     * Backed by service0Lazy, not repositoryLazy; the two are separate entries built by different
     * kinds.
     */
    val repository: BillingManager
        get() = service0Lazy.value as BillingManager

    val session: RemoteConfigRepository
        get() = sessionLazy.value as RemoteConfigRepository

    val settings: ServerApi
        get() = settingsLazy.value as ServerApi

    val player: TabManager
        get() = playerLazy.value as TabManager

    /**
     * The cast is unchecked at runtime, so a factory of the wrong type fails only where its value
     * is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> provider(kind: Int): Lazy<T> = lazy(ProviderFactory(this, kind)) as Lazy<T>
}
