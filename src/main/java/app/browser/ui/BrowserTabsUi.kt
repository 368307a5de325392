/*
 * Compose UI for the TV browser screen: a tab strip, full-page overlays for SSL errors and crashed
 * tabs, a debug panel, the fullscreen host, the cursor overlay and a popup list of status
 * messages. Each composable reads a tab's state through StateFlows collected with collectAsState,
 * so a change recomposes only the functions that read it. Actions leave either as calls on WebTab
 * (reload, goBack, cancel or proceed an SSL error) or through callbacks the caller passes in. One
 * tab is drawn by TabStrip, then TabItem, TabContent and TabFavicon; messages go from
 * TabsBlockedList through tabsBlockedItems and PopupItemView to PopupItemContent.
 */
package app.browser.ui

import adblock.DocumentApiBlocker
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.onFocusChanged
import app.cursor.modifiers.CursorModifiers
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.browser.BrowserState
import com.mivodex.zeus.R
import app.loading.progress.CursorController
import ui.BaseDialog
import app.fullscreen.FullscreenHelper
import android.widget.FrameLayout
import kotlinx.coroutines.flow.MutableStateFlow
import app.loading.progress.CursorOverlay
import app.ads2.HostConfig
import app.ads2.ServerApi
import app.webview2.WebTab
import app.actions2.TabManager
import app.analytics.TrackScreenView
import widgets.SmallButton

/**
 * One status message with a slide animation. The initialized flag lives on the TabRequest, not in
 * composition. If the item leaves composition and comes back, for example when the LazyColumn
 * scrolls it away and back, the effect runs again but does not show a message that was already
 * shown and hidden.
 */
@Composable
fun PopupItemView(item: TabRequest) {
    // Runs once when the item enters composition; recomposition does not restart it. The message
    // shows (slides in) the first time only; MessageQueue's hide task takes it out after 4 s.
    LaunchedEffect(Unit) {
        if (!item.initialized) {
            item.initialized = true
            item.visible.value = true
        }
    }
    // The visible value is read loosely typed and cast to Boolean. The enter lambda starts the
    // popup one full height (it) below, and the exit lambda moves it down by its own height.
    AnimatedVisibility(
        visible = item.visible.value as Boolean,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        PopupItemContent(item)
    }
}

/** A status message's popup: its text on a surface. */
@Composable
fun PopupItemContent(item: TabRequest) {
    Surface(modifier = Modifier.padding(4.dp)) {
        Text(item.url, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
    }
}

/**
 * The cursor layer of the browser screen. Both effects are keyed on cursorController, and the
 * first also on the hosting view. If either changes, the old effect is disposed before a new one
 * is set up. A click on the overlay goes to browserState.onCursorClick, and does nothing while
 * browserState is null.
 */
@Composable
fun BrowserCursor(
    cursorController: CursorController,
    browserState: BrowserState?,
) {
    // The cursor area: the phone drives this cursor while the page shows (ZCursorArea).
    val view = androidx.compose.ui.platform.LocalView.current
    // This scope belongs to this composition, so coroutines launched through it by the cursor-area
    // effect are cancelled when BrowserCursor leaves.
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    androidx.compose.runtime.DisposableEffect(cursorController, view) {
        app.flow.CursorAreaEffect(app.main.getAppModule().eventBridge.value, scope, cursorController, view).invoke(this)
    }
    // The cursor is turned off as the browser screen leaves (DisposableStateReset's kind 1).
    androidx.compose.runtime.DisposableEffect(cursorController) { app.state.DisposableStateReset(cursorController, 1) }
    // Drawn while the browser shows the mouse (CursorVisibilityEffect: on a TV, in fullscreen only).
    if (cursorController.visible.value as Boolean) {
        CursorOverlay(
            cursorController,
            onClick = { browserState?.onCursorClick() },
        )
    }
}

/**
 * A translucent red column showing the tab id, the current zoom and the "AB Disabled" flag. When
 * the server has a config for the current host, it also shows a button that opens that config in a
 * dialog.
 */
@Composable
fun DebugPanel(
    modifier: Modifier,
    tab: WebTab,
    serverApi: ServerApi,
) {
    val state = tab.state
    // Keyed on tab, so the listener lookup runs once per tab. A tab without a DocumentApiBlocker
    // listener gets a flow fixed at false, which keeps the label hidden.
    val blocker by remember(tab) {
        (tab.findListener(DocumentApiBlocker::class) as DocumentApiBlocker?)?.isMonitorReady ?: MutableStateFlow(false)
    }.collectAsState()
    val actualScale by state.zoom.collectAsState()
    val url by state.hostText.collectAsState()

    // Keyed on url, so the host-config lookup reruns only when the host text changes. A null host
    // is turned into an empty string before the lookup.
    val aaBlockerScript = remember(url) { serverApi.findHostConfig(url.orEmpty()) }
    // Holds the dialog state: non-null shows HostConfigDialog, and dismissing it sets the value
    // back to null.
    var shownHostConfig by remember { mutableStateOf<HostConfig?>(null) }

    Column(
        modifier
            .background(Color.Red.copy(alpha = 0.5f))
            .padding(vertical = 4.dp)
    ) {
        androidx.compose.material3.Text(
            text = "TAB: ${tab.tabId}",
            color = Color.White,
        )
        androidx.compose.material3.Text(
            text = "Scale: $actualScale",
            color = Color.White,
        )

        // The label shows while the listener's isMonitorReady flow is true.
        if (blocker) {
            androidx.compose.material3.Text(
                text = "AB Disabled",
                color = Color.White,
            )
        }
        // The button is shown only when findHostConfig returned a config, and pressing it opens
        // that config.
        if (aaBlockerScript != null) {
            SmallButton(
                modifier = Modifier.height(26.dp),
                onClick = { shownHostConfig = aaBlockerScript },
                contentPadding = PaddingValues(4.dp, 0.dp, 4.dp, 0.dp),
                text = "Host config",
                icon = com.google.android.gms.internal.play_billing.o1_2.y(),
            )
        }
    }

    // Copying the value into a local val lets the null check smart-cast it, which the delegated
    // var cannot do.
    val config = shownHostConfig
    if (config != null) {
        HostConfigDialog(config, onDismissRequest = { shownHostConfig = null })
    }
}

/**
 * Hosts the fullscreen view from customFullscreenHandler in an AndroidView. The factory, reset,
 * release and update hooks each call FullscreenViewCallback with kind 0, 1, 2 and 3 respectively.
 * The view the factory builds is cast to FrameLayout.
 */
@Composable
fun FullscreenHost(
    customFullscreenHandler: FullscreenHelper,
    onDismissRequest: () -> Unit,
) {
    // Reading visible.value here subscribes this function to it, so entering or leaving fullscreen
    // recomposes with the other modifier.
    val isFullscreen = customFullscreenHandler.visible.value
    // Outside fullscreen the view stays attached but collapsed, and Back dismisses it.
    val m =
        if (isFullscreen) {
            Modifier.fillMaxSize()
        } else {
            Modifier
                .size(0.dp)
                .onKeyEvent {
                    // Only KeyUp of Back is consumed. The KeyDown returns false and passes on to
                    // other handlers.
                    if (it.type == KeyEventType.KeyUp && it.key == Key.Back) {
                        onDismissRequest()
                        true
                    } else {
                        false
                    }
                }
        }

    // The view stays in composition in both states, so the same view instance survives switches in
    // and out of fullscreen.
    AndroidView(
        factory = {
            FullscreenViewCallback(customFullscreenHandler, 0)(it) as FrameLayout
        },
        modifier = m,
        onReset = {
            FullscreenViewCallback(customFullscreenHandler, 1)(it)
        },
        onRelease = {
            FullscreenViewCallback(customFullscreenHandler, 2)(it)
        },
        update = {
            FullscreenViewCallback(customFullscreenHandler, 3)(it)
        },
    )
}

/**
 * Shows HostConfigContent in a BaseDialog 500 dp wide; the caller's onDismissRequest closes it.
 */
@Composable
fun HostConfigDialog(
    hostConfig: HostConfig,
    onDismissRequest: () -> Unit,
) {
    BaseDialog(
        onDismissRequest = onDismissRequest,
        width = 500.dp
    ) {
        HostConfigContent(hostConfig)
    }
}

/** The debug panel's view of a host's config: every setting the server gives for the host. */
@Composable
fun HostConfigContent(hostConfig: HostConfig) {
    Column(Modifier.padding(16.dp)) {
        Text("Host config", style = MaterialTheme.typography.titleLarge)
        Text(hostConfig.toString(), modifier = Modifier.padding(top = 8.dp))
    }
}

/**
 * A full white page over the tab while state.sslError is non-null; with no error it draws nothing.
 * It lets the user leave (go back, or close the tab) or proceed despite the error.
 */
@Composable
fun SslErrorPage(
    tab: WebTab,
    closeTab: () -> Unit,
) {
    val state = tab.state
    val sslError by state.sslError.collectAsState()
    // Kept as a State so the button label follows it. The click handler does not use this value;
    // it reads canGoBack again at click time.
    val canGoBack = state.canGoBack.collectAsState()

    val error = sslError
    if (error != null) {
        // Called inside the null check, so the screen view is tracked only while the error page is
        // composed.
        TrackScreenView("SslErrorDisplay")
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Bottom,
            ) {
                Icon(
                    imageVector = com.google.android.gms.internal.measurement.x4_2.v(),
                    contentDescription = "Warning",
                    modifier = Modifier.size(40.dp),
                )
                Text(
                    text = "SSL Error",
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color.Red,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = "Error type: " + error.errorType,
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color.Red,
                )
                Text(
                    text = error.url,
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color(0xFF0050B1),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
                // Cancels the error first, then navigates. For example, on the first page of a tab
                // with no history, canGoBack is false, so the tab is closed.
                Button(
                    onClick = {
                        tab.cancelSslError(error)
                        if (tab.state.canGoBack.value) tab.goBack() else closeTab()
                    },
                    modifier = Modifier
                        .padding(top = 60.dp)
                        .focusProperties { canFocus = true },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Blue, contentColor = Color.White),
                ) {
                    Text(if (canGoBack.value) "Go back" else "Close tab")
                }
                // Only tells the tab to proceed. This page stays until state.sslError becomes
                // null.
                OutlinedButton(
                    onClick = {
                        tab.proceedSslError(error)
                    },
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .focusProperties { canFocus = true },
                ) {
                    Text("Proceed anyway")
                }
            }
        }
    }
}

/**
 * A white page covering the tab while state.crashed is true, with the crash message and a Reload
 * button that calls tab.reload.
 */
@Composable
fun TabCrashedPage(
    tab: WebTab,
) {
    val crashed by tab.state.crashed.collectAsState()

    if (crashed) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = ja.r_2.s(),
                    contentDescription = "Error",
                    modifier = Modifier.size(40.dp),
                )
                Text(
                    text = stringResource(R.string.browser_tab_crashed),
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = Color.Black,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(tab.crashMessage())
                Button(
                    onClick = {
                        tab.reload()
                    },
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .focusProperties { canFocus = true },
                ) {
                    Text("Reload")
                }
            }
        }
    }
}

/**
 * Draws the favicon, or the earth icon when there is none, at 80% of size, centered. While the tab
 * loads, a spinner 2 dp smaller than size is drawn on top. For example, size 24 dp gives a 19.2 dp
 * icon and a 22 dp spinner.
 */
@Composable
fun TabFavicon(
    modifier: Modifier,
    tab: WebTab,
    size: Dp,
) {
    val favicon by tab.state.favicon.collectAsState()
    val loading by tab.state.loadingState.collectAsState()

    Box(modifier = modifier.size(size)) {
        val bitmap = favicon
        if (bitmap != null) {
            // Keyed on the bitmap, so it is converted to an ImageBitmap only when a different
            // favicon bitmap arrives.
            Image(
                bitmap = remember(bitmap) { bitmap.asImageBitmap() },
                contentDescription = "Favicon",
                modifier = Modifier
                    .size(0.8f * size)
                    .align(Alignment.Center),
                contentScale = ContentScale.Crop,
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_earth),
                contentDescription = "Favicon",
                modifier = Modifier
                    .size(size * 0.8f)
                    .align(Alignment.Center),
            )
        }

        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(size - 2.dp)
                    .align(Alignment.Center),
                strokeWidth = 2.dp,
            )
        }
    }
}

/**
 * A vertical lazy list holding one popup per queued message.
 */
@Composable
fun TabsBlockedList(
    modifier: Modifier,
    tabsBlocked: MessageQueue,
) {
    LazyColumn(modifier) {
        tabsBlockedItems(tabsBlocked)
    }
}

/** One popup per status message of [tabsBlocked] (the list R8's ItemListContent kind 0 builds). */
fun LazyListScope.tabsBlockedItems(tabsBlocked: MessageQueue) {
    items(tabsBlocked.messages.value as List<TabRequest>) { PopupItemView(it) }
}

/**
 * A 46 dp high horizontal lazy row: one TabItem per open tab, then the new-tab button. The caller
 * decides selection, new tabs and closing through the callbacks.
 */
@Composable
fun TabStrip(
    modifier: Modifier,
    cursorController: CursorController,
    backgroundColor: Color,
    selectedColor: Color,
    tabsManager: TabManager,
    focusable: Boolean,
    activeTab: WebTab?,
    onTabSelected: (WebTab) -> Unit,
    onNewTabClicked: () -> Unit,
    closeTab: (WebTab) -> Unit,
) {
    // Starts from an empty list, so until tabsFlow emits, only the new-tab button shows.
    val tabs by tabsManager.tabsFlow.collectAsState(initial = emptyList())
    // Tabs get narrower as more of them are open.
    val tabWidth = remember(tabs.size) {
        // With 0 to 3 tabs each tab is 240 dp wide, with 4 tabs 180, with 5 tabs 140, and with 6
        // or more 100.
        val size = tabs.size
        (if (size >= 6) 100 else if (size >= 5) 140 else if (size >= 4) 180 else 240).dp
    }

    LazyRow(
        modifier = modifier
            .height(46.dp)
            .background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A tab is selected when it equals activeTab, so a null activeTab selects none.
        items(tabs) { tab ->
            TabItem(
                tab = tab,
                width = tabWidth,
                cursorController = cursorController,
                isSelected = tab == activeTab,
                focusable = focusable,
                backgroundColor = backgroundColor,
                selectedColor = selectedColor,
                onClick = { onTabSelected(tab) },
                onTabClose = { closeTab(tab) },
            )
        }
        item {
            NewTabButton(onNewTabClicked)
        }
    }
}

/**
 * One tab in the strip. Its color and shape show whether it is selected, and focusable controls
 * whether the remote can focus it. Clicks and taps both call onClick; the close button calls
 * onTabClose.
 */
@Composable
fun TabItem(
    tab: WebTab,
    width: Dp,
    cursorController: CursorController,
    isSelected: Boolean,
    focusable: Boolean,
    backgroundColor: Color,
    selectedColor: Color,
    onClick: () -> Unit,
    onTabClose: () -> Unit,
) {
    val state = tab.state
    val closeHovered = remember { mutableStateOf(false) }
    val title by state.title.collectAsState()
    val host = state.hostText.collectAsState()
    // Falls back to the host text when the title is null or empty.
    val label = if (title.isNullOrEmpty()) host.value else title

    // The pointerInput is keyed on onClick, so the tap detector restarts with the newest callback.
    // Taps reach onClick through this detector, and remote presses reach it through the Surface's
    // onClick.
    val modifier = Modifier
        .focusProperties { canFocus = focusable }
        .fillMaxHeight()
        .width(width)
        .padding(start = 8.dp, end = 8.dp, bottom = 0.dp)
        .pointerInput(onClick) {
            detectTapGestures { onClick() }
        }
    val colors = ClickableSurfaceDefaults.colors(
        containerColor = if (isSelected) selectedColor else backgroundColor,
        contentColor = Color.White,
    )
    // The selected tab gets NotchShape(12f); the other tabs use the theme's medium shape.
    val shape = if (isSelected) NotchShape(12f) else MaterialTheme.shapes.medium

    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(shape),
        colors = colors,
    ) {
        // closeHovered is created here and passed down; TabContent's focus handler is the only
        // writer of it.
        TabContent(host, tab, label, cursorController, focusable, closeHovered, onTabClose)
    }
}

/** The tab strip's last item: opens a new tab. */
@Composable
fun NewTabButton(onNewTabClicked: () -> Unit) {
    Surface(onClick = onNewTabClicked, modifier = Modifier.padding(horizontal = 8.dp).size(36.dp)) {
        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.new_tab), modifier = Modifier.align(Alignment.Center))
    }
}

/**
 * A tab's label in the strip: its favicon, its title (or host), and the close button, which the
 * remote's keys can focus when the strip is focusable; [closeHovered] follows the close button's
 * focus.
 */
@Composable
fun TabContent(
    host: androidx.compose.runtime.State<String?>,
    tab: WebTab,
    label: String?,
    cursorController: CursorController,
    focusable: Boolean,
    closeHovered: androidx.compose.runtime.MutableState<Boolean>,
    onTabClose: () -> Unit,
) {
    // The favicon and close button are each 24 dp wide; weight(1f) gives the label all the width
    // that is left.
    Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
        TabFavicon(Modifier, tab, 24.dp)
        // When the label is null, the host text is used, and an empty string when that is null
        // too.
        Text(
            label ?: host.value.orEmpty(),
            modifier = Modifier.weight(1f).padding(horizontal = 6.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The close button's modifier only lets it take focus when focusable is true, copies its
        // focus state into closeHovered, and is wrapped by CursorModifiers.cursorFocusable with
        // this cursorController.
        val closeModifier = CursorModifiers.cursorFocusable(
            Modifier.size(24.dp).focusProperties { canFocus = focusable }
                .onFocusChanged { closeHovered.value = it.isFocused },
            cursorController, null, 0L, null, currentComposer as i1.r_2, 0, 0,
        )
        // Pressing the close button calls onTabClose, which closes this tab through TabStrip's
        // closeTab.
        Surface(onClick = onTabClose, modifier = closeModifier) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), modifier = Modifier.align(Alignment.Center))
        }
    }
}
