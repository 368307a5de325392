package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import search.SearchEngine

/**
 * The app's settings and counters, kept in one SharedPreferences file. Each value is also held in
 * a Compose state, so screens that read it follow its changes.
 */
class AppPrefs(context: Context) {
    val store = PrefStore(context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE))

    val introShown = store.boolean("intro_shown", false)
    val shortcutsAdded = store.boolean("shortcuts_added", false)
    val clearIncognitoOnExit = store.boolean("clear_incognito_on_exit", false)
    val openStartupUrl = store.boolean("open_startup_url", false)
    val startupUrl = store.string("startup_url", null)
    /** Above 0 when settings of an older version were carried over. */
    val legacyPrefs = store.int("legacy_prefs", 0)
    val adblocker = store.boolean("adblocker", true)
    val videoFinder = store.boolean("video_finder", true)
    val fullscreenHelper = store.boolean("fullscreen_helper", true)
    val cookieBannerBlocker = store.boolean("cookie_banner_blocker", true)
    val appLock = store.boolean("app_lock", false)
    /** Searches are kept as saved queries (the suggestions list's history switch). */
    val saveSearchHistory = store.boolean("save_search_history", true)
    /** Pages visited enter the history, and videos opened from pages the video history (the Settings History switch). */
    val historyEnabled = store.boolean("history_enabled", true)
    /** The video finder may open its found-videos dialog on its own. */
    val videoFoundPopup = store.boolean("video_found_popup", true)
    /** The web view player's panel shows video recommendations (BrowserCoroutineTask kind 17, VideoControlsKt). */
    val videoRecommendations = store.boolean("video_recommendations_enabled", true)
    /** Pages are laid out at their desktop width. */
    val desktopMode = store.boolean("desktop_mode", false)
    val enterFullscreenCount = store.int("enter_fullscreen_count", 0)
    val crashCount = store.int("crash_count", 0)
    val searchEngine = store.enum("search_engine", SearchEngine.Default)
    /** The feedback message typed so far (app.feedback.saveFeedbackDraft). */
    val feedbackDraft = store.string("feedback_draft", null)
    /** How far the player's seek buttons move (SeekLambda). */
    @JvmField val seekSettings = store.enum("seek_settings", app.exoplayer.SeekSettings.S10)
    val appearance = Appearance(store)
    val stats = Stats(store)
    /** How many times the app has started: the start-up tracking's count ([Stats.launchCount]). */
    val appStartCount get() = stats.launches

    fun getDarkTheme(): Boolean = appearance.darkMode
    fun getLightTheme(): Boolean = appearance.lightModePref.value

    class Appearance(store: PrefStore) {
        val lightModePref = store.boolean("light_mode", false)
        val darkModePref = store.boolean("dark_mode", false)
        val darkMode: Boolean get() = darkModePref.value
    }

    class Stats(store: PrefStore) {
        val launches = store.int("launch_count", 0)
        /** How many times the app has started, counted by the start-up tracking. */
        val launchCount: i1.f1_2 get() = launches.state as i1.f1_2
        fun countLaunch() = launches.set(launches.value + 1)
    }

    /** The app lock's PIN; empty when none is set. */
    val appPin = store.string("app_pin", "")
    /** The home page a premium user chose for new tabs. */
    val homePage = store.string("home_page", null)

    /** A stored string setting by its key (the server's country code), null when unset. */
    fun p(key: String): String? = store.sharedPreferences.getString(key, null)

    /** Stores a string setting under its key. */
    fun B(key: String, value: String) = store.sharedPreferences.edit().putString(key, value).apply()

    /** A stored flag, count or time by its key (false, 0 when unset), and their setters. */
    fun h(key: String): Boolean = store.sharedPreferences.getBoolean(key, false)
    fun i(key: String): Int = store.sharedPreferences.getInt(key, 0)
    fun j(key: String): Long = store.sharedPreferences.getLong(key, 0L)
    fun y(key: String, value: Boolean) = store.sharedPreferences.edit().putBoolean(key, value).apply()
    fun z(key: String, value: Int) = store.sharedPreferences.edit().putInt(key, value).apply()
    fun A(key: String, value: Long) = store.sharedPreferences.edit().putLong(key, value).apply()

    companion object {
        /** The country code the server API looked up from the IP address. */
        const val COUNTRY_CODE = "country_code"
        /** Per-placement premium offer state: dismissed for good, last shown time, times shown. */
        const val VIDEO_PLAYER_OFFER_DISMISSED = "video_player_offer_dismissed"
        const val BROWSER_BANNER_OFFER_DISMISSED = "browser_banner_offer_dismissed"
        const val VIDEO_PLAYER_OFFER_LAST_SHOWN = "video_player_offer_last_shown"
        const val BROWSER_BANNER_OFFER_LAST_SHOWN = "browser_banner_offer_last_shown"
        const val VIDEO_PLAYER_OFFER_IMPRESSIONS = "video_player_offer_impressions"
        const val BROWSER_BANNER_OFFER_IMPRESSIONS = "browser_banner_offer_impressions"
        /** The version code the app was first installed with (the tracking's first_version_code). */
        const val FIRST_VERSION_KEY = "first_version_code"
        /** When the whale ad last showed, for its frequency cap. */
        const val WHALE_LAST_SHOWN_AT = "whale_last_shown_at"
    }

    /** The tunnel's last chosen country and custom DNS ("" when none), and its connection count. */
    val countryPref = Pref(store, "tunnel_country", "", { p, k -> p.getString(k, "") ?: "" }, { e, k, v -> e.putString(k, v) })
    val dnsPref = Pref(store, "tunnel_dns", "", { p, k -> p.getString(k, "") ?: "" }, { e, k, v -> e.putString(k, v) })
    val vpnConnectionCounter = store.int("vpn_connection_ctr", 0)
    /** The user's support ticket, sent with the tracking's start ("" when none). */
    val supportTicket = Pref(store, "support_ticket_id", "", { p, k -> p.getString(k, "") ?: "" }, { e, k, v -> e.putString(k, v) })
    val remoteConnectionCounter = store.int("remote_connection_ctr", 0)
    /** Cleared when a phone first connects to the remote-control server. */
    val remoteFlag = store.boolean("remote_flag", true)
    /** Whether recommended sites go to the TV home screen channel. */
    val tvRecommendationSettings = appprefs.AppSettings(store)
    val tvRecommendationSyncPrefs = TvRecommendationSyncPrefs(store)

    /** [N] is when the recommendations channel was last synced (0 = never); [E] stores it. */
    class TvRecommendationSyncPrefs(store: PrefStore) {
        val N = prefvalues.LongPreference(store, "tv_recommendations_last_sync", 0L).also { store.add(it) }
        fun E(timestamp: Long) = N.set(timestamp)
    }
    /** The video recommendations shown on the home screen, kept as a JSON list. */
    val imageRequester = app.core3.ImageRequester(store).also { store.add(it) }

    /** The cursor speed setting (the cursor reads it through getConfig). */
    val adBlockSettings = AdBlockSettings(store)
    /** The flags the home screen's prompt condition reads (HomePromptCondition); the prompt's close button sets premiumFlag. */
    val premiumFlag = store.boolean("premium_flag", false)
    val adsFlag = store.boolean("ads_flag", false)
    /** Lets the remote run and inject scripts in tabs outside test mode. */
    val debugMode = store.boolean("debug_mode", false)
    /** The blur setting; the browser's hidden "teststar" query flips it. */
    val blur = store.boolean("blur", false)

    /** The stored cursor speed step; an unknown stored code reads as NORMAL. */
    class AdBlockSettings(store: PrefStore) {
        val speed = store.int("cursor_speed", app.adblock.AdBlockConfig.NORMAL.code)
        fun getConfig(): app.adblock.AdBlockConfig =
            app.adblock.AdBlockConfig.entries.firstOrNull { it.code == speed.value } ?: app.adblock.AdBlockConfig.NORMAL
    }

    // Read by the browser toolbar (app.browser.ui2): whether its videos button is shown, and the
    // TV keyboard prompt, offered until dismissed or shown five times.
    val showVideosButton = store.boolean("show_videos_button", true)
    val keyboardPrompt = KeyboardPrompt(store)
    val keyboardPromptStats = KeyboardPromptStats(store)

    class KeyboardPrompt(store: PrefStore) {
        val dismissedPref = store.boolean("keyboard_prompt_dismissed", false)
        val dismissed: Boolean get() = dismissedPref.value
    }

    class KeyboardPromptStats(store: PrefStore) {
        private val shown = store.int("keyboard_prompt_shown_count", 0)
        val shownCount: i1.f1_2 get() = shown.state as i1.f1_2
        /** Counts one more showing of the prompt (the toolbar's UrlChangeEffect). */
        fun markShown() = shown.increment()
    }
}

/** Creates the preferences and reads their stored values ([init]). */
class PrefStore(val sharedPreferences: SharedPreferences) {
    private val prefs = ArrayList<Pref<*>>()

    fun boolean(key: String, default: Boolean) = register(Pref(this, key, default, { p, k -> p.getBoolean(k, default) }, { e, k, v -> e.putBoolean(k, v) }))
    fun string(key: String, default: String?) = register(Pref(this, key, default, { p, k -> p.getString(k, default) }, { e, k, v -> e.putString(k, v) }))
    fun int(key: String, default: Int) = register(IntPref(this, key, default))
    /** An enum value, stored by its name; an unknown stored name reads as [default]. */
    inline fun <reified E : Enum<E>> enum(key: String, default: E) = Pref(this, key, default,
        { p, k -> enumValues<E>().firstOrNull { it.name == p.getString(k, null) } ?: default },
        { e, k, v -> e.putString(k, v.name) }).also { add(it) }

    private fun <P : Pref<*>> register(pref: P): P = pref.also { add(it) }

    fun add(pref: Pref<*>) = synchronized(prefs) { prefs.add(pref) }

    /** Loads every preference's stored value into its state. */
    fun init() {
        synchronized(prefs) { prefs.toList() }.forEach { it.load() }
    }
}

/** One stored value: [value] reads its state, [set] writes the file and the state. */
open class Pref<T>(
    val store: PrefStore,
    val key: String,
    val default: T,
    private val read: (SharedPreferences, String) -> T,
    private val write: (SharedPreferences.Editor, String, T) -> Unit,
) {
    open val state: MutableState<T> by lazy { mutableStateOf(read(store.sharedPreferences, key)) }
    open val value: T get() = state.value

    fun get(): T = value

    open fun set(value: T) {
        store.sharedPreferences.edit().also { write(it, key, value) }.apply()
        state.value = value
    }

    open fun load() {
        state.value = read(store.sharedPreferences, key)
    }
}

class IntPref(store: PrefStore, key: String, default: Int) :
    Pref<Int>(store, key, default, { p, k -> p.getInt(k, default) }, { e, k, v -> e.putInt(k, v) }) {
    private val intState: MutableIntState by lazy { mutableIntStateOf(store.sharedPreferences.getInt(key, default)) }
    override val state: MutableIntState get() = intState
    override val value: Int get() = intState.intValue

    override fun set(value: Int) {
        store.sharedPreferences.edit().putInt(key, value).apply()
        intState.intValue = value
    }

    override fun load() {
        intState.intValue = store.sharedPreferences.getInt(key, default)
    }

    /** Adds one to the stored count. */
    fun increment() = set(value + 1)
}
