/*
 * Wraps many small UI callbacks in one zero-argument function: three untyped slots and an integer
 * kind are stored, and invoke picks a branch by kind, casts the slots to the types that branch
 * expects and runs it. The secondary constructors rearrange their arguments into the slot order
 * that their kind reads. A slot of the wrong type fails with ClassCastException only when invoke
 * runs, not at construction. Several kinds hand the slots to separate action classes. Most
 * branches return Unit; kind 10 returns true, and delegating kinds return whatever their target
 * returns.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.PermissionRequest
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import analytics.AnalyticsTracker
import app.browser.BrowserLambda
import app.browser.BrowserViewModel
import app.browser.NavigationCallback
import app.download3.DownloadRequest
import app.db.entity.Video
import app.exoplayer.AvailableResolution
import app.exoplayer.PlayerOption
import app.exoplayer.SubtitleTrack
import app.exoplayer.VideoPlayerViewModel
import app.intents.IntentLauncher
import app.loading.ContentLoader
import app.logging.AppLogger
import app.main.ZeusAppViewModel
import app.offers.OfferBanner
import app.options.OptionItem
import app.prefs.PrefKey
import app.service.DownloadServiceLauncher
import app.settings.AccessState
import app.settings.SettingsStore
import app.settings.SettingsViewModel
import app.setup.SetupController
import app.state.StateStore
import app.actions2.TabManager
import app.util.UrlUtils
import app.webscreen.WebScreenParams
import app.webview.JsDialogRequest
import app.webview2.WebTab
import com.common.components.billing.proversion.PremiumOfferConfig
import com.common.components.downloads.DownloaderService
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import com.google.android.gms.internal.ads.ys_2
import io.ktor.server.application.Application
import io.ktor.server.engine.EmbeddedServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

// Zero-argument callback whose behaviour is selected by [kind].
class ActionLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function0<Any?> {

    /**
     * Builds a kind 27 callback: composer, changeList and reader fill the three slots, and
     * reference is accepted but not stored.
     */
    constructor(composer: i1.r_2, changeList: j1.a_2, reader: i1.b2_2, reference: i1.z0_2) :
        this(composer, changeList, reader, 27)

    /**
     * Builds a kind 14 callback, swapping the first two arguments so that first holds the context
     * and second holds the subtitle list, matching what kind 14 casts.
     */
    constructor(subtitles: List<*>, context: Context, showDialog: MutableState<Boolean>) :
        this(context, subtitles, showDialog, 14)

    /**
     * Builds a kind 20 callback, with context placed first and tracker second so the slots match
     * the InputMethodSettingsAction constructor.
     */
    constructor(tracker: AnalyticsTracker, onClick: () -> Unit, context: Context) :
        this(context, tracker, onClick, 20)

    /**
     * Runs kind 22: it logs a premium-offer click with the fixed source "browser_banner", then
     * navigates to the offer URL from the config, using the config's fullscreen flag.
     */
    private fun openPremiumOffer(): Any? {
        val navigate = first as NavigationCallback
        val config = second as PremiumOfferConfig
        val banner = third as OfferBanner
        // Creates the shared tracker lazily with double-checked locking: the outer check skips the
        // lock once an instance exists, and the inner check stops two threads that both saw null
        // from each creating one.
        if (AnalyticsTracker.instance == null) {
            synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
            }
        }
        val tracker = AnalyticsTracker.instance!!
        tracker.track(
            "premium_offer_click",
            mapOf("feature" to "adblocker", "source" to "browser_banner")
        )
        navigate.invoke(WebScreenParams(config.url, config.fullscreen, null, gt.a1(3, banner), 44))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 28 have their own branches; any other value, including a negative one, falls
        // through to the final else.
        return when (kind) {
            0 -> {
                val context = first as Context
                val request = second as DownloadRequest
                val onStarted = third as () -> Unit
                val flags = DownloaderService.DEFAULT_FLAGS
                val applicationContext = context.applicationContext
                // Starts the download service with the application context rather than the
                // caller's context, then calls onStarted after start returns.
                DownloadServiceLauncher.start(applicationContext, request)
                onStarted()
                Unit
            }

            1 -> {
                val onVideoSelected = first as (VideoInfo) -> Unit
                val info = second as VideoInfo
                val onDismiss = third as () -> Unit
                // The selection callback runs before dismissal, so it receives the chosen info
                // while the caller's UI is still showing.
                onVideoSelected(info)
                onDismiss()
                Unit
            }

            2 -> {
                val node = first as c0.g_2
                val holder = second as c0.n2_2
                val request = third as c0.d_2
                val queue = node.b0
                // Works on the entry at the end of the queue: if its bounds function returns null,
                // or E0 accepts the bounds, that entry's continuation is resumed with Unit and the
                // loop checks again. The loop stops as soon as the queue is empty or E0 rejects a
                // non-null bounds value.
                while (true) {
                    val vector = queue.a
                    var size = vector.z
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (vector.f[size] as c0.f_2).a.invoke() as b2.c_2?
                    if (if (bounds == null) false else !node.E0(bounds, node.f0_3)) {
                        break
                    }
                    val pending = queue.a
                    (pending.n(pending.z - 1) as c0.f_2).b.resume(Unit)
                }
                // The d0 flag is cleared only when D0 yields non-null bounds that E0 accepts;
                // otherwise it stays set.
                if (node.d0) {
                    val bounds = node.D0()
                    if (bounds != null && node.E0(bounds, node.f0_3)) {
                        node.d0 = false
                    }
                }
                // The value built from the node and the request is stored on the holder after the
                // queue has been processed.
                holder.e = c0.g_2.C0(node, request)
                Unit
            }

            3 -> CloseTabAction(first as TabManager, second as WebTab, third as () -> Unit).invoke()

            4 -> {
                val controller = first as SetupController
                val scope = second as CoroutineScope
                val state = third as MutableState<*>
                // The first tap asks for access; once access has been requested, later taps launch
                // the IO coroutine instead.
                val access = controller.access
                if (!access.isRequested) {
                    access.request(true)
                } else {
                    scope.launch(
                        Dispatchers.IO,
                        block = a0.c_2(controller, state, null, 21) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }

            5 -> {
                val source = first as String
                val viewModel = second as ZeusAppViewModel
                val url = third as String
                // Kind 5 follows the same tracking steps as openPremiumOffer but takes its source
                // from the first slot, always opens the page fullscreen and posts navigation
                // through the view model instead of calling a callback.
                if (AnalyticsTracker.instance == null) {
                    synchronized(AnalyticsTracker::class.java) {
                        if (AnalyticsTracker.instance == null) {
                            AnalyticsTracker.instance = AnalyticsTracker()
                        }
                    }
                }
                val tracker = AnalyticsTracker.instance!!
                tracker.track(
                    "premium_offer_click",
                    mapOf("feature" to "adblocker", "source" to source)
                )
                viewModel.postNavigation(WebScreenParams(url, true, null, BrowserLambda(2), 44))
                Unit
            }

            6 -> {
                // The settings store is used through its StateStore type, so update is called via
                // that interface.
                val store: StateStore = first as SettingsStore
                val option = second as OptionItem
                val onSelected = third as () -> Unit
                store.update(option)
                onSelected()
                Unit
            }

            7 -> {
                val condition = first as State<*>
                val primary = second as MutableState<Boolean>
                val secondary = third as MutableState<Boolean>
                // The condition must hold a Boolean. Each tap only sets one of the two flags to
                // true and never resets the other.
                if (condition.value as Boolean) {
                    primary.value = true
                } else {
                    secondary.value = true
                }
                Unit
            }

            8 -> {
                val context = first as Context
                val viewModel = second as SettingsViewModel
                val onRestored = third as () -> Unit
                // The toast is shown before the reset. Writing null with putString removes the key
                // from SharedPreferences, and apply saves the change asynchronously.
                Toast.makeText(context, R.string.restored, Toast.LENGTH_SHORT).show()
                val entry = viewModel.savedEntry
                val store = entry.store as ys_2
                val key = entry.key as PrefKey
                val editor = (store.a as SharedPreferences).edit()
                editor.putString(key.name as String, null)
                editor.apply()
                val scope = store.b as CoroutineScope
                // The follow-up coroutine runs on the main dispatcher, and onRestored is called
                // right after launching it, without waiting for it to finish.
                scope.launch(
                    Dispatchers.Main,
                    block = a9.e_2(entry, null, null, 20) as suspend CoroutineScope.() -> Unit
                )
                onRestored()
                Unit
            }

            9 -> {
                val access = first as AccessState
                val scope = second as CoroutineScope
                val loader = third as ContentLoader
                // Loading is launched only when access is not granted; if it is granted, nothing
                // happens.
                if (!access.isGranted()) {
                    scope.launch(
                        Dispatchers.IO,
                        block = a0.m0_2(loader, null, 10) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }

            10 -> {
                val sheetState = first as f1.r3_2
                val scope = second as CoroutineScope
                val targetState = third as f1.r3_2
                // The coroutine is launched only if the sheet's check for moving to Expanded
                // returns true; either way the branch returns true.
                if (sheetState.c.d.invoke(f1.s3_2.Expanded) as Boolean) {
                    scope.launch(block = f1.a2_2(targetState, null, 6) as suspend CoroutineScope.() -> Unit)
                }
                true
            }

            11 -> {
                val dialogRequest = first as JsDialogRequest
                val tab = second as WebTab
                val onCancel = third as () -> Unit
                // The JS dialog result is cancelled first so the page stops waiting. onCancel runs
                // only when the tab is not visible, and the dialog state is cleared in both cases.
                dialogRequest.result.cancel()
                val state = tab.state
                if (!(state.isVisible.value as Boolean)) {
                    onCancel()
                }
                state.jsDialog.value = null
                Unit
            }

            12 -> {
                val viewModel = first as VideoPlayerViewModel
                val res = second as AvailableResolution
                val onSelected = third as () -> Unit
                // Moved to VideoPlayerViewModel.selectResolution (the player's quality rows).
                viewModel.selectResolution(res)
                onSelected()
                Unit
            }

            13 -> {
                // Moved to ZeusAppViewModel.canDownloadVideo (the player's download button).
                (second as ZeusAppViewModel).canDownloadVideo(third as VideoInfo, (first as State<*>).value as Boolean)
            }

            14 -> {
                val subtitles = second as List<*>
                val context = first as Context
                val showDialog = third as MutableState<Boolean>
                // An empty list shows a toast and leaves the dialog closed; a list with at least
                // one entry opens it.
                if (subtitles.isEmpty()) {
                    Toast.makeText(context, R.string.no_subtitles_available, Toast.LENGTH_SHORT).show()
                } else {
                    showDialog.value = true
                }
                Unit
            }

            15 -> {
                val viewModel = first as VideoPlayerViewModel
                val track = second as SubtitleTrack
                val showDialog = third as MutableState<Boolean>
                // The track is selected before the dialog is hidden.
                viewModel.selectSubtitleTrack(track)
                showDialog.value = false
                Unit
            }

            16 -> {
                val viewModel = first as SettingsViewModel
                val option = second as PlayerOption
                val onSelected = third as () -> Unit
                viewModel.playerSettings.update(option)
                onSelected()
                Unit
            }

            17 -> {
                val sheetState = first as f1.d6_2
                val scope = second as CoroutineScope
                val showSheet = third as MutableState<Boolean>
                // The coroutine launch and hiding the sheet happen together, and only when b()
                // returns true; otherwise neither state changes.
                if (sheetState.b()) {
                    scope.launch(block = bf.h0_2(sheetState, null, 5) as suspend CoroutineScope.() -> Unit)
                    showSheet.value = false
                }
                Unit
            }

            // Both kinds go to one handler, which receives the kind to choose between them.
            18, 19 -> app.handlers.TrackedActions(first, second, third, kind).invoke()

            // Kind 20 (open the input-method settings) is now app.browser.ui2.InputMethodSettingsAction.
            20 -> app.browser.ui2.InputMethodSettingsAction(first as Context, second as AnalyticsTracker, third as () -> Unit).invoke()

            // Deletion works on a copy of the selection: toList and map build a new list of
            // videos, so clearing the selection afterwards does not affect the coroutine. For
            // example, a selection of two entries yields a list of two videos, and then the
            // selection is emptied and the dialog closed without waiting.
            21 -> {
                val viewModel = first as ZeusAppViewModel
                val selection = second as t1.s_2
                val showDialog = third as MutableState<Boolean>
                val repository = viewModel.videosRepository
                // Each selection entry is a pair, and its second element must be a Video.
                val videos = selection.toList().map { it.second as Video }
                repository.scope.launch(
                    block = a9.e_2(videos, repository, null, 24) as suspend CoroutineScope.() -> Unit
                )
                selection.clear()
                showDialog.value = false
                Unit
            }

            22 -> openPremiumOffer()

            23 -> LaunchIntentAction(first, second, third).invoke()

            24 -> PermissionGrantAction(first, second, third).invoke()

            25 -> {
                val text = first as MutableState<String>
                val newText = second as String
                val focus = third as a2.v_2
                // The new text is stored before c is called on the focus object.
                text.value = newText
                a2.v_2.c(focus)
                Unit
            }

            26 -> {
                val derivedState = first as i1.f0_2
                val owner = second as i0.v_2
                val handle = third as i0.b_2
                // The derived value is read once, so both calls below see the same snapshot.
                val current = derivedState.value as i0.g_2
                val pair = com.google.android.gms.internal.play_billing.t_2(owner.e.f.value as qp.g_2, current)
                i0.i_2(owner, current, handle, pair)
            }

            27 -> {
                val composer = first as i1.r_2
                val changeList = second as j1.a_2
                val reader = third as i1.b2_2
                // Temporarily swaps in the given change list, the reader, a cleared o and v_3, and
                // a false e flag. The nested finally blocks restore each saved value in reverse
                // order, so the composer and writer return to their earlier state even though the
                // exception propagates out of invoke.
                val writer = composer.M
                val previousChangeList = writer.b
                try {
                    writer.b = changeList
                    val previousReader = composer.G
                    val previousOverrides = composer.o
                    val previousUpdates = composer.v_3
                    composer.o = null
                    composer.v_3 = null
                    try {
                        composer.G = reader
                        val previousFlag = writer.e
                        try {
                            writer.e = false
                            // The nested block always fails with a NullPointerException.
                            throw NullPointerException()
                        } finally {
                            writer.e = previousFlag
                        }
                    } finally {
                        composer.G = previousReader
                        composer.o = previousOverrides
                        composer.v_3 = previousUpdates
                    }
                } finally {
                    writer.b = previousChangeList
                }
            }

            // Kind 28 and the else branch both call EmbeddedServer helpers, with the slots cast in
            // a different order for each.
            28 -> EmbeddedServer.b(first as EmbeddedServer<*, *>, second as ClassLoader, third as Application)

            else -> EmbeddedServer.e(first as ClassLoader, second as String, third as Application)
        }
    }
}
