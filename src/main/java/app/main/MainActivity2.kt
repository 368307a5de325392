/*
 * Main activity that links the app view model to the window: back-key handling with a long-press
 * timer, cursor key routing, theme and orientation at creation, deep-link intents, and binding
 * RemoteServerService on TV devices. onCreate must assign viewModel before anything calls
 * requireViewModel, and the startup consent check and the view-model collector run in
 * viewModelScope. Listeners are attached to the view model only between onResume and onPause. The
 * service is bound in onStart and unbound in onStop. Window focus changes go to the remote-events
 * bridge and the cursor controller.
 */
package app.main

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.core.Logger2
import app.core2.IntroScreenLoader
import app.core2.WebUtils
import app.deeplink.DeepLinkHelper
import app.nav.GenericExternalLink
import app.nav.OpenUrl
import app.nav.OpenVideoPlayer
import app.nav.Search
import app.tracking.UserConsentChecker
import com.common.services.RemoteServerService
import com.mivodex.zeus.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import debug.TestSettings
import effects.ViewModelCollector
import focus.InputSource
import focus.NavigationMode
import i1.f1_2
import i1.i1_2
import kotlinx.coroutines.launch
import observers.ScreenLifecycleObserver

abstract class MainActivity2 : l5.s_2() {

    /**
     * Non-back keys, and back while the cursor is in SCROLL mode, go first to the cursor
     * controller when the window has focus. Otherwise they fall through to the normal dispatch.
     * Every other back event is consumed here and turned into a short or long press.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK ||
            (requireViewModel().cursorController.inputMode.secondary as i1_2).value == NavigationMode.SCROLL
        ) {
            if (hasWindowFocus() && requireViewModel().cursorController.onKeyEvent(event)) {
                return true
            } else {
                Logger2.debug(TAG, "dispatchKeyEvent: " + event.getAction(), null)
                return super.dispatchKeyEvent(event)
            }
        }

        when (event.getAction()) {
            KeyEvent.ACTION_DOWN -> {
                // Auto-repeated ACTION_DOWN events arrive while the key is still held, so the flag
                // makes sure only the first one resets state and starts the timer.
                if (!backKeyHeld) {
                    backKeyHeld = true
                    longPressFired = false
                    backKeyConsumed = false
                    mainHandler.removeCallbacks(longPressRunnable)
                    // Starts the long-press timer using the system long-press timeout; ACTION_UP
                    // cancels it if the key is released sooner.
                    mainHandler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                }
                return true
            }

            KeyEvent.ACTION_UP -> {
                mainHandler.removeCallbacks(longPressRunnable)
                // A press that already fired its long-press action or was consumed elsewhere ends
                // here without any back navigation.
                if (longPressFired || backKeyConsumed) {
                    backKeyHeld = false
                    longPressFired = false
                    backKeyConsumed = false
                    mainHandler.removeCallbacks(longPressRunnable)
                    return true
                }
                // Short press: back navigation runs only when this activity saw the matching
                // ACTION_DOWN.
                if (backKeyHeld) {
                    backKeyHeld = false
                    longPressFired = false
                    backKeyConsumed = false
                    mainHandler.removeCallbacks(longPressRunnable)
                    onBackPressedDispatcher.onBackPressed()
                    return true
                }
                // An ACTION_UP without a matching down (for example, the key was pressed before
                // this window got it) is swallowed after the state is reset.
                backKeyHeld = false
                longPressFired = false
                backKeyConsumed = false
                mainHandler.removeCallbacks(longPressRunnable)
                return true
            }

            else -> {
                // Every other back-key action is consumed so the system never gets it.
                return true
            }
        }
    }

    val threadName = "main"
    /**
     * Runs the long-press timer on the UI thread, so the press flags are read and written on one
     * thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var backKeyHeld = false
    var backKeyConsumed = false
    var longPressFired = false
    /**
     * Posted by ACTION_DOWN and removed on every ACTION_UP path.
     */
    val longPressRunnable = MainActivityRunnable(this, 0)

    val consentChecker = UserConsentChecker(this)
    lateinit var viewModel: ZeusAppViewModel
    /**
     * Checked in onStart to avoid a second bind and in onStop before unbinding; onStop clears it.
     */
    var serviceBound = false

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val lifecycleRegistry = f
        lifecycleRegistry.a(ScreenLifecycleObserver(threadName))
        // TV devices are locked to landscape. On other devices, a portrait start posts a runnable
        // to the decor view so it runs after the view is attached.
        if (WebUtils.isTelevision(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        } else {
            val orientation: Int = getResources().getConfiguration().orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().getDecorView().post(MainActivityRunnable(this, 1))
            }
        }

        val factory = t5.d_2 { ZeusAppViewModel() }
        // The key string uses androidx's default ViewModelProvider key format. A local or
        // anonymous class has no qualified name and is rejected before lookup.
        val provider = ra.i_2(f(), factory, d())
        val modelClass = ra.f_2.w(ZeusAppViewModel::class.java)
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.k("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass) as ZeusAppViewModel

        // The theme comes from the dark-mode preference, so the view model has to exist before
        // this point.
        if (requireViewModel().rawAppPrefs.appearance.darkMode) {
            setTheme(R.style.Theme_GeckoTV_Dark)
        } else {
            setTheme(R.style.Theme_GeckoTV)
        }
        requireViewModel().cursorController.inputSource = InputSource.Activity

        val viewModel: ZeusAppViewModel = requireViewModel()
        // The view model can outlive a recreated activity, so this guard keeps the bridge from
        // being added to the listener list twice.
        if (!viewModel.listenerRegistered) {
            viewModel.listenerRegistered = true
            viewModel.remoteEventsBridge.listeners.add(viewModel.bridge)
        }
        lifecycleRegistry.a(requireViewModel().tabEventTracking)

        checkIntent(getIntent())
        // Variant 0 of StartupCoroutine runs the consent check. Because it is launched in
        // viewModelScope, it belongs to the view model, not to this activity instance.
        requireViewModel().viewModelScope.launch {
            StartupCoroutine(this@MainActivity2, 0).invoke(this)
        }

        val vm2: ZeusAppViewModel = requireViewModel()
        vm2.viewModelScope.launch {
            ViewModelCollector(vm2, this@MainActivity2).invoke(this)
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns the lateinit
     * field.
     */
    fun requireViewModel(): ZeusAppViewModel {
        return viewModel
    }

    val stateListener = ActivityHolder(this)
    val uiListener = ActivityUiListener(this)

    /**
     * The listeners are taken off before super.onPause so the view model cannot call into a paused
     * activity; onResume adds them back.
     */
    public final override fun onPause() {
        requireViewModel().activityHolders.remove(stateListener)
        requireViewModel().uiListeners.remove(uiListener)
        super.onPause()
    }

    public override fun onResume() {
        requireViewModel().activityHolders.add(stateListener)
        requireViewModel().uiListeners.add(uiListener)
        super.onResume()
    }

    public final override fun onNewIntent(intent: Intent) {
        checkIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * Handles intent flags and deep links for both the launch intent and later intents. Any
     * exception is logged and sent to Crashlytics, so a malformed intent cannot crash the
     * activity.
     */
    fun checkIntent(intent: Intent) {
        try {
            if (intent.getBooleanExtra("skipIntro", false)) {
                IntroScreenLoader.skipIntro = true
            }
            // Test mode also skips the intro, as if skipIntro had been passed.
            if (intent.getBooleanExtra("testMode", false)) {
                IntroScreenLoader.skipIntro = true
                TestSettings.testMode = true
            }
            val launchIntent = DeepLinkHelper(7).parseIntent(intent)
            if (launchIntent != null) {
                // Double-checked locking: the shared tracker is created at most once, even if
                // several threads get here together.
                if (AnalyticsTracker.instance == null) {
                    synchronized(AnalyticsTracker::class.java) {
                        if (AnalyticsTracker.instance == null) {
                            AnalyticsTracker.instance = AnalyticsTracker()
                        }
                    }
                }
                val tracker: AnalyticsTracker = AnalyticsTracker.instance!!
                launchIntent.track(tracker)
                if (launchIntent is GenericExternalLink) {
                    // A URL with no host becomes "", which never matches the store host below.
                    val host: String = launchIntent.url.host ?: ""
                    if ("play.google.com" == host) {
                        Logger2.info(TAG, "ignore play-store link intent: " + intent.getData(), null)
                        return
                    }
                    // A generic external link is also dropped while the launch-count value read
                    // here is 1 or less.
                    if (requireViewModel().rawAppPrefs.stats.launchCount.g() <= 1) {
                        Logger2.info(TAG, "ignore external link intent (first app start): " + intent.getData(), null)
                        return
                    }
                }
                Logger2.debug(TAG, "customLaunchIntent: $launchIntent", null)
                requireViewModel().ensureInitialized()
                val offer = requireViewModel().inAppPremiumOffer
                Logger2.info("InAppPremiumOffer", "setLastAdAt", null)
                // Records the time as the last ad moment before the event is handled.
                offer.lastAdAt = System.currentTimeMillis()
                // Used as an expression without else, so these four cases must cover every type
                // the parser can return; a new type would not compile until it is added here.
                val msg: String = when (launchIntent) {
                    is Search -> {
                        val search: String = getString(R.string.search)
                        "$search: '${launchIntent.q}'"
                    }
                    is OpenUrl -> {
                        val open: String = getString(R.string.open)
                        "$open: '${launchIntent.url}'"
                    }
                    is OpenVideoPlayer -> {
                        val play: String = getString(R.string.play)
                        "$play: '${launchIntent.title}'"
                    }
                    is GenericExternalLink -> {
                        val open: String = getString(R.string.open)
                        "$open: '${launchIntent.url}'"
                    }
                }

                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                // The return skips the log of a plain intent with no custom launch intent.
                requireViewModel().handleEvent(launchIntent)
                return
            }
            val data: Uri? = intent.getData()
            val scheme: String? = intent.getScheme()
            Logger2.debug(TAG, "checkIntent: no custom launch intent: $data , scheme: $scheme", null)
        } catch (th: Exception) {
            Logger2.error(TAG, "checkIntent: ", th)
            FirebaseCrashlytics.getInstance().recordException(th)
        }
    }

    /**
     * Binding happens only on TV devices and is skipped while a bind is still recorded.
     * BIND_AUTO_CREATE creates the service if it is not running. A failed bind is reported and
     * leaves serviceBound unchanged.
     */
    public final override fun onStart() {
        super.onStart()
        Logger2.debug(TAG, "onStart: ", null)
        if (WebUtils.isTelevision(this)) {
            if (serviceBound) {
                Logger2.info(TAG, "bindToHttpService: already bound", null)
                return
            }
            Logger2.debug(TAG, "bindToHttpService", null)
            val intent: Intent = Intent(this, RemoteServerService::class.java)
            try {
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                Logger2.error(TAG, "bindToHttpService: ", e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    val serviceConnection = ServiceLinker(0, this)

    /**
     * serviceBound is cleared even when unbinding throws, so the next onStart tries a fresh bind.
     */
    public final override fun onStop() {
        super.onStop()
        Logger2.debug(TAG, "onStop: ", null)
        if (serviceBound) {
            try {
                unbindService(serviceConnection)
            } catch (e: Exception) {
                Logger2.error(TAG, "onStop: ", e)
            }
        }
        serviceBound = false
    }

    /**
     * Updates the bridge's windowFocus and the cursor controller's flag; dispatchKeyEvent also
     * checks window focus before passing keys to the cursor controller.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        val remoteEvents = requireViewModel().remoteEventsBridge
        Log.d("RemoteEventsBridge", "onWindowFocusChanged: (ZeusActivity) $hasFocus")
        remoteEvents.windowFocus.value = hasFocus
        requireViewModel().cursorController.windowFocused = hasFocus
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {

        private const val TAG = "ZeusActivity"

        @JvmStatic
        fun showSystemUi(activity: MainActivity2) {
            if (Build.VERSION.SDK_INT >= 30) {
                val controller: WindowInsetsController? = activity.getWindow()
                    .getInsetsController()
                controller?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity.getWindow().getDecorView()
                    .setSystemUiVisibility(0)
            }
        }
    }
}
