/*
 * Decides whether a web-based ad player may be shown on the Home or Browser place, and manages one
 * PlayerWebView from creation to teardown. initialize builds the ad URL from remote config and
 * device checks, creates the player and starts loading it; the player's listener then reports back
 * through onInitResult, which sets the init flows and calls initCallback. Most other methods
 * return early while no player exists, so they only take effect after initialize has created one.
 * cleanupClosedPlayer resets every flag and flow to its starting value, which lets initialize run
 * again. UI state is exposed as MutableStateFlows that the helper writes and callers observe.
 */
package ads.whale

import analytics.AnalyticsTracker
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.webkit.WebViewFeature
import app.ads2.ServerApi
import app.billing.BillingManager
import app.config.Feature
import app.config.RemoteConfigRepository
import androidx.compose.ui.focus.FocusRequester
import com.common.components.ads.whale.WhaleConfig
import com.common.components.ads.whale.WhaleTesterDevice
import com.common.components.vpn.TunnelServer
import com.mivodex.zeus.App
import com.google.android.gms.internal.play_billing.o1_2
import flags.BuildFlags
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import bn.JsonSerializer
import prefs.AppPrefs
import textinput.SwitchFunction
import app.core.Logger2 as Logger
import app.core2.WebUtils
import analytics.AppStartTracker

class WhaleAdHelper(
    app: App,
    private val billing: BillingManager,
    private val firebaseRemoteConfigUtil: RemoteConfigRepository,
    private val serverApi: ServerApi,
    private val rawAppPrefs: AppPrefs,
    private val initCallback: SwitchFunction
)  {
    /**
     * Null until initialize creates it and again after cleanupClosedPlayer; this is the guard that
     * makes most methods no-ops before initialization.
     */
    private var player: PlayerWebView? = null
    /**
     * Set false here only by cleanupClosedPlayer; enterFullscreen and onDismissRequest do nothing
     * while it is false, so code that attaches the view must set it to true.
     */
    var webViewAttached = false
    /**
     * Guards re-entry into the suspending initialize; reset on a URL failure and by
     * cleanupClosedPlayer.
     */
    private var initializing = false
    /**
     * True while the player is fullscreen; exitFullscreen acts only when it is true, so it works
     * as the toggle guard.
     */
    val adState = MutableStateFlow(false)
    private val floatingAdVisibleFlow = MutableStateFlow(false)
    val floatingAdVisible = floatingAdVisibleFlow
    val playerClosingFlow = MutableStateFlow(false)
    /**
     * With replay = 0, an emission made while no collector is active is dropped.
     */
    private val eventChannel = MutableSharedFlow<Unit>(replay = 0)
    val eventFlow = eventChannel
    /**
     * Captured once at construction; newUserAdFreeTimeOk measures the ad-free window from this
     * value.
     */
    val installTimeMs = WebUtils.getInstallTimeMs(app)
    private val playerHiddenFlow = MutableStateFlow(true)
    val playerHidden = playerHiddenFlow
    private val initCompletedFlow = MutableStateFlow(false)
    val initCompleted = initCompletedFlow
    /**
     * Runs on Default; cleanupClosedPlayer uses it to hop to Main for destroy.
     */
    internal val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds the final URL with its rebuilt query once initialize succeeds; stays Uri.EMPTY until
     * then.
     */
    val urlFlow = MutableStateFlow(Uri.EMPTY)
    /**
     * Moves None -> Initializing -> Initialized or InitError; cleanupClosedPlayer returns it to
     * None.
     */
    private val initStateFlow = MutableStateFlow(InitState.None)
    val initState = initStateFlow

    private val placeFlow = MutableStateFlow(Place.Home)
    val place = placeFlow

    private val audioModeFlow = MutableStateFlow(VolumeState.Unmuted)
    val audioMode = audioModeFlow

    private val fullscreenFlag = MutableStateFlow(false)
    val fullscreenFlagFlow = fullscreenFlag

    /**
     * Stored by enterFullscreen even when it then returns because the view is detached.
     */
    private var fullscreenCallback: FocusRequester? = null
    /**
     * fullscreenTimeoutJob and fullscreenTimeoutRef are cleared together by
     * cancelFullscreenTimeout.
     */
    var fullscreenTimeoutJob: Job? = null
    val fullscreenTimeoutRef = MutableStateFlow<Job?>(null)
    private var maxRetries = 10
    private var startTimeMs = System.currentTimeMillis()
    private var enabled = true
    val playerCallback: () -> Unit = {}
    val available = true
    private val lock = Any()
    /**
     * Null until isTesterDevice first runs. newUserAdFreeTimeOk reads this field directly, which
     * works in canShowAd because isTesterDevice is called first there.
     */
    private var testerDeviceCache: Boolean? = null

    private val json = lazy { JsonSerializer() }

    /**
     * Hard checks run in order and the first failure returns false: proxy active, no
     * DOCUMENT_START_SCRIPT, billing connected, bad URL, missing config, new-user window. The
     * place then decides: Browser needs its flag plus the click and day thresholds, while Home
     * needs its flag plus the frequency cap. A tester device never blocks on its own.
     */
    fun canShowAd(place: Place): Boolean {
        if (TunnelServer.PROXY_ACTIVE) {
            Logger.w("WhaleAdHelper") { "canShowAd ($place): VPN enabled" }
            return false
        }
        if (!WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            Logger.w("WhaleAdHelper") { "canShowAd ($place): DOCUMENT_START_SCRIPT not supported" }
            return false
        }
        if (billing.observeConnected().value) {
            Logger.w("WhaleAdHelper") { "canShowAd ($place): User is pro, ads are disabled" }
            return false
        }
        val url = firebaseRemoteConfigUtil.firebaseConfig.getString("whale_url")
        // Any URL starting with "http" passes, https included; an empty string fails either way.
        if (url.isEmpty() || !url.startsWith("http")) {
            Logger.e("WhaleAdHelper") { "canShowAd ($place): invalid url: $url" }
            return false
        }
        val isTesterDevice = isTesterDevice()
        if (isTesterDevice) {
            Logger.w("WhaleAdHelper") { "canShowAd ($place): tester device" }
        }

        val eventsData = AppStartTracker.get().snapshot()
        val trustScoreParams = o1_2.A()
        // Example: minClicks 3 and minDays 2 with 5 clicks on 1 day gives false, so Browser
        // returns false whatever its flag says. A tester device always makes this false.
        val isInterstitialCapped = eventsData.clickCount >= trustScoreParams.minClicks &&
            eventsData.appStartDifferentDaysCount >= trustScoreParams.minDays && !isTesterDevice
        val homeEnabled = firebaseRemoteConfigUtil.getBoolean(Feature.WHALE_SHOW_IN_HOME)
        val browserEnabled = firebaseRemoteConfigUtil.getBoolean(Feature.WHALE_SHOW_IN_BROWSER)
        val config = getWhaleConfig()
        if (config == null) {
            Logger.w("WhaleAdHelper") { "canShowAd ($place): config is null" }
            return false
        }
        val newUserAdFreeTimeOk = newUserAdFreeTimeOk(config)
        if (!newUserAdFreeTimeOk) {
            Logger.w("WhaleAdHelper") { "canShowAd ($place): new user ad free time is active" }
            return false
        }
        val freqCapOk = run {
            val freqCapSec = config.showNextAdAfterSec
            val now = System.currentTimeMillis()
            val lastShown = rawAppPrefs.j(AppPrefs.WHALE_LAST_SHOWN_AT)
            // Negative seconds become 0, so the cap always passes. Example: 300 s gives 300000 ms;
            // if the WHALE_LAST_SHOWN_AT value is 200000 ms old, 200000 < 300000 and the cap
            // fails.
            val freqCapMs = (if (freqCapSec < 0) 0 else freqCapSec) * 1000L
            val diffMs = now - lastShown
            val freqCapOk = diffMs >= freqCapMs
            Logger.d("WhaleAdHelper") {
                "frequency cap ok: $freqCapOk, lastDiffMs=$diffMs, freqCapMs=$freqCapMs"
            }
            // Logged only for Home because Browser ignores the cap.
            if (place == Place.Home && !freqCapOk) {
                Logger.w("WhaleAdHelper") { "canShowAd ($place): freqCap not ok" }
            }
            freqCapOk
        }
        // The when has no else branch, so it compiles only while every Place case is listed;
        // adding a Place requires a branch here.
        val result = when (place) {
            Place.Browser -> browserEnabled && isInterstitialCapped
            Place.Home -> homeEnabled && freqCapOk
        }
        Logger.d("WhaleAdHelper") { "canShowAd ($place): -> $result" }
        return result
    }

    /**
     * Example: 3600 s gives 3600000 ms; an install 30 minutes old gives 1800000 < 3600000, so the
     * result is false. A non-positive value or a cached tester device turns the window off.
     */
    private fun newUserAdFreeTimeOk(config: WhaleConfig): Boolean {
        val newUserAdFreeTimeSec = config.newUserAdFreeTimeSec
        if (newUserAdFreeTimeSec <= 0) {
            Logger.w("WhaleAdHelper") { "newUserAdFreeTimeOk: newUserAdFreeTimeSec == $newUserAdFreeTimeSec" }
            return true
        }
        if (testerDeviceCache == true) {
            Logger.w("WhaleAdHelper") { "newUserAdFreeTimeOk: isTesterDevice -> no ad free time" }
            return true
        }
        val nowMs = System.currentTimeMillis()
        val adFreeTimeMs = newUserAdFreeTimeSec * 1000L
        val installDiffMs = nowMs - installTimeMs
        val adFreeTimeOk = installDiffMs >= adFreeTimeMs
        Logger.d("WhaleAdHelper") {
            "new user ad free time ok: $adFreeTimeOk, installDiffMs=$installDiffMs, adFreeTimeMs=$adFreeTimeMs"
        }
        return adFreeTimeOk
    }

    /**
     * Disallowing also cancels any pending fullscreen timeout; allowing does not start one.
     */
    fun setFloatingAdAllowed(allowed: Boolean) {
        if (!allowed) cancelFullscreenTimeout("canShowFloatingAd")
        floatingAdVisibleFlow.value = allowed
    }

    /**
     * With no job this only clears both references; trigger is used only in the log.
     */
    fun cancelFullscreenTimeout(trigger: String) {
        Logger.d("WhaleAdHelper") { "cancelFullscreenTimeout ($trigger)" }
        fullscreenTimeoutJob?.cancel()
        fullscreenTimeoutJob = null
        fullscreenTimeoutRef.value = null
    }

    /**
     * Parses the tester list once per instance and caches the answer, false included, so later
     * remote config changes are not seen. A parse error or null JSON gives an empty list, meaning
     * not a tester. Manufacturer and model must both match, ignoring case.
     */
    private fun isTesterDevice(): Boolean {
        testerDeviceCache?.let { return it }
        val testDevices: List<WhaleTesterDevice> = try {
            val testDevicesJson = firebaseRemoteConfigUtil.firebaseConfig.getString("whale_tester_devices")
            val jsonParser = json.value
            (jsonParser.fromJson(Array<WhaleTesterDevice>::class.java, testDevicesJson) as Array<WhaleTesterDevice>?)?.toList() ?: emptyList()
        } catch (e: Exception) {
            Logger.e("WhaleAdHelper", e) { "getWhaleTesterDevices" }
            emptyList()
        }
        val manufacturer = Build.MANUFACTURER.lowercase()
        val model = Build.MODEL.lowercase()
        val testerDevice = testDevices.firstOrNull {
            it.manufacturer.lowercase() == manufacturer && it.model.lowercase() == model
        }
        if (testerDevice != null) {
            Logger.w("WhaleAdHelper") { "$testerDevice -> is tester device" }
            testerDeviceCache = true
            return true
        }
        testerDeviceCache = false
        return false
    }

    /**
     * Clearing the listener first stops a late init result from reaching onInitResult. The local
     * player stays referenced after the field is nulled, so destroy still runs. It runs on Main
     * because WebView methods must be called from the UI thread.
     */
    fun cleanupClosedPlayer() {
        val player = player ?: return
        Logger.w("WhaleAdHelper") { "cleanupClosedPlayer" }
        player.setListener(null)
        adState.value = false
        webViewAttached = false
        this.player = null
        initCompletedFlow.value = false
        cancelFullscreenTimeout("cleanupClosedPlayer")
        initializing = false
        initStateFlow.value = InitState.None
        playerHiddenFlow.value = true
        setClosed(CloseReason.Closed)

        scope.launch(Dispatchers.Main) {
            player.destroy()
        }
    }

    /**
     * Always reports Home as the place, whatever placeFlow holds.
     */
    fun onCloseButtonClick() {
        AnalyticsTracker.getInstance().sendCustom(
            key = "whale_player_event",
            params = mapOf(
                "key" to "CLOSE_BUTTON_CLICK",
                "place" to Place.Home.trackingName()
            )
        )
        hidePlayer()
    }

    /**
     * Writes fullscreenFlag under lock. Called from cleanupClosedPlayer and from a failed
     * onInitResult.
     */
    fun setClosed(reason: CloseReason) {
        synchronized(lock) {
            fullscreenFlag.value = false
        }
    }

    /**
     * adState and the analytics event are set before the player null check. The fullscreen call
     * then depends on the player's mode.
     */
    fun enterFullscreen(trigger: String, callback: FocusRequester) {
        fullscreenCallback = callback
        Logger.w("WhaleAdHelper") { "enterFullscreen $trigger" }
        if (!webViewAttached) {
            Logger.w("WhaleAdHelper") { "enterFullscreen skipped, webview detached" }
            return
        }
        cancelFullscreenTimeout("enterFullscreen")
        adState.value = true
        AnalyticsTracker.getInstance().sendCustom(
            key = "whale_player_event",
            params = mapOf(
                "key" to "ENTER_FULLSCREEN",
                "place" to place.value.trackingName(),
                "trigger" to trigger
            )
        )
        val player = player ?: return
        // Branches on the ordinal of player.mode: 0 calls requestFullscreen(34), 1 launches
        // showFullscreen in the player's scope, and any other ordinal throws.
        when (player.mode.ordinal) {
            0 -> player.requestFullscreen(34)
            1 -> player.scope.launch { player.showFullscreen() }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Clears adState even when the player is null, then undoes fullscreen using the same ordinal
     * split as enterFullscreen.
     */
    fun exitFullscreen() {
        if (adState.value) {
            adState.value = false
            val player = player ?: return
            when (player.mode.ordinal) {
                0 -> player.scope.launch { player.restoreLayout() }
                1 -> player.scope.launch { player.exitFullscreen() }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Reads and parses whale_config on every call without caching. A parse error gives null, which
     * callers treat as ads disabled.
     */
    private fun getWhaleConfig(): WhaleConfig? =
        try {
            val configJson = firebaseRemoteConfigUtil.firebaseConfig.getString("whale_config")
            json.value.fromJson(WhaleConfig::class.java, configJson) as WhaleConfig?
        } catch (e: Exception) {
            Logger.e("WhaleAdHelper", e) { "getHomeConfig" }
            null
        }

    /**
     * Does nothing when already hidden; otherwise cancels any fullscreen timeout before hiding.
     */
    fun hidePlayer() {
        if (playerHiddenFlow.value) {
            Logger.d("WhaleAdHelper") { "hide player (already hidden)" }
            return
        }
        Logger.d("WhaleAdHelper") { "hide player" }
        cancelFullscreenTimeout("hide")
        playerHiddenFlow.value = true
    }

    /**
     * Runs only on TV devices. It waits for scriptsReady and fetchAndActivate before reading any
     * config, so the checks below see the fetched values. Every failure path calls
     * initCallback(false).
     */
    suspend fun initialize(context: Context) {
        if (player != null) return
        if (initializing) {
            Logger.w("WhaleAdHelper") { "initialize: already initializing" }
            return
        }
        if (!WebUtils.isTelevision(context)) {
            Logger.d("WhaleAdHelper") { "skip: not android tv" }
            initCallback.invoke(false)
            return
        }
        initializing = true
        initStateFlow.value = InitState.Initializing
        serverApi.scriptsReady.await()
        firebaseRemoteConfigUtil.fetchAndActivate()

        val isTesterDevice = isTesterDevice()
        if (isTesterDevice) {
            Logger.w("WhaleAdHelper") { "tester device" }
        }
        val eventsData = AppStartTracker.get().snapshot()
        val trustScoreParams = o1_2.A()
        val trustedUser = eventsData.clickCount >= trustScoreParams.minClicks &&
            eventsData.appStartDifferentDaysCount >= trustScoreParams.minDays && !isTesterDevice
        val homeEnabled = firebaseRemoteConfigUtil.getBoolean(Feature.WHALE_SHOW_IN_HOME)
        val browserEnabled = firebaseRemoteConfigUtil.getBoolean(Feature.WHALE_SHOW_IN_BROWSER)
        val url = firebaseRemoteConfigUtil.firebaseConfig.getString("whale_url")
        // The URL is null when it is invalid, when both places are disabled or when the config is
        // missing.
        val whaleUrl: String? = if (url.isEmpty() || !url.startsWith("http")) {
            Logger.w("WhaleAdHelper") { "invalid url: $url" }
            null
        } else if (!homeEnabled && !browserEnabled) {
            Logger.w("WhaleAdHelper") { "getWhaleUrl: all ad places are disabled" }
            null
        } else if (getWhaleConfig() != null) {
            val uri = Uri.parse(url)
            // Each name maps to all its values, so repeated parameters survive. Existing keys keep
            // their order and new keys are appended. Example: a=1&tu=false&sm=1 on an untrusted
            // tester becomes a=1&td=true&fsTimeout=5.
            val query = uri.queryParameterNames
                .associateWith<String, List<String>> { name -> uri.getQueryParameters(name) }
                .toMutableMap()
            // Flags for the ad page: trusted user, tester device and test id
            if (trustedUser) {
                query["tu"] = listOf("true")
            } else {
                query.remove("tu")
            }
            if (isTesterDevice) {
                query.remove("sm")
                query["td"] = listOf("true")
                query["fsTimeout"] = listOf("5")
            }
            if (BuildFlags.TEST_MODE) {
                Logger.w("WhaleAdHelper") { "using test id" }
                query["cpId"] = listOf("1111")
            }
            // clearQuery keeps the scheme, host, path and fragment; appendQueryParameter encodes
            // each value.
            val builder = uri.buildUpon().clearQuery()
            for ((key, values) in query) {
                for (value in values) {
                    builder.appendQueryParameter(key, value)
                }
            }
            val builtUrl = builder.build().let { it.toString() }
            Logger.d("WhaleAdHelper") { "URL : $builtUrl" }
            builtUrl
        } else {
            Logger.w("WhaleAdHelper") { "config is null" }
            null
        }
        // Resets initializing so a later initialize call can try again.
        if (whaleUrl == null) {
            initializing = false
            initStateFlow.value = InitState.InitError
            initCallback.invoke(false)
            return
        }

        val applicationContext = context.applicationContext
        // Built on the application context so the long-lived player is not tied to the lifetime of
        // the passed context. Its listener sends results to onInitResult.
        this.player = PlayerWebView(applicationContext).also { created ->
            created.setListener { result -> onInitResult(result) }
        }
        urlFlow.value = Uri.parse(whaleUrl)
        val player = this.player ?: return
        // Back-reference the player uses to reach this helper.
        player.adHelper = this
        if (!WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            // Skipped is not Success, so onInitResult records InitError and reports false.
            onInitResult(InitResult.Skipped)
            return
        }
        // loadAd runs on IO inside the player's own scope.
        player.scope.launch(Dispatchers.IO) {
            player.loadAd(whaleUrl)
        }
    }

    /**
     * Start and resume mean visible; pause, stop and destroy mean hidden; other events are
     * ignored. The player is told only when the stored visibility for that place changes, so START
     * followed by RESUME sends one call.
     */
    fun onLifecycleEvent(event: Lifecycle.Event, place: Place) {
        val player = player ?: return
        val placeVisibility = player.placeVisibility
        val visible = when (event) {
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> true
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> false
            else -> return
        }
        if (placeVisibility[place] != visible) {
            placeVisibility[place] = visible
            player.scope.launch { player.setPlaceVisible(place, visible) }
        }
    }

    /**
     * Returns false when detached. Back navigation inside the page wins first. Otherwise it
     * suspends until the page's window.onDismissRequest answers; only the strings "true" and
     * "false" parse, and any other result, such as "null", counts as false.
     */
    suspend fun onDismissRequest(): Boolean {
        if (!webViewAttached) return false
        if (player?.canGoBack() == true) {
            Logger.d("WhaleAdHelper") { "onDismissRequest: canGoBack -> goBack" }
            player?.goBack()
            return true
        }
        val view = player
        val handled: Boolean? = if (view == null) {
            null
        } else {
            suspendCoroutine { continuation ->
                view.evaluateJavascript("window.onDismissRequest();") { value ->
                    continuation.resume(value?.toBooleanStrictOrNull())
                }
            }
        }
        Logger.d("WhaleAdHelper") { "onDismissRequest: handled: $handled" }
        return handled ?: false
    }

    /**
     * Skips duplicates and informs the player before it updates the flow.
     */
    fun setCurrentPlace(place: Place) {
        if (placeFlow.value == place) return
        Logger.d("WhaleAdHelper") { "setCurrentPlace: $place" }
        player?.setCurrentPlace(place)
        placeFlow.value = place
    }

    /**
     * A success latches, and later results are ignored. A failure does not latch, so a later
     * success can still complete init. Example: Skipped sets InitError, calls setClosed and
     * invokes initCallback(false).
     */
    fun onInitResult(result: InitResult) {
        if (initCompletedFlow.value) return
        val success = result == InitResult.Success
        initCompletedFlow.value = success
        initStateFlow.value = if (success) InitState.Initialized else InitState.InitError
        if (!success) setClosed(CloseReason.Error)
        initCallback.invoke(success)
    }

    /**
     * Unconditional; it does not check that a player exists.
     */
    fun showPlayer() {
        playerHiddenFlow.value = false
    }

}
