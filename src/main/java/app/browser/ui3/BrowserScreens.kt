/*
 * Composable entry points that each show one browser dialog or overlay while a value in
 * BrowserState, the tab state or the popup helper is non-null or true, and compose nothing
 * otherwise. Each value is read from Compose State or collected from a flow, so when it changes
 * the caller recomposes and the dialog opens or closes. Callbacks handed to dialogs are built
 * inside remember and keyed on what they capture, so recomposition reuses the same instance. Most
 * dismiss paths are BrowserMenuActions objects on the same BrowserState, cast to plain function
 * types. tryLaunchIntent stands apart: it starts an activity and reports success as a Boolean.
 */
package app.browser.ui3

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.PermissionRequest
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import app.ads2.ServerApi
import analytics.AnalyticsTracker
import app.async.SuspendTask
import app.async.FileDownloadTrackingTask
import app.async.SuggestionSubmitAction
import app.browser.BackHandlerAction
import app.browser.BrowserMenuActions
import app.browser.BrowserState
import app.browser.DownloadClickAction
import app.browser.SuggestionQueryAction
import app.browser.SearchBarContent
import app.browser.PopUpContent
import app.browser.PrivacyActions
import app.browser.ui.ReaderAction
import app.core.Logger2
import androidx.compose.ui.focus.FocusRequester
import app.dispatch4.WebViewBackAction
import app.feedback.ConfirmationDialog
import app.feedback.DownloadDialog
import app.geolocation.premiumDialog
import app.history.HistoryRepository
import app.main.ZeusAppViewModel
import app.fullscreen.FullscreenHelper
import app.search3.SuggestionRepository
import androidx.compose.ui.geometry.Offset
import app.ui.content.LaunchAppDialogContent
import app.ui.content.OpenUrlDialogContent
import app.ui.content.PermissionDialogContent
import app.ui.content2.HistoryDeleteAction
import app.ui.search.VpnBuyPremiumAction
import app.browse.ui.StateSetter
import app.ui.window.FullScreenDialog
import ui.BaseDialog as scaledDialog
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import apk.install.ApkInstallUtils.getHostFromUrl as hostOf
import app.webview2.WebTab
import com.mivodex.zeus.R
import androidx.compose.ui.res.stringResource as S
import prefs.AppPrefs
import og.rememberMultiplePermissionsState

/**
 * Shows the close-all-tabs question only while browserState.incognito is true.
 */
@Composable
fun showCloseAllTabsDialog(browserState: BrowserState, goHome: () -> Unit) {
    if (browserState.incognito.value) {
        val string = S(R.string.ask_close_all_tabs)
        // Keying on browserState, plus goHome for the confirm action, rebuilds these objects only
        // when those inputs change.
        val onDismiss = remember(browserState) { BrowserMenuActions(browserState, 14) } as () -> Unit
        val onConfirm = remember(browserState, goHome) { BackHandlerAction(browserState, goHome, 1) } as () -> Unit
        // The browser's state outlives the screen here (the host keeps one view model store, the
        // activity's), so OK takes the question down too, or it shows again on the next page.
        ConfirmationDialog(
            onDismiss,
            { onConfirm(); onDismiss() },
            string
        )
    }
}

/**
 * Shows the download dialog while browserState.dialogState holds a request. The tracking task is
 * in a LaunchedEffect keyed on Unit. It starts once when the branch enters composition and is
 * cancelled when the request turns null. If one non-null request replaces another with no null in
 * between, the effect is not restarted, even though the remembered task is rebuilt.
 */
@Composable
fun showDownloadPrompt(
    appTracking: AnalyticsTracker,
    browserState: BrowserState,
    onDownloadStarted: (String) -> Unit
) {
    val downloadRequest = browserState.dialogState.value
    if (downloadRequest != null) {
        LaunchedEffect(Unit, remember(browserState, appTracking, downloadRequest) {
            FileDownloadTrackingTask(browserState, appTracking, downloadRequest)
        } as suspend CoroutineScope.() -> Unit)
        DownloadDialog(
            downloadRequest,
            remember(browserState) { BrowserMenuActions(browserState, 17) } as () -> Unit,
            remember(browserState, appTracking, onDownloadStarted) {
                // The click action does not capture the request, so only a change to one of these
                // three inputs replaces it.
                DownloadClickAction(browserState, onDownloadStarted, appTracking)
            }
        )
    }
}

/**
 * Context is read here because the content builder needs it, and LocalContext can only be read
 * during composition.
 */
@Composable
fun showUriPreview(browserState: BrowserState) {
    val context = LocalContext.current
    val uri = browserState.alertState.value
    if (uri != null) {
        // The content object is built and invoked directly with this dialog scope and the current
        // composer.
        scaledDialog(
            remember(browserState) { BrowserMenuActions(browserState, 15) } as () -> Unit,
            width = 400.dp,
        ) { LaunchAppDialogContent(uri, browserState, context).invoke(this, currentComposer, 0) }
    }
}

@Composable
fun showNewTabSheet(browserState: BrowserState, onNewTab: (String, Boolean) -> Unit) {
    // The URL-opening dialog is driven by browserState.downloadState. onNewTab, taking a URL
    // string and a Boolean, is passed through to the content unchanged.
    val newTabRequest = browserState.downloadState.value
    if (newTabRequest != null) {
        scaledDialog(
            remember(browserState) { BrowserMenuActions(browserState, 18) } as () -> Unit,
            width = 400.dp,
        ) { OpenUrlDialogContent(newTabRequest, browserState, onNewTab).invoke(this, currentComposer, 0) }
    }
}

@Composable
fun showPermissionRequest(webTab: WebTab) {
    // Collecting the tab's permission flow as State means a new or cleared request recomposes this
    // function.
    val pendingDownload by webTab.state.permissionRequest.collectAsState()
    val permissionRequest = pendingDownload
    if (permissionRequest != null) {
        // WebView audio capture maps to the runtime microphone permission
        val neededPermissions = rememberMultiplePermissionsState(permissionRequest.resources.toList()
            .map {
                // Only the two capture resources are translated. Any other resource string stays
                // in the list as it is, so [AUDIO_CAPTURE, VIDEO_CAPTURE] becomes [RECORD_AUDIO,
                // CAMERA].
                when (it) {
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                    else -> it
                }
            })
        // Dismissal goes through ReaderAction on the tab, not through the browser state.
        scaledDialog(
            remember(webTab) { ReaderAction(webTab, 1) } as () -> Unit,
            width = 440.dp,
            dimAmount = 0.4f,
        ) { PermissionDialogContent(permissionRequest, webTab, neededPermissions).invoke(this, currentComposer, 0) }
    }
}

@Composable
fun showCustomPopUp(customPopUpWindowHandler: FullscreenHelper, rawAppPrefs: AppPrefs) {
    // The popup dialog exists only while currentPopUp emits a non-null view. The local copy lets
    // smart casting treat it as non-null.
    val fullScreenView by customPopUpWindowHandler.currentPopUp.collectAsState()
    val nonNullFullScreenView = fullScreenView
    if (nonNullFullScreenView != null) {
        // The same WebViewBackAction instance is the dialog's dismiss callback and is also passed
        // to the content, so both close paths run one action. It is rebuilt when the popup view or
        // the helper changes.
        val onDismiss = remember(
            nonNullFullScreenView,
            customPopUpWindowHandler
        ) { WebViewBackAction(nonNullFullScreenView, customPopUpWindowHandler) }
        scaledDialog(
            onDismiss as () -> Unit,
            500.dp,
        ) { PopUpContent(nonNullFullScreenView, rawAppPrefs, customPopUpWindowHandler, onDismiss, 2).invoke(this, currentComposer, 0) }
    }
}

@Composable
fun showFullscreenPrompt(browserState: BrowserState, goHome: () -> Unit) {
    // Nothing is composed unless showFeedbackDialog is true.
    if (browserState.showFeedbackDialog.value) {
        val onDismissRequest = remember(browserState) { BrowserMenuActions(browserState, 20) } as () -> Unit
        showFullscreenBar(
            browserState,
            goHome,
            onDismissRequest
        )
    }
}

@Composable
fun showFullscreenBar(browserState: BrowserState, goHome: () -> Unit, onDismissRequest: () -> Unit) {
    // With no current tab this returns before composing anything. The dismiss callback is not
    // called, so the flag that led here stays set.
    val webTab = browserState.currentTab.value ?: return
    val tabState = webTab.state
    val canGoBack by tabState.canGoBack.collectAsState()
    val canGoForward by tabState.canGoForward.collectAsState()
    // The starting mode comes from canGoBack only at first composition. remember has no key, so
    // later changes to canGoBack don't reset it; the content gets the MutableState and changes it
    // itself.
    val keyboardAction = remember {
        mutableStateOf(
            if (canGoBack) ControlMode.Back else ControlMode.LeaveFullscreen
        )
    }
    scaledDialog(
        onDismissRequest,
        width = 500.dp,
        dimAmount = 0.85f,
    ) {
        SearchDialogContent(
            browserState,
            keyboardAction,
            goHome,
            onDismissRequest,
            canGoBack,
            webTab,
            canGoForward
        )
    }
}

@Composable
fun showSuggestions(
    browserState: BrowserState,
    suggestionsApi: SuggestionRepository,
    historyRepository: HistoryRepository,
    onSearch: (String, Boolean) -> Unit,
    getRemoteServer: () -> Unit
) {
    // The overlay needs both browserState.historyEnabled and a current tab; if either is missing,
    // nothing is composed.
    if (browserState.historyEnabled.value) {
        val webTab = browserState.currentTab.value ?: return
        val pageUrl by webTab.state.rawUrl.collectAsState()
        val appTracking = browserState.controller.appTracking
        val serverApi = browserState.controller.serverApi
        val offset = browserState.suggestionsOffset.value
        // When suggestionsWidth is null, 500 is used, and that value is passed as the fontScale
        // argument below.
        val projectSettings = browserState.suggestionsWidth.value
        showSuggestionsContent(
            appTracking,
            remember(browserState) { BrowserMenuActions(browserState, 21) } as () -> Unit,
            suggestionsApi,
            historyRepository,
            serverApi,
            offset,
            projectSettings?.value ?: 500f,
            pageUrl.toString(),
            remember(browserState) { BrowserMenuActions(browserState, 22) } as () -> Unit,
            remember(browserState, onSearch) { StateCallback(onSearch, browserState) } as (String, Boolean) -> Unit,
            getRemoteServer
        )
    }
}

@Composable
fun showSuggestionsContent(
    appTracking: AnalyticsTracker,
    incognitoOn: () -> Unit,
    suggestionsApi: SuggestionRepository,
    historyRepository: HistoryRepository,
    serverApi: ServerApi,
    offset: Offset,
    fontScale: Float,
    text: String,
    onDismissRequest: () -> Unit,
    onSearch: (String, Boolean) -> Unit,
    getRemoteServer: (() -> Unit)? = null
) {
    // State here lives as long as this composable. suggestions holds the list that
    // SuggestionQueryAction fills. stateValue and clearDialogKey are shared between the search bar
    // and the delete confirmation below.
    val coroutineScope = rememberCoroutineScope()
    val suggestions = remember { mutableStateOf(emptyList<String>()) }
    val host = hostOf(text)
    // findHostConfig runs again only when the parsed host changes. With no config,
    // hideAddressBarUrl counts as false.
    val hostConfig = remember(host) { serverApi.findHostConfig(host) }
    val value = hostConfig?.hideAddressBarUrl ?: false
    val stateValue = remember { mutableStateOf("") }
    val state = remember(coroutineScope, suggestionsApi) {
        SuggestionQueryAction(coroutineScope, suggestionsApi, suggestions)
    }
    val canShowClearDialog = remember { mutableStateOf(false) }
    val state2 = remember { mutableStateOf(false) }
    // state2 drives a 300 ms tween between 0 and 0.94. It starts false, so the value begins at 0.
    // In this function only SuspendTask receives state2.
    val float = animateFloatAsState(
        if (state2.value) 0.94f else
            0.0f, tween(300), label = ""
    )
    // Because the key is Unit, the task starts once when the overlay enters composition and is not
    // restarted when state or appTracking change.
    LaunchedEffect(Unit, remember(state, appTracking) {
        SuspendTask(8, state, appTracking, state2)
    } as suspend CoroutineScope.() -> Unit)
    val focusRequester = remember { FocusRequester() }
    val clearDialogKey: MutableState<String?> = remember { mutableStateOf(null) }
    // DialogProperties(true, false) means dismissOnBackPress is true and dismissOnClickOutside is
    // false, so back closes the overlay but a tap outside does not.
    FullScreenDialog(
        onDismissRequest,
        DialogProperties(true, false),
        false,
        content = SearchBarContent(
            float,
            onDismissRequest,
            offset,
            fontScale,
            stateValue,
            remember(suggestionsApi, incognitoOn, onSearch, onDismissRequest) {
                // canShowClearDialog is not among the keys because it is a remembered State that
                // is never replaced.
                SuggestionSubmitAction(
                    incognitoOn,
                    suggestionsApi,
                    onSearch,
                    canShowClearDialog,
                    onDismissRequest
                )
            },
            state,
            focusRequester,
            getRemoteServer,
            text,
            value,
            host,
            onSearch,
            coroutineScope,
            suggestionsApi,
            historyRepository,
            canShowClearDialog,
            suggestions,
            clearDialogKey
        )
    )
    // A non-null key shows the delete confirmation for that host. The StateSetter dismiss path and
    // the HistoryDeleteAction confirm path both receive clearDialogKey.
    val value2 = clearDialogKey.value
    if (value2 != null) {
        // The delete action is keyed on value2, so it is rebuilt for each new host and captures
        // the host currently shown.
        ConfirmationDialog(
            remember { StateSetter(clearDialogKey as i1.MutableState<Any?>, 4) } as () -> Unit,
            remember(coroutineScope, historyRepository, value2, state) {
                HistoryDeleteAction(
                    coroutineScope,
                    clearDialogKey,
                    historyRepository,
                    value2,
                    state,
                    stateValue
                )
            },
            S(R.string.ask_delete_host_from_history),
            value2
        )
    }
}

/**
 * Shows premiumDialog while browserState.currentUrl is non-null, passing it the view model's
 * billing and prefs. Its callbacks are remembered per view model and browser state.
 */
@Composable
fun showErrorDialog(zeusViewModel: ZeusAppViewModel, browserState: BrowserState) {
    val pageUrl = browserState.currentUrl.value
    if (pageUrl != null) {
        premiumDialog(
            zeusViewModel.billing,
            zeusViewModel.rawAppPrefs,
            pageUrl,
            remember(browserState) {
                BrowserMenuActions(
                    browserState,
                    23
                )
            } as () -> Unit,
            remember(zeusViewModel) { VpnBuyPremiumAction(zeusViewModel) } as () -> Unit,
            remember(zeusViewModel, browserState) {
                PrivacyActions(
                    zeusViewModel,
                    browserState
                )
            } as () -> Unit)
    }
}

/**
 * Returns true once startActivity returns without throwing. When no activity handles the intent,
 * it returns false without logging. Any other Throwable, Errors included, is logged with the
 * intent's data URI and also returns false, so callers don't have to catch anything.
 */
fun tryLaunchIntent(context: Context, intent: Intent): Boolean {
    try {
        context.startActivity(intent)
        return true
    } catch (e: ActivityNotFoundException) {
    } catch (e: Throwable) {
        Logger2.e("IntentUri", "Launch failed: ${intent.data}", e)
    }
    return false
}
