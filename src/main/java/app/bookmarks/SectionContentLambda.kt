/*
 * Draws one of several sections of a Compose screen, choosing the branch by kind and reading
 * callback and state as a different type in each kind. Kind 0 delegates to BookmarksHeaderContent.
 * Kind 1 builds a highlighted TV button, kind 2 builds a cursor-tracked clickable card, and kind 3
 * builds an optional VPN entry. Any other kind builds a history accordion. Each branch keeps its
 * callbacks in the composer's remembered slots and rebuilds them only when the values they capture
 * change, so the slot reads must happen in the same order on every run.
 */
package app.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.browser.BrowserMenuActions
import app.browser.BrowserScreen
import app.browser.BrowserState
import browser.BrowserStateAction
import app.browser.ConfigurableLambda
import browser.EnterExitLambda
import buttons.TvButtons
import com.mivodex.zeus.R
import content.ItemContentLambda
import content.StateLambda
import app.loading.progress.CursorController
import focus.IconCatalog
import app.geolocation.VpnComposables
import app.compose2.HistoryViewModel
import lambdas.ComposableLambdas
import sections.Accordion
import strings.GroupedStrings
import surfaces.FocusHelpers
import theme.LocalColorPalette
import app.ui.tv.TabContentLambda

/**
 * Section content lambda. Kind selects which section is drawn.
 */
class SectionContentLambda(
    val kind: Int,
    val callback: Any?,
    val state: Any?,
    val visible: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * In the kind 2 constructor, the CursorController goes into state, the menu click goes into
     * callback, and isDesktopMode fills visible.
     */
    constructor(
        browserState: CursorController,
        isDesktopMode: Boolean,
        onBrowserMenuClick: () -> Unit,
    ) : this(kind = 2, state = browserState, callback = onBrowserMenuClick, visible = isDesktopMode)

    /**
     * In the kind 3 constructor, visible carries canShowVpn, which decides whether the VPN entry
     * is drawn.
     */
    constructor(
        canShowVpn: Boolean,
        vpnViewModel: BrowserState,
        onNavigateToGeoLocation: () -> Unit,
    ) : this(kind = 3, state = vpnViewModel, callback = onNavigateToGeoLocation, visible = canShowVpn)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // callback, state and visible are passed to the header content with the same three
            // composer arguments.
            0 -> BookmarksHeaderContent(callback as () -> Unit, state as MutableState<Boolean>, visible).invoke(p1, p2, p3)
            1 -> {
                // Kind 1 reads callback as the CursorController and state as the BrowserState, the
                // reverse of the kind 2 layout. It runs without a shouldExecute check.
                val cursorController = callback as CursorController
                val browserState = state as BrowserState
                val composer = p2 as Composer
                // The EnterExitLambda built from visible is remembered and rebuilt only when
                // visible changes.
                val changedVisible = composer.changed(visible)
                var layerBlock = composer.rememberedValue()
                if (changedVisible || layerBlock === Composer.Empty) {
                    layerBlock = EnterExitLambda(visible, 0)
                    composer.updateRememberedValue(layerBlock)
                }
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.ui.graphics.a_2.a(Modifier, layerBlock as Function1<*, *>),
                    0.0f,
                    -16f,
                    1,
                )
                val highlightColor = composer.consume(LocalColorPalette).accent
                // changedInstance compares by identity, so a new CursorController object rebuilds
                // the ConfigurableLambda even when it equals the old one.
                val changedCursor = composer.changedInstance(cursorController)
                var highlightBlock = composer.rememberedValue()
                if (changedCursor || highlightBlock === Composer.Empty) {
                    highlightBlock = ConfigurableLambda(cursorController, 0)
                    composer.updateRememberedValue(highlightBlock)
                }
                // The modifier returned by highlight becomes the first argument of
                // TvButtons.button, so the cursor-based highlight applies to the button.
                val highlighted = IconCatalog.highlight(
                    modifier,
                    cursorController,
                    null,
                    highlightColor,
                    highlightBlock as Function1<*, *>,
                    composer,
                    196672,
                    42,
                )
                val changedState = composer.changedInstance(browserState)
                var onClick = composer.rememberedValue()
                if (changedState || onClick === Composer.Empty) {
                    // The BrowserMenuActions click handler is rebuilt only when a different
                    // BrowserState instance arrives.
                    onClick = BrowserMenuActions(browserState, 9)
                    composer.updateRememberedValue(onClick)
                }
                // The button content is the shared BrowserScreen.buttonContent lambda.
                TvButtons.button(
                    highlighted,
                    onClick as () -> Unit,
                    false,
                    false,
                    false,
                    null,
                    0L,
                    0L,
                    null,
                    false,
                    0L,
                    null,
                    BrowserScreen.buttonContent,
                    composer,
                    0,
                    24576,
                    16380,
                )
            }
            2 -> {
                val cursorController = state as CursorController
                val onClick = callback as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                // When the composer reports that nothing needs to run, the card is left as it was
                // composed last time.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    var focusedState = composer.rememberedValue()
                    // The focus flag is remembered with no key. It is created once, starts false
                    // and survives recompositions of this branch.
                    if (focusedState === Composer.Empty) {
                        focusedState = mutableStateOf(false)
                        composer.updateRememberedValue(focusedState)
                    }
                    val focused = focusedState as MutableState<Boolean>
                    val padded = androidx.compose.foundation.layout.a_2.p(Modifier, 16f, 0.0f, 8f, 0.0f, 10)
                    var trackBlock = composer.rememberedValue()
                    if (trackBlock === Composer.Empty) {
                        // StateLambda here and TabContentLambda below receive this one
                        // MutableState, so they share a single flag.
                        trackBlock = StateLambda(focused, 26)
                        composer.updateRememberedValue(trackBlock)
                    }
                    val tracked = IconCatalog.trackCursor(padded, cursorController, trackBlock as Function1<*, *>, composer)
                    val changedVisible = composer.changed(visible)
                    var focusBlock = composer.rememberedValue()
                    // The EnterExitLambda for the focus modifier is rebuilt when visible changes.
                    if (changedVisible || focusBlock === Composer.Empty) {
                        focusBlock = EnterExitLambda(visible, 4)
                        composer.updateRememberedValue(focusBlock)
                    }
                    // The card's modifier chain is the first modifier, then cursor tracking, then
                    // the visible-keyed focus block. Its content is a remembered lambda under a
                    // fixed key.
                    FocusHelpers.clickableCard(
                        onClick,
                        androidx.compose.ui.focus.a_2.a(tracked, focusBlock as Function1<*, *>),
                        false,
                        null,
                        null,
                        ComposableLambdas.rememberLambda(-762674356, TabContentLambda(focused, 2), composer),
                        composer,
                        1572864,
                        60,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val browserState = state as BrowserState
                val onNavigateToGeoLocation = callback as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // The two branches open replace groups with different keys, so flipping
                    // visible swaps the group instead of misaligning slots. The hidden branch
                    // emits nothing.
                    if (visible) {
                        composer.startReplaceGroup(-1841591734)
                        // The non-short-circuit or runs both changed checks every time, which
                        // keeps the number of slot reads the same whichever argument changed.
                        val changedArgs = composer.changedInstance(browserState) or composer.changed(onNavigateToGeoLocation)
                        var onItemClick = composer.rememberedValue()
                        if (changedArgs || onItemClick === Composer.Empty) {
                            onItemClick = BrowserStateAction(browserState, onNavigateToGeoLocation, 5)
                            composer.updateRememberedValue(onItemClick)
                        }
                        // The VPN entry gets a null modifier and the remembered click handler.
                        VpnComposables.vpnEntry(null, onItemClick as () -> Unit, composer, 0, 1)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1841332264)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val historyViewModel = callback as HistoryViewModel
                val expanded = state as MutableState<Boolean>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // The section title is only shown when visible.
                    val title: String
                    // When the section is hidden, an empty replace group keeps the slot structure
                    // aligned and the title becomes the empty string. The accordion is still
                    // drawn.
                    if (visible) {
                        title = GroupedStrings.stringInGroup(composer, 753842274, R.string.history, composer, false)
                    } else {
                        composer.startReplaceGroup(1894315585)
                        composer.endReplaceGroup()
                        title = ""
                    }
                    // The accordion content is the remembered ItemContentLambda over
                    // historyViewModel and expanded, so the expanded flag is held by the caller's
                    // state.
                    Accordion(
                        title,
                        ComposableLambdas.rememberLambda(1269298350, ItemContentLambda(26, historyViewModel, expanded), composer),
                        null,
                        composer,
                        48,
                        0,
                    )
                } else {
                    // Skipping leaves the accordion from the last composition in place.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
