/*
 * Process-wide application object that builds the service container, wires singletons and SDKs at
 * start, and reacts to memory pressure and to two lifecycle callbacks, b and k, that act as a
 * pair. onCreate assigns appGraph before anything in it reads the app module, then registers
 * listeners, starts Firebase and launches startup coroutines. k stops network listening, records
 * the visible screen's time, saves that screen's name as pendingScreen and sets paused. b restarts
 * listening, sends app_on_resume only after an earlier k, and re-tracks pendingScreen. The two
 * share state through ConnectivityStatus, the event bridge's isActive flag and the screen tracker.
 */
package com.mivodex.zeus

import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.f_2
import androidx.lifecycle.k0_2
import com.garralia.remote.events.TvEvent
import com.common.services.RemoteServerService
import com.google.android.gms.internal.measurement.x0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import appstate.AppComponents
import analytics.AppStartTracker
import app.connectivity.AvailabilityStatus
import app.connectivity.ConnectivityListener
import app.connectivity.ConnectivityStatus
import app.connectivity.getConnectionStatus
import app.di.ServiceContainer
import downloads.getInstance
import firebase.FirebaseInit
import flush.FlushTask
import app.actions2.MainHandler
import app.core.Logger2
import main.StartupTrackingTask
import app.main.getAppModule
import memory.MemoryUsage
import app.relay.EventBridge
import remoteconfig.ConfigComponent
import sessions.SessionTask
import startup.StartupTask
import analytics.LowMemoryParams
import analytics.OnLowMemoryEvent
import analytics.OnTrimMemoryEvent
import analytics.ScreenViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.common.components.vpn.TunnelServer
import com.common.services.RemoteServerHooksProvider
import appstate.AppDependencies
import appstate.AssetsConfig
import useragent.UserAgentConfig

/**
 * Application class that holds the global application graph and initializes essential singletons.
 */
class App : Application(), DefaultLifecycleObserver, f_2, RemoteServerHooksProvider {

    /**
     * Time in ms of the last reported trim. Starting at 0 lets the first onTrimMemory call
     * through.
     */
    var lastTrimTime: Long = 0

    /**
     * SupervisorJob keeps a failure in one launched startup task from cancelling the others in
     * this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** What RemoteServerService takes from the app; built from the app graph on first use. */
    override val appDependencies: AppDependencies by lazy {
        // The lazy delegate runs this once, on first read, and every later read returns the same
        // AppDependencies.
        AppDependencies(getAppModule().cache, getAppModule().repository, getAppModule().analytics, AssetsConfig())
    }

    /**
     * Set in the constructor, before onCreate runs, so App.instance can be read as soon as the
     * Application object exists. Reading it earlier throws, because it is lateinit.
     */
    init { instance = this }

    companion object {
        lateinit var instance: App

        @JvmField
        var appGraph: ServiceContainer? = null

        @JvmField
        var paused: Boolean = false
    }

    override fun onCreate() {
        Logger2.d("BrowserApp", "onCreate: ", null)
        super<Application>.onCreate()

        // These user-agent values are set before the service container is created, so code that
        // runs during its construction already sees them.
        UserAgentConfig.suffix = " ZIB/127-10.4.7"
        UserAgentConfig.versionCode = 127
        UserAgentConfig.packageName = "com.mivodex.zeus"
        UserAgentConfig.debug = false

        appGraph = ServiceContainer(this)
        // The store is initialized before the same cache is handed to TunnelServer.
        getAppModule().cache.store.init()
        TunnelServer.getInstance().initialize(this, getAppModule().cache)

        // Double-checked creation: the outer check skips locking once the bridge exists, and the
        // inner check stops two threads from each creating one.
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }
        val eventBridge = EventBridge.instance!!
        val trackingManager = AppComponents(
            this,
            scope,
            getAppModule().cache,
            getAppModule().adBlocker.value,
            getAppModule().settings,
        )
        val listeners = eventBridge.listeners
        // The contains check keeps the tracking manager from being registered twice on the shared
        // bridge.
        if (!listeners.contains(trackingManager)) {
            listeners.add(trackingManager)
        }

        k0_2.R.O.a(this)

        // Any exception in Firebase setup is recorded to Crashlytics, and startup carries on
        // without it.
        try {
            FirebaseInit.initialize(this)
            val measurement = FirebaseAnalytics.getInstance(this).a
            measurement.b(x0_2(measurement, true, 1))
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

            (FirebaseInit.getDefault().getComponent(ConfigComponent::class.java) as ConfigComponent).refresh()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Two StartupTask coroutines, one on the IO dispatcher and one on Main. Because of the
        // supervisor scope, one failing does not cancel the other.
        scope.launch(Dispatchers.IO, block = StartupTask(2, 1, null))
        scope.launch(Dispatchers.Main, block = StartupTask(2, 2, null))
        // Posted to the main handler, so initialization runs after onCreate has returned.
        MainHandler.handler.post { MainHandler.initialize(applicationContext) }

        setupVideoDownloadManager()

        val appTracking = getAppModule().analytics
        val rawAppPrefs = getAppModule().cache
        // The pro state, read from the stored purchase.
        val enabled = getAppModule().repository.observeConnected().value
        // Launched on the analytics scope, with a fresh empty Ref for the task to fill.
        appTracking.scope.launch(
            block = StartupTrackingTask(this, rawAppPrefs, appTracking, enabled, Ref.ObjectRef<Any?>(), null)
        )
    }

    override fun h(owner: LifecycleOwner) {}
    override fun r(owner: LifecycleOwner) {}
    override fun u(owner: LifecycleOwner) {}
    override fun v(owner: LifecycleOwner) {}

    private fun setupVideoDownloadManager() {
        // Fills fields on the shared download manager instance. It is called once, from onCreate.
        val manager = getInstance()
        manager.videosRepository = getAppModule().videosRepository.value
        manager.appTracking = getAppModule().analytics
    }

    /**
     * Collects open tab count, current screen and total/used RAM in megabytes.
     * RAM values are -1 if the query fails.
     */
    fun memorySnapshot(trimLevel: Int): LowMemoryParams {
        // Example: totalMem 4,294,967,296 bytes gives 4096 MB, and availMem 1,073,741,824 gives
        // 1024, so usedMb is 3072. Integer division drops any partial megabyte.
        val usage = try {
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)
            val totalMb = mi.totalMem / (1024 * 1024)
            val usedMb = totalMb - (mi.availMem / (1024 * 1024))
            MemoryUsage(totalMb, usedMb)
        } catch (e: Exception) {
            MemoryUsage(-1L, -1L)
        }
        val tabCount = getAppModule().player.toTabInfoList().size
        // With no current screen, the event gets an empty screen name.
        val currentScreen = getAppModule().analytics.screenTracker.currentScreen
        return LowMemoryParams(
            tabCount,
            currentScreen?.name ?: "",
            usage.totalMb,
            usage.usedMb,
            trimLevel,
        )
    }

    override fun onTerminate() {
        Logger2.d("BrowserApp", "onTerminate: ", null)
        // The Intent is built before super.onTerminate, and the remote server service is stopped
        // after it. Android calls onTerminate only in emulated process environments.
        val i = Intent(this, RemoteServerService::class.java)
        super.onTerminate()
        stopService(i)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Logger2.e("BrowserApp", "onLowMemory: ", null)
        // Low-memory reports use trim level 0 in the snapshot.
        getAppModule().analytics.trackEvent(OnLowMemoryEvent(memorySnapshot(0)))
    }

    override fun onTrimMemory(level: Int) {
        val now = System.currentTimeMillis()
        // Report at most once every ten minutes
        if (lastTrimTime > now - 600_000) {
            return
        }
        lastTrimTime = now
        getAppModule().analytics.trackEvent(OnTrimMemoryEvent(memorySnapshot(level)))
        super.onTrimMemory(level)
    }

    override fun b(owner: LifecycleOwner) {
        // ConnectivityStatus.connected marks that a callback is registered, so repeated b calls
        // register only once until k clears it.
        if (!ConnectivityStatus.connected) {
            ConnectivityStatus.connected = true
            try {
                val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                manager.registerNetworkCallback(
                    NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                    ConnectivityListener(manager).also { ConnectivityStatus.listener = it },
                )
                // The current state is read right away instead of waiting for the first callback.
                ConnectivityStatus.updateState(getConnectionStatus(manager))
            } catch (e: Exception) {
                Logger2.e("ConnectivityStatus", "startListening: " + e.message, null)
            }
        }

        val eventBridge = getAppModule().eventBridge.value
        eventBridge.isActive = true
        // Tells listeners that the app is active, along with the bridge's current screen.
        eventBridge.send(TvEvent.AppState(true, eventBridge.currentScreen.value), null)

        if (paused) {
            getAppModule().analytics.sendCustom("app_on_resume")
        }
        val appTracking = getAppModule().analytics
        val session = AppStartTracker.get()
        session.resume()
        // Records the resume time on the session after resuming it.
        session.resumedAt = System.currentTimeMillis()
        // Resume timing of the screen that was visible when the app went to background
        val screenTracker = appTracking.screenTracker
        val pendingScreen = screenTracker.pendingScreen
        // pendingScreen is set by k. It is tracked once and then cleared, so a second b does not
        // start the same screen again.
        if (pendingScreen != null) {
            screenTracker.trackScreen(pendingScreen)
            screenTracker.pendingScreen = null
        }
        getAppModule().ads.value.loadHomeBanner()
    }

    override fun k(owner: LifecycleOwner) {
        // Cleared before the try, so the next b registers again even if unregistering fails.
        ConnectivityStatus.connected = false
        try {
            val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val callback = ConnectivityStatus.listener
            if (callback != null) {
                manager.unregisterNetworkCallback(callback)
            }
            ConnectivityStatus.listener = null
            // While nothing is listening, the state is reported as Unknown instead of the last
            // known one.
            ConnectivityStatus.updateState(AvailabilityStatus.Unknown)
        } catch (e: Exception) {
            Logger2.e("ConnectivityStatus", "stopListening: " + e.message, null)
        }

        getAppModule().analytics.sendCustom("app_on_pause")

        // Set after app_on_pause is sent; b reads it.
        paused = true

        val appTracking = getAppModule().analytics
        try {
            val session = AppStartTracker.get()
            session.scope.launch(block = SessionTask(session, null, 12))
            val tabContext = appTracking.screenTracker
            val current = tabContext.currentScreen
            // Saved by name so that b can resume the same screen. If no screen is current, this
            // becomes null.
            tabContext.pendingScreen = current?.name
            current?.let { info ->
                val now = System.currentTimeMillis()
                // Whole seconds. Example: entering 9,500 ms earlier gives 9, which is sent.
                // Entering 1,900 ms earlier gives 1, which is below 2 and skipped.
                val duration = (now - info.enteredAt) / 1000
                val minDuration = 2L

                if (duration >= minDuration) {
                    Logger2.i("ScreenTimeTracking",
                        "Screen ${info.name} viewed for $duration seconds")

                    tabContext.onScreenViewed.invoke(
                        ScreenViewEvent(info.name, duration.toInt(), info.enteredAt)
                    )
                } else {
                    Logger2.w("ScreenTimeTracking",
                        "Screen ${info.name} duration $duration is less than minimum, skipping event", null)
                }
            }
            // Cleared so the same stretch of screen time is not reported twice.
            tabContext.currentScreen = null

            // Events are flushed only when a sender exists.
            appTracking.sender?.let {
                it.scope.launch(block = FlushTask(it, null))
            }
        } catch (e: Exception) {
            Logger2.e("AppTracking", "flushEvents: ", e)
        }

        val eventBridge = getAppModule().eventBridge.value
        eventBridge.isActive = false
        // Tells listeners that the app is inactive, mirroring the send in b.
        eventBridge.send(TvEvent.AppState(false, eventBridge.currentScreen.value), null)

        getAppModule().whitelistChecker.value.refresh()

        try {
            if (getAppModule().cache.clearIncognitoOnExit.value) {
                // needNotify is decided before incognito is switched off, because afterwards the
                // incognito tabs it checks would be gone.
                var needNotify = false
                if (getAppModule().player.incognitoEnabled.value &&
                    getAppModule().player.getTabsForMode().isNotEmpty()
                ) {
                    needNotify = true
                }
                // closeIncognitoTabs(false): incognito left, as its switch turned off does (its
                // tabs and its profile's storage go, and the other tabs show again).
                getAppModule().player.setIncognitoMode(false)
                if (needNotify) {
                    // The toast appears only when incognito was on with tabs open.
                    Toast.makeText(this, R.string.incogito_tabs_closed, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            Logger2.e("BrowserApp", "error", e)
        }
    }
}
