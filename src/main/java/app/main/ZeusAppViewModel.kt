package app.main

import app.dispatch4.HomeAdsVisibility
import app.adapter.ScopedLoadState
import adblock.AdBlocker
import ads.whale.WhaleAdHelper
import analytics.AnalyticsTracker
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.PremiumOfferManager
import app.billing.ProStatusSupplier
import app.sync.BookmarkFolderRequest
import app.sync.BookmarksRep
import app.browser.BrowserEventHandler
import app.browser.MenuItemsLambda
import clients.BillingClientImpl
import com.calbetor.idcac.LibLoader
import com.calbetor.idcac.RsIdcac
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.screens.games.TvGame
import app.config.Feature
import app.config.RemoteConfigRepository
import app.flow.ConfigLoader
import app.core2.VolumeState
import app.core2.IntroScreenLoader
import app.core2.LogState
import app.core2.SimpleInitializer
import app.core2.SimpleInitializer2
import app.core2.RemoteEventDispatchTask
import app.core2.ScreenParamsTask
import app.loading.progress.CursorController
import app.ads.CustomAdsLoader
import app.storage.DatabaseCalls
import descriptors.Descriptor2
import app.downloads.DownloadsLoader
import downloads.DownloadsRepository
import app.analytics.AnalyticsTracker as EventsCounter
import app.nav.Route
import fullscreen.FullscreenState
import app.history.HistoryRepository
import app.coroutines2.HomeVideoFetchTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.core.Logger2
import app.nav.GenericExternalLink
import app.nav.OpenVideoPlayer
import web.tabs.TabEventForwarder
import androidx.compose.material3.SnackbarDuration
import app.exoplayer.OutstreamVideoAdHelper
import prefs.AppPrefs
import prefs.ViewPortState
import prefstate.PrefsStateHelper
import queries.FolderBookmarkCount
import readability.Readability
import app.ixronia.RecommendationRepository
import app.ixronia.TvRecommendationSync
import app.relay.EventBridge
import app.relay.RemoteServerHost
import app.ads.ImaHandler
import app.search2.SearchEngineManager
import app.ads2.ScreenType
import app.ads2.ServerApi
import app.ads2.IntroConfigHolder
import state.ComposeStateHolder
import app.search3.SuggestionRepository
import app.actions2.TabManager
import app.ui.content.SnackbarMessageTask
import app.ui.content.TabRemoteEventsTask
import app.tracking.TabEventTracking
import zeus.tvgame.serialization.TvGameSerializer
import app.adblock.AutoWhitelistChecker
import videofinder.VideoFinderConfig
import app.adblock.WhitelistManager
import app.video.repository.VideosRepository
import app.webscreen.KeyInject
import app.webscreen.WebScreenParams

/**
 * Holds app-wide browser state and wires shared dependencies from AppModules into flows, listeners
 * and launched jobs for as long as this model lives.
 */
class ZeusAppViewModel : ViewModel() {
    var menuItemsCallback: MenuItemsLambda? = null
    var tvMode: Boolean = false
    var shortcutsShown: Boolean = false
    var welcomeShown: Boolean = false
    /** Set once the intro has been shown in this session (ScreenSwitchCoroutine sets it). */
    @JvmField
    var introShown: Boolean = false
    val bookmarksRepository: BookmarksRep
    val historyRepository: HistoryRepository
    val searchEngineManager: SearchEngineManager
    val suggestionsApi: SuggestionRepository
    val serverApi: ServerApi
    val firebaseConfig: RemoteConfigRepository
    val rawAppPrefs: AppPrefs
    val adBlocker: AdBlocker
    val siteSettings: ViewPortState
    val billing: BillingManager
    val appTracking: AnalyticsTracker
    val videosRepository: VideosRepository
    val videoFinderConfig: VideoFinderConfig
    val appLockHelper: AutoWhitelistChecker
    val outstreamVideoAdHelper: OutstreamVideoAdHelper
    val tabsManager: TabManager
    val downloadsLoader: DownloadsLoader
    val screenParams: MutableState<WebScreenParams?>
    val tabsLazy: Lazy<Any?>
    val phHelper: PrefsStateHelper
    val pendingItems: ArrayList<Any?>
    val cursorController: CursorController
    val hasLegacyPrefs: Boolean
    val stateHolder: State<Any?>
    val eventsCounter: EventsCounter
    val readability: Readability
    val remoteEventsBridge: EventBridge
    // The link to a phone remote that ReadyStateWatcher ends (modes 1, 3 and 4).
    val remoteBridge = app.remote.RemoteLink()
    val whaleAdHelper: WhaleAdHelper
    val initializer: SimpleInitializer
    val introScreenLoader: IntroScreenLoader
    val customAdsLoader: CustomAdsLoader
    val inAppPremiumOffer: PremiumOfferManager
    val pendingEvents: ArrayList<Any?>
    val fullscreenState: FullscreenState
    val tvGameSerializer: TvGameSerializer
    val readyFlow: MutableStateFlow<Any?>
    val tabEventTracking: TabEventTracking
    val billingClient: BillingClientImpl
    val openUrlEvents: MutableSharedFlow<Any?>
    val closeTabEvents: MutableSharedFlow<Any?>
    val tabsChangedEvents: MutableSharedFlow<Any?>
    val searchQueryState: MutableState<Any?>
    val historyQuery: ScopedLoadState
    val homeItems: ScopedLoadState
    val historyQueryByIndex: ScopedLoadState
    val homeItemsByIndex: ScopedLoadState
    val adsEnabled: MutableState<Boolean>
    val homeDisplayState: State<Any?>
    val pendingState: MutableStateFlow<Any?>
    val tabEventHandler: TabEventHandler
    val observeJob: Job?
    val navigationRequest: MutableState<Any?>
    val screenArgs: ImaHandler

    /** The resumed activities, which receive remote events (MainActivity2.onResume / onPause). */
    val activityHolders = ArrayList<ActivityHolder>()
    val uiListeners = ArrayList<ActivityUiListener>()
    var listenerRegistered = false
    /** Forwards the tabs' page and fullscreen changes to the remote. */
    val bridge = TabEventForwarder()
    val remoteServerState = MutableStateFlow<RemoteServerHost?>(null)
    val idleTracker = IdleTracker()
    /**
     * The cookie-notice rules engine the tabs' NoticePlugin asks. Its native library loads off the
     * main thread on first use, from the app's native library folder.
     */
    val pluginConfig: RsIdcac by lazy {
        LibLoader.appContext = getAppModule().app
        RsIdcac()
    }
    /** Set once the start-up URL has been handled for this view model. */
    var startupHandled = false

    init {
        // Reading each .value forces that lazy dependency now, so any failure to build one
        // surfaces during construction.
        val app = getAppModule().app
        val bookmarksRep = getAppModule().bookmarksLazy.value as BookmarksRep
        val historyRep = getAppModule().historyLazy.value as HistoryRepository
        // Some dependencies are resolved here without being kept.
        val downloadsRep = getAppModule().downloadsRep.value as DownloadsRepository
        val searchEngineManager = getAppModule().searchEngineManager.value as SearchEngineManager
        val suggestionsApi = getAppModule().suggestionsApi.value as SuggestionRepository
        val serverApi = getAppModule().settings
        val firebaseConfig = getAppModule().session
        val rawAppPrefs = getAppModule().cache
        val adBlocker = getAppModule().adBlocker.value
        val siteSettings = getAppModule().siteSettings.value as ViewPortState
        val billing = getAppModule().repository
        val audioManagerHelper = getAppModule().audioManagerHelper.value as VolumeState
        val appTracking = getAppModule().analytics
        val videosRepository = getAppModule().videosRepository.value
        val videoFinderConfig = getAppModule().videoFinderConfig.value as VideoFinderConfig
        val tvRecommendations = getAppModule().tvRecommendations.value as TvRecommendationSync
        val eventsCounter = getAppModule().eventsCounter.value as EventsCounter
        val olimodoClient = getAppModule().recommendationRepository.value as RecommendationRepository
        val readability = getAppModule().readability.value as Readability
        val appLockHelper = getAppModule().whitelistChecker.value
        val remoteEventsBridge = getAppModule().eventBridge.value
        val outstreamVideoAdHelper = getAppModule().outstreamVideoAdHelper.value as OutstreamVideoAdHelper
        val whaleAdHelper = getAppModule().whaleAdHelper.value as WhaleAdHelper
        val initializer = getAppModule().initializerLazy.value as SimpleInitializer
        val introScreenLoader = getAppModule().introScreenLoader.value as IntroScreenLoader
        val tabsManager = getAppModule().player
        val downloadsLoader = getAppModule().downloadsLoader.value as DownloadsLoader
        val customAdsLoader = getAppModule().ads.value
        val inAppPremiumOffer = getAppModule().inAppPremiumOffer.value as PremiumOfferManager

        this.bookmarksRepository = bookmarksRep
        this.historyRepository = historyRep
        this.searchEngineManager = searchEngineManager
        this.suggestionsApi = suggestionsApi
        this.serverApi = serverApi
        this.firebaseConfig = firebaseConfig
        this.rawAppPrefs = rawAppPrefs
        this.adBlocker = adBlocker
        this.siteSettings = siteSettings
        this.billing = billing
        this.appTracking = appTracking
        this.videosRepository = videosRepository
        this.videoFinderConfig = videoFinderConfig
        this.appLockHelper = appLockHelper
        this.outstreamVideoAdHelper = outstreamVideoAdHelper
        this.tabsManager = tabsManager
        this.downloadsLoader = downloadsLoader
        screenParams = mutableStateOf(null)
        tabsLazy = lazy(WhitelistSupplier(this))
        ComposeStateHolder(rawAppPrefs)
        phHelper = PrefsStateHelper(rawAppPrefs)
        pendingItems = ArrayList()
        cursorController = CursorController(
            CursorSpeedSupplier(this),
            BrowserEventHandler(this, 4),
            BrowserEventHandler(this, 5),
            Descriptor2(8)
        )
        // This is read once at construction. Later changes to legacyPrefs do not update it.
        hasLegacyPrefs = rawAppPrefs.legacyPrefs.state.intValue > 0
        stateHolder = derivedStateOf(HomePromptCondition(this))
        this.eventsCounter = eventsCounter
        this.readability = readability
        this.remoteEventsBridge = remoteEventsBridge
        this.whaleAdHelper = whaleAdHelper
        this.initializer = initializer
        this.introScreenLoader = introScreenLoader
        this.customAdsLoader = customAdsLoader
        this.inAppPremiumOffer = inAppPremiumOffer
        pendingEvents = ArrayList()
        fullscreenState = FullscreenState(billing, ConfigLoader(firebaseConfig, 3))
        tvGameSerializer = TvGameSerializer
        readyFlow = MutableStateFlow(null)
        tabEventTracking = TabEventTracking(tabsManager, appTracking, firebaseConfig)
        // tabs() reads tabsLazy, so this must stay after tabsLazy is assigned.
        billingClient = BillingClientImpl(adBlocker, tabs())
        openUrlEvents = MutableSharedFlow(0)
        closeTabEvents = MutableSharedFlow(0)
        tabsChangedEvents = MutableSharedFlow(0)
        searchQueryState = mutableStateOf(null)
        historyQuery = ScopedLoadState(viewModelScope, HistoryQueryCoroutine(historyRepository, 0))
        homeItems = ScopedLoadState(viewModelScope, HomeItemsLoader(bookmarksRepository)::loadFavorites)
        historyQueryByIndex = ScopedLoadState(viewModelScope, HistoryQueryCoroutine(this.videosRepository, 1))
        homeItemsByIndex = ScopedLoadState(viewModelScope, HomeItemsLoader(bookmarksRepository)::loadShortcuts)
        // Seeded once from remote config. Later config changes do not reach it unless something
        // else sets it.
        adsEnabled = mutableStateOf(firebaseConfig.getBoolean(Feature.ADMOB_ADS_ON))
        homeDisplayState = derivedStateOf(HomeAdsVisibility(billing, this))
        pendingState = MutableStateFlow(null)
        tabEventHandler = TabEventHandler(
            this,
            siteSettings,
            serverApi,
            rawAppPrefs,
            videoFinderConfig,
            app,
            appTracking,
            firebaseConfig
        )
        viewModelScope.launch(Dispatchers.IO) { ReadyStateWatcher(this@ZeusAppViewModel, 0).run() }
        // The web screens' addresses that urlFor reads (the premium page's, the intro's): the intro
        // config, fetched into its holder while it holds none.
        viewModelScope.launch(Dispatchers.IO) {
            synchronized(IntroConfigHolder::class.java) { IntroConfigHolder.instance ?: IntroConfigHolder().also { IntroConfigHolder.instance = it } }
                .fetchIntroConfig(serverApi.remoteApi)
        }
        viewModelScope.launch(Dispatchers.Default, block = BillingStateObserver(billing, this, null, 0))
        // Registered on tabsManager and removed in onCleared. Keep both in step, or the manager
        // keeps a reference to a cleared model.
        tabsManager.listeners.add(tabEventHandler)
        // Holds the last seen premium state for the billing observer.
        val lastPremiumState = Ref.ObjectRef<Boolean?>()
        // Seeded with the current value so the first emission from the observer below can be
        // compared against it. A null value is allowed.
        lastPremiumState.element = billing.observeConnected().value as Boolean?
        val proObserver = ViewModelSetup(lastPremiumState, appTracking, this, app, null)
        snapshotFlow(ProStatusSupplier(billing, 2))
            .onEach(proObserver)
            .launchIn(viewModelScope)
        // The device and usage snapshot goes to the app's tracking server, which opens the app's
        // session (AppTrackingSetup, which the observer's file held and nothing called).
        viewModelScope.launch(Dispatchers.IO) { with(AppTrackingSetup(proObserver)) { setupTracking(rawAppPrefs) } }
        remoteEventsBridge.events
            .onEach(RemoteEventDispatchTask(this))
            .launchIn(viewModelScope)
        val scope = viewModelScope
        // Same lazy, double-checked creation as kind 27 of SingletonProvider. Whichever side runs
        // first creates the shared bridge.
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        val bridge = EventBridge.instance!!
        // The job is kept so onCleared can cancel this subscription explicitly.
        observeJob = bridge.events
            .onEach(TabRemoteEventsTask(tabsManager, rawAppPrefs, serverApi))
            .launchIn(scope)
        viewModelScope.launch(block = HomeVideoFetchTask(outstreamVideoAdHelper))
        viewModelScope.launch { ReadyStateWatcher(this@ZeusAppViewModel, 1).run() }
        navigationRequest = mutableStateOf(null)
        screenArgs = ImaHandler(rawAppPrefs, firebaseConfig, serverApi)
    }

    /**
     * The listener is removed first so no tab event reaches the model while readyFlow is being
     * reset.
     */
    override fun onCleared() {
        tabsManager.listeners.remove(tabEventHandler)
        readyFlow.value = null
        observeJob?.cancel(null)
    }

    fun tabs(): WhitelistManager {
        // This forces the lazy. It throws ClassCastException if the initializer yields anything
        // but a WhitelistManager.
        return tabsLazy.value as WhitelistManager
    }

    fun handleEvent(event: Route) {
        // Event types not listed here are ignored.
        when (event) {
            is app.nav.Search -> {
                navigationRequest.value = Search(event.q, null, event.fullscreen)
            }
            is app.nav.OpenUrl -> {
                openUrl(event.url, event.fullscreen)
            }
            is OpenVideoPlayer -> {
                val info = VideoInfo(
                    event.url,
                    event.sourceUrl,
                    event.thumbnailUrl,
                    event.title,
                    null,
                    mimeType = event.mimeType,
                    headers = event.headers
                )
                // With no callback set, the video event is dropped.
                menuItemsCallback?.invoke(info, null, null)
            }
            is GenericExternalLink -> {
                openUrl(event.url.toString(), false)
            }
        }
    }

    suspend fun loadRecommendations() {
        // The flag lives in the companion, so seeding runs at most once per process across all
        // instances. It is set before the work, so a failed attempt is not retried. A repeat call
        // returns before onFeatureReady.
        if (recommendationsLoaded) {
            return
        }
        recommendationsLoaded = true
        val folder = bookmarksRepository.getOrStartLoader(BookmarkFolderRequest.SHORTCUTS)
        val prefs = rawAppPrefs
        // Seeds only when the persisted pref says shortcuts were never added and the query for
        // this folder returns 0.
        if (!prefs.shortcutsAdded.value) {
            val folderId = folder.id
            if ((DatabaseCalls.runQuery(getAppModule().database, true, false, FolderBookmarkCount(folderId)) as Number).toInt() == 0) {
                try {
                    val recommendations = listOf(
                        "https://www.google.com" to "Google",
                        "https://m.youtube.com" to "YouTube",
                        "https://www.instagram.com" to "Instagram",
                        "https://www.facebook.com" to "Facebook",
                        "https://play.google.com/store/apps?device=tv" to "Google Play"
                    )
                    // Caps the number of inserts at 20. All five entries here fit.
                    for ((url, title) in recommendations.take(20)) {
                        bookmarksRepository.insert(folder.id, url, title)
                    }
                    // If an insert throws, this is skipped, so the pref stays unset.
                    if (recommendations.isNotEmpty()) {
                        prefs.shortcutsAdded.set(true)
                    }
                } catch (e: Exception) {
                    // Errors are logged and swallowed, so Shortcuts is still reported ready below.
                    Log.e("ZeusAppViewModel", "getRecommendations: ", e)
                }
            }
        }
        initializer.onFeatureReady(Initializable.Shortcuts)
    }

    fun onTvGameClicked(item: TvGame) {
        val map = mapOf("id" to item.id)
        appTracking.sendCustom("launch_tv_game", map)
        postNavigation(WebScreenParams(item.url, true, keyControlMode = KeyInject()))
    }

    fun openBuyPremium(source: String) {
        // Already-premium users get nothing. The state value must be non-null here, because the
        // cast is to a non-null Boolean.
        if (billing.observeConnected().value as Boolean) {
            return
        }
        val map = mapOf("source" to source)
        appTracking.sendCustom("open_buy_premium_screen", map)
        val url = urlFor(ScreenType.BuyDefault)
        // Unlike postNavigation, an empty URL still opens the premium screen, with an empty
        // address.
        if (url.length == 0) {
            screenParams.value = WebScreenParams("", true)
            return
        }
        val premiumUrl = Uri.parse(url).buildUpon().appendQueryParameter("source", source).build().toString()
        screenParams.value = WebScreenParams(premiumUrl, true)
    }

    /** Shows a message in the resumed activities; tag names the message's source. */
    fun showMessage(message: String, tag: String, duration: SnackbarDuration) {
        Log.d("ZeusAppViewModel", "showMessage: $tag")
        for (listener in uiListeners) {
            listener.showMessage(message, duration != SnackbarDuration.Short)
        }
    }

    fun openUrl(url: String, fullscreen: Boolean) {
        navigationRequest.value = OpenUrl(url, fullscreen)
    }

    fun postNavigation(params: WebScreenParams) {
        // Empty URLs are ignored, so no navigation job is launched for them.
        if (params.url.length == 0) {
            return
        }
        viewModelScope.launch(Dispatchers.Main, block = ScreenParamsTask(this, params))
    }

    fun submitFeedback(message: String, body: String?, attachment: SnackbarDuration?) {
        viewModelScope.launch(block = SnackbarMessageTask(this, message, body, attachment))
    }

    fun ensureInitialized() {
        val initializer = initializer
        // Copies the set under its own lock, so the check below never iterates while another
        // thread changes it.
        val readyFeatures = synchronized(initializer.initializedComponents) {
            (initializer.initializedComponents as Iterable<*>).toSet()
        }
        // If Firebase never reported ready, this forces initialization to finish on Main and stops
        // the pending launch job.
        if (!readyFeatures.contains(Initializable.Firebase)) {
            Log.w("ZeusAppViewModel", "skipInitialization")
            Logger2.log("SimpleInitializer", "skipInitialization: called, marking as initialized", null)
            fs.c0_2.C(initializer.scope, Dispatchers.Main, null, SimpleInitializer2(initializer, null, 2), 2)
            // The job is cancelled after completion has been scheduled. It is then set to null so
            // nothing cancels it twice.
            initializer.launchJob?.cancel(null)
            initializer.launchJob = null
        }
    }

    companion object {
        @JvmField
        var recommendationsLoaded: Boolean = false

        @JvmStatic
        fun urlFor(screen: ScreenType): String {
            // The second check inside the lock keeps concurrent callers from each creating a
            // IntroConfigHolder.
            if (IntroConfigHolder.instance == null) {
                synchronized(IntroConfigHolder::class.java) {
                    if (IntroConfigHolder.instance == null) {
                        IntroConfigHolder.instance = IntroConfigHolder()
                    }
                }
            }
            val adapter = IntroConfigHolder.instance!!
            return adapter.getScreenUrl(screen)
        }
    }

    // ---- Added for the search screen (app.ui.search.SearchComponents; k23) ----

    /** The main menu was asked for (the search bar's menu button); the main screen shows it while set. */
    val menuRequested: MutableState<Boolean> = mutableStateOf(false)

    fun showMenu() {
        menuRequested.value = true
    }

    /** Deletes a listed suggestion: a saved search, or a visited site's host from the history. */
    fun deleteHistoryItem(item: app.search3.SourceLabel) {
        when (item) {
            is app.search3.HistorySearchQuery -> suggestionsApi.deleteQuery(item.searchQuery)
            is app.search3.WebsiteSuggestion -> historyRepository.deleteHostFromHistory(apk.install.ApkInstallUtils.getHostFromUrl(item.url))
            // Suggestions from the web are not kept, so there is nothing to delete.
            else -> {}
        }
    }

    // Added for the main screen's tab content (app.ui.menu.MainScreenKt.TabContent, k25): a video
    // plays in the app's player unless its host is on the server's video-player blacklist (an exact
    // entry matches the host, another one any host holding it, as the video finder matches them);
    // such a video opens in a new tab instead.
    fun canPlayInline(url: String): Boolean {
        val host = Uri.parse(url).host ?: return true
        return serverApi.videoPlayerBlacklist.none { if (it.exactMatch) it.host == host else host.contains(it.host) }
    }

    // Added for MainScreenKt.TabContent (k25): tabs of the main screen that other parts ask to
    // show; TabContent collects them and switches to the tab.
    val tabRequests = MutableSharedFlow<app.ui.menu.Destination>()

    // Added for the Games tab (zeus.tvgame.serialization.TvGameSection, k25): the TV games the tab
    // lists, read with tvGameSerializer from the backend's games list (loadTvGames, as the tab
    // opens); the tree names no loader and no address for it.
    val tvGames = MutableStateFlow<List<TvGame>>(emptyList())

    suspend fun loadTvGames() {
        val text = kotlinx.coroutines.withContext(Dispatchers.IO) { serverApi.fetchTvGames() } ?: return
        try {
            tvGames.value = kotlinx.serialization.json.Json.decodeFromString(kotlinx.serialization.builtins.ListSerializer(tvGameSerializer), text)
        } catch (e: Exception) {
            Log.e("ZeusAppViewModel", "loadTvGames: ", e)
        }
    }

    // Added for the video player screen (app.actions.VideoPlayerKt.showVideoPlayer, r7): the tab
    // that opened the player (tabId; null when no tab did) counts the player's first successful
    // start and its errors (TabEventTracking.onCustomTabEvent).
    fun onPlaybackSuccess(tabId: Int?) {
        tabId?.let { tabEventTracking.onCustomTabEvent(it, app.tracking.PlaybackSuccessEvent) }
    }

    // error: the player's error, which the tab's count does not read.
    fun onPlaybackError(tabId: Int?, error: Any?) {
        tabId?.let { tabEventTracking.onCustomTabEvent(it, app.tracking.PlaybackErrorEvent) }
    }

    // Moved from app.ui2.ActionLambda kind 13 (the player's download button, r7): without premium
    // the purchase screen opens and the attempt is tracked; the result says whether the download
    // may go on.
    fun canDownloadVideo(info: VideoInfo, isPremium: Boolean): Boolean {
        if (!isPremium) {
            openBuyPremium("video_downloader")
            val sourceUrl = info.sourceUrl
            // A null sourceUrl gives empty strings for both host and URL, so every tracked value
            // is non-null.
            val sourceHost = if (sourceUrl != null) Uri.parse(sourceUrl).host ?: "" else ""
            appTracking.sendCustom(
                "video_downloader_open_purchase",
                mapOf("source_host" to sourceHost, "source_url" to (sourceUrl ?: ""), "video_url" to info.url, "source" to "video_player")
            )
        }
        return isPremium
    }

    // Added for the video player screen (app.actions.VideoPlayerKt, dialogs branch): the player's
    // download dialog is tracked as the other download dialogs are (open, then start, with the
    // video's source host and URL), and a tapped recommendation counts on the tab that opened the
    // player and plays through the route's onPlay.
    fun onVideoDownloadDialogOpened(info: VideoInfo) = trackVideoDownloader("video_downloader_open_dialog", info)

    fun onVideoDownloadStarted(info: VideoInfo) = trackVideoDownloader("video_downloader_start_download", info)

    private fun trackVideoDownloader(event: String, info: VideoInfo) {
        val sourceUrl = info.sourceUrl
        val sourceHost = if (sourceUrl != null) Uri.parse(sourceUrl).host ?: "" else ""
        appTracking.sendCustom(event, mapOf("source_host" to sourceHost, "source_url" to (sourceUrl ?: ""), "video_url" to info.url, "source" to "video_player"))
    }

    fun onRecommendationClick(tabId: Int?, recommendation: com.common.videofinder.VideoRecommendation, onPlay: (VideoInfo) -> Unit) {
        tabId?.let { tabEventTracking.onCustomTabEvent(it, app.tracking.RecommendationClickEvent) }
        onPlay(VideoInfo(recommendation.url, thumbnailUrl = recommendation.imageUrl, title = recommendation.title))
    }

    // ---- misc2: added for the news tab's feed dialog (app.feed.ui.BrowserScreens.RssFeedScreen,
    // which records one visit per opened link): the link enters the page history (a history row
    // with the link as its title, visited now), off the main thread; the cached first history page
    // is dropped so the next read sees it. None while the Settings History switch is off, as a tab's page.
    suspend fun recordVisit(url: String) {
        if (!rawAppPrefs.historyEnabled.value) return
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            val dao = historyRepository.historyDao
            val entry = app.db.entity.HistoryEntry(0, url, url, Uri.parse(url).host, null, java.util.Date())
            connection.ConnectionInitializer.performBlocking(dao.database, false, true, app.database.HistoryDaoAction(dao, entry, 1))
            historyRepository.cachedHistory = null
        }
    }
}
