/*
 * Composes the browser screen and routes queries and navigation into it. BrowserScaffold builds a
 * navigation host from a BrowserNavBuilder graph, passing it the string "browser". BrowserContent
 * takes the current tab of a BrowserViewModel made by BrowserViewModelFactory and lays out the
 * toolbar row, the web pager, page overlays and the dialogs and sheets that follow them. Each
 * composable takes the composer and a changed mask, ORs per-argument flags into a dirty mask, and
 * gets each callback or effect from composer.P(); it builds a new one and passes it to
 * composer.m0() only when its flags report a change or the read returns the `empty` marker.
 * handleQuery preprocesses typed text and loads the result in the current tab, and
 * navigateToBrowser and openInBrowser select or create a tab before navigating to a
 * BrowserInitialConfig route.
 */
package app.browser

import app.actions.addVideoPlayerRoute
import android.content.Context
import app.browser.ui.BrowserCursor
import app.browser.ui.DebugPanel
import app.browser.ui.FullscreenHost
import app.browser.ui.SslErrorPage
import app.browser.ui.TabCrashedPage
import app.browser.ui.TabStrip
import app.browser.ui.TabsBlockedList
import app.browser.ui2.BrowserToolbar
import app.browser.ui3.showCloseAllTabsDialog
import app.browser.ui3.showCustomPopUp
import app.browser.ui3.showDownloadPrompt
import app.browser.ui3.showErrorDialog
import app.browser.ui3.showFullscreenPrompt
import app.browser.ui3.showNewTabSheet
import app.browser.ui3.showPermissionRequest
import app.browser.ui3.showSuggestions
import app.browser.ui3.showUriPreview
import app.cursor.modifiers.CursorModifiers
import app.loading.progress.CursorController
import app.webpager.WebViewPagerHost
import app.exoplayer.OutstreamVideoAdGate
import app.state.billingControls
import app.ui7.HomeScreen
import app.compose.ActionWrapper
import app.ui.content2.ToggleAction
import app.ui.content.CursorVisibilityEffect
import app.ui.content.PendingNavigationEffect
import app.feedback.FeedbackDialog
import app.ui2.CloseTabAction
import ae.KeyboardNoticeContent
import android.widget.Toast
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.LocalContext
import com.garralia.remote.events.AppScreen
import com.common.components.searchengine.PreprocessQueryResponse
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.App
import com.mivodex.zeus.R
import app.ui4.t1_2
import i1.a1
import i1.g1_2
import i1.i1_2
import up.q1_2
import java.util.Locale

/**
 * Browser screen composables, query handling and navigation into the browser.
 *
 * The composables take the composer and the changed flags explicitly.
 */
abstract class BrowserScreen {

    companion object {

        /**
         * Content for the home button, handed to q1_2.c in BrowserContent; it is built from
         * ToolbarButtonContent(23) once, when the companion is initialized.
         */
        @JvmField
        val homeButtonContent = q1.b_2(ToolbarButtonContent(23), false, -343983160)

        /**
         * Content for the middle button, whose click is PrivacyActions; built from
         * ToolbarButtonContent(24) when the companion is initialized.
         */
        @JvmField
        val middleButtonContent = q1.b_2(ToolbarButtonContent(24), false, -1561312975)

        /**
         * Content for the end button, whose click is BrowserMenuActions(state, 1); built from
         * ToolbarButtonContent(25) when the companion is initialized.
         */
        @JvmField
        val endButtonContent = q1.b_2(ToolbarButtonContent(25), false, 1656553168)

        @JvmField
        val addAction = q1.b_2(ToolbarButtonContent(26), false, 2121481619)

        /**
         * Composes the browser for the current tab, in this order: per-argument flags, the
         * BrowserViewModel, the start and no-tab effects, an early return when state.currentTab
         * holds null, the root box with toolbar and page content, then the prompts, sheets and
         * dialogs after the root box. Both exits set BrowserContentComposable as the restart
         * lambda with the original changed. Its last argument is 0 for the no-tab return and 1
         * otherwise.
         */
        @JvmStatic
        fun BrowserContent(
            viewModel: app.main.ZeusAppViewModel,
            config: BrowserInitialConfig,
            initialUrl: kp.a_2,
            openSearch: kp.a_2,
            tabsManager: app.actions2.TabManager,
            cursorController: CursorController,
            onOpenVideoPlayer: kp.o_2,
            openRssFeed: kp.k_2,
            shouldAutoPlay: kp.a_2,
            goHome: kp.a_2,
            onCursor: kp.a_2,
            composer: i1.r_2,
            changed: Int,
        ) {
            composer.d0(1999227365)
            // Each argument adds one of two flags: the higher one when composer.h (composer.f for
            // config) returns true, the lower one otherwise. viewModel adds 4 or 2, config 32 or
            // 16, openSearch 2048 or 1024, tabsManager 16384 or 8192, cursorController 131072 or
            // 65536, onOpenVideoPlayer 1048576 or 524288, openRssFeed 8388608 or 4194304, and
            // goHome 536870912 or 268435456. initialUrl and shouldAutoPlay add nothing, so any
            // bits for them come from changed alone.
            val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.f(config)) 32 else 16) or
                (if (composer.h(openSearch)) 2048 else 1024) or (if (composer.h(tabsManager)) 16384 else 8192) or
                (if (composer.h(cursorController)) 131072 else 65536) or
                (if (composer.h(onOpenVideoPlayer)) 1048576 else 524288) or
                (if (composer.h(openRssFeed)) 8388608 else 4194304) or
                (if (composer.h(goHome)) 536870912 else 268435456)
            // onCursor's flag is kept in a separate mask: 4 when composer.h(onCursor) returns
            // true, otherwise 2.
            val dirtyOnCursor = if (composer.h(onCursor)) 4 else 2
            // 0x12492493 is 306783379, one above 306783378 (0x12492492). The second argument to
            // composer.S is false only when the masked dirty equals 306783378 (bit 0 clear and the
            // lower flag present in each checked field) and dirtyOnCursor's low two bits are 2.
            // For example, a true composer.h(viewModel) puts 4 in place of 2 and makes it true.
            // When composer.S returns false, the body is skipped and composer.V() runs.
            if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyOnCursor and 3) != 2)) {
                m2.c_2.b("Browser", composer, 6)
                // context supplies the App cast below and is passed to PageEventHandler,
                // CursorVisibilityEffect, BrowserBackAction and DownloadStartedAction, each of
                // which is rebuilt when composer.h(context) returns true.
                val context = composer.j(LocalContext)
                var cachedScope = composer.P()
                val empty = i1.m_2.a
                // scope is built by i1.b_2.o only when composer.P() returns `empty`, so no
                // argument of this function can cause a rebuild; it is then given to
                // PageEventHandler, whose check also watches composer.h(scope).
                if (cachedScope === empty) {
                    cachedScope = i1.b_2.o(composer)
                    composer.m0(cachedScope)
                }
                val scope = cachedScope as fs.a0_2
                app.events.LogScreen(app.remote.CursorKind.Cursor, "Browser", AppScreen.Browser)
                // The cast fails with ClassCastException unless the application context is the App
                // class of com.mivodex.zeus.
                val app = context.applicationContext as App
                val factoryColor = ok.b_2.w(composer).p()
                val factory = BrowserViewModelFactory(app, viewModel, tabsManager, config, factoryColor)
                // Without a ViewModelStoreOwner the composition fails with IllegalStateException.
                // Owners that implement HasDefaultViewModelProviderFactory supply their
                // defaultViewModelCreationExtras, and any other owner gets t5.a_2.b. The factory
                // receives the App, the app view model, tabsManager, config and the color from
                // ok.b_2.w(composer).p(). The same call later supplies urlBarColor and pageColor.
                val owner = u5.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else t5.a_2.b
                val browserViewModel =
                    ri.f_2.i0(BrowserViewModel::class, owner, factory, extras, composer) as BrowserViewModel
                var cachedSetFactory = composer.P()
                if (cachedSetFactory === empty) {
                    // BrowserRememberFactory(16) is made only on the `empty` read and passed to
                    // s1.k_2.c with an empty key array and flags 48; the result is cast to Set.
                    // The same class with 17 later yields initialUrlHandled.
                    cachedSetFactory = BrowserRememberFactory(16)
                    composer.m0(cachedSetFactory)
                }
                val rememberedSet = s1.k_2.c(arrayOf<Any?>(), cachedSetFactory as kp.a_2, composer, 48) as Set<*>
                val state = browserViewModel.state
                val viewModelChanged = composer.h(browserViewModel) or composer.h(rememberedSet)
                // goHomeChanged keeps bits 28 to 30 of dirty. It equals 536870912 (0x20000000)
                // when composer.h(goHome) returned true and changed sets nothing else there; with
                // 268435456 the test fails. The start, no-tab, back, home-click and close-tab
                // callbacks all test this value. The start effect also tests onOpenVideoPlayer's
                // field: dirty masked with 0x380000 equals 1048576 when
                // composer.h(onOpenVideoPlayer) was true.
                val goHomeChanged = 0x70000000 and dirty
                val startEffectChanged = viewModelChanged or (goHomeChanged == 536870912) or
                    ((0x380000 and dirty) == 1048576)
                var startEffect = composer.P()
                if (startEffectChanged || startEffect === empty) {
                    startEffect =
                        BrowserStartEffect(browserViewModel, shouldAutoPlay, rememberedSet, goHome, onOpenVideoPlayer, null)
                    composer.m0(startEffect)
                }
                i1.b_2.g(composer, Unit, startEffect as kp.n_2)
                val tabHost = browserViewModel.pagerController
                val currentTabFlow = state.currentTab
                // state.fullscreen is read as toolbarHidden: while its value is true the toolbar
                // row is skipped, and CursorOverlay draws only while it is true.
                val toolbarHidden = state.fullscreen
                val toolbar = state.navHelper
                // tab is the value i1.b_2.n gives for state.currentTab and may be null.
                // NoTabHomeEffect is built and passed to i1.b_2.g with tab as its key before the
                // null check, so that call happens even when there is no tab.
                val tab = i1.b_2.n(currentTabFlow, composer).value
                val tabEffectChanged = composer.h(tab) or (goHomeChanged == 536870912)
                var tabEffect = composer.P()
                if (tabEffectChanged || tabEffect === empty) {
                    tabEffect = NoTabHomeEffect(tab, goHome)
                    composer.m0(tabEffect)
                }
                i1.b_2.g(composer, tab, tabEffect as kp.n_2)
                // With no current tab nothing else is composed: the restart lambda is set with 0
                // as its last argument and the function returns. The second return covers
                // composer.t() returning null.
                if (tab == null) {
                    val restartScope = composer.t()
                    if (restartScope != null) {
                        restartScope.d =
                            BrowserContentComposable(
                                viewModel, config, initialUrl, openSearch, tabsManager, cursorController,
                                onOpenVideoPlayer, openRssFeed, shouldAutoPlay, goHome, onCursor, changed, 0,
                            )
                        return
                    }
                    return
                }
                // tabContent is the value i1.b_2.n gives for the tab's state flow and serves as
                // the key in the i1.b_2.g call for TabCursorEffect.
                val tabContent = i1.b_2.n(tab.state.flow, composer).value
                val cursorChanged = dirty and 0x70000
                // cursorChanged equals 131072 when composer.h(cursorController) returned true. If
                // changed set 0x40000 (262144), the second clause asks
                // composer.h(cursorController) again. The same two-part test recurs for
                // cursorDetectedChanged and keyHandlerChanged, and TabCursorEffect is also rebuilt
                // when composer.h(tab) is true.
                val cursorEffectChanged = ((cursorChanged == 131072) || ((dirty and 0x40000) != 0 && composer.h(cursorController))) or composer.h(tab)
                var cursorEffect = composer.P()
                if (cursorEffectChanged || cursorEffect === empty) {
                    cursorEffect = TabCursorEffect(cursorController, tab)
                    composer.m0(cursorEffect)
                }
                i1.b_2.g(composer, tabContent, cursorEffect as kp.n_2)
                var cachedHandledFactory = composer.P()
                if (cachedHandledFactory === empty) {
                    cachedHandledFactory = BrowserRememberFactory(17)
                    composer.m0(cachedHandledFactory)
                }
                val initialUrlHandled = s1.k_2.c(arrayOf<Any?>(), cachedHandledFactory as kp.a_2, composer, 48) as i1.MutableState<Any?>
                // Six checks are ORed: composer.h(tab), config's field (dirty and 0x70) equal to
                // 32, composer.f(initialUrlHandled), onCursor's field (dirtyOnCursor and 0xe)
                // equal to 4, openSearch's field (dirty and 0x1c00) equal to 2048, and
                // composer.h(state). StartPageEffect also receives initialUrl, but none of these
                // checks looks at initialUrl.
                val initialUrlChanged = composer.h(tab) or ((dirty and 0x70) == 32) or composer.f(initialUrlHandled) or
                    ((dirtyOnCursor and 0xe) == 4) or ((dirty and 0x1c00) == 2048) or composer.h(state)
                var initialUrlEffect = composer.P()
                if (initialUrlChanged || initialUrlEffect === empty) {
                    val effect = StartPageEffect(
                        initialUrl, tab, config, initialUrlHandled, onCursor, openSearch, state, null,
                    )
                    composer.m0(effect)
                    initialUrlEffect = effect
                }
                i1.b_2.g(composer, Unit, initialUrlEffect as kp.n_2)
                val pageHandlerChanged = composer.h(scope) or composer.h(context) or composer.h(viewModel) or
                    composer.h(state)
                var cachedPageHandler = composer.P()
                if (pageHandlerChanged || cachedPageHandler === empty) {
                    // PageEventHandler gets 0 as its last argument. It is called with three
                    // arguments: pageCallback passes the query, null and the new-tab flag, and
                    // PendingNavigationEffect receives it as pageHandler.
                    val handler = PageEventHandler(scope, context, viewModel, state, 0)
                    composer.m0(handler)
                    cachedPageHandler = handler
                }
                val pageHandler = cachedPageHandler as kp.o_2
                // navigationRequest's value is read directly and used as the key in the i1.b_2.g
                // call for PendingNavigationEffect. That effect is rebuilt when viewModel, tab or
                // state change, or when composer.f(pageHandler) reports a new handler.
                val pendingEvent = viewModel.navigationRequest.value
                val pageEffectChanged = composer.h(viewModel) or composer.h(tab) or composer.h(state) or
                    composer.f(pageHandler)
                var pageEffect = composer.P()
                if (pageEffectChanged || pageEffect === empty) {
                    pageEffect = PendingNavigationEffect(viewModel, tab, state, pageHandler)
                    composer.m0(pageEffect)
                }
                i1.b_2.g(composer, pendingEvent, pageEffect as Any)
                val lifecycleChanged = composer.h(tab)
                var lifecycleHandler = composer.P()
                if (lifecycleChanged || lifecycleHandler === empty) {
                    // ScrollActions is rebuilt for a new tab and handed to RemoteScrollEffect with
                    // flags 0.
                    lifecycleHandler = ScrollActions(tab, 0)
                    composer.m0(lifecycleHandler)
                }
                RemoteScrollEffect(lifecycleHandler as kp.n_2, composer, 0)
                BrowserCursor(cursorController, state)
                var cachedBackPressTime = composer.P()
                if (cachedBackPressTime === empty) {
                    // backPressTime starts as g1_2(0L) and is made only on the `empty` read, so no
                    // argument change replaces it; each BrowserBackAction built later gets the
                    // object from this check.
                    cachedBackPressTime = g1_2(0L)
                    composer.m0(cachedBackPressTime)
                }
                val backPressTime = cachedBackPressTime as g1_2
                val toolbarValue = toolbar.visible.value
                val hiddenValue = toolbarHidden.value
                val toolbarEffectChanged = composer.h(state) or composer.h(viewModel) or composer.h(context) or
                    composer.h(tab)
                var toolbarEffect = composer.P()
                if (toolbarEffectChanged || toolbarEffect === empty) {
                    val effect = CursorVisibilityEffect(state, viewModel, context, tab)
                    composer.m0(effect)
                    toolbarEffect = effect
                }
                // CursorVisibilityEffect goes to i1.b_2.i with two keys read on this pass: the
                // toolbar's visible value and the fullscreen value.
                i1.b_2.i(toolbarValue, hiddenValue, toolbarEffect as Any, composer)
                val backActionChanged = composer.h(state) or composer.h(tab) or composer.h(context) or
                    (goHomeChanged == 536870912)
                var cachedBackAction = composer.P()
                if (backActionChanged || cachedBackAction === empty) {
                    // BrowserBackAction gets state, tab, context, backPressTime and goHome. The
                    // resulting backAction is used twice. BackHandlerAction(state, backAction, 0)
                    // wraps it for du.b_2.a with true as the first argument, and BrowserKeyHandler
                    // also receives it. Both are rebuilt when composer.f(backAction) reports a new
                    // action.
                    val action = BrowserBackAction(state, tab, context, backPressTime, goHome)
                    composer.m0(action)
                    cachedBackAction = action
                }
                val backAction = cachedBackAction as kp.a_2
                val backHandlerChanged = composer.h(state) or composer.f(backAction)
                var backHandler = composer.P()
                if (backHandlerChanged || backHandler === empty) {
                    backHandler = BackHandlerAction(state, backAction, 0)
                    composer.m0(backHandler)
                }
                du.b_2.a(true, backHandler as kp.a_2, composer, 6, 0)
                val firstMenuChanged = composer.h(state)
                var cachedFirstMenuCallback = composer.P()
                if (firstMenuChanged || cachedFirstMenuCallback === empty) {
                    // BrowserActionHandler, BrowserMenuActions and BrowserViewModelActions take a
                    // selector number. In this function BrowserActionHandler gets 0 to 3,
                    // BrowserMenuActions 0 to 8 and BrowserViewModelActions 9 to 11, each number
                    // once. Each instance is rebuilt when composer.h(state) returns true, or
                    // composer.h(viewModel) for BrowserViewModelActions.
                    cachedFirstMenuCallback = BrowserActionHandler(2, state)
                    composer.m0(cachedFirstMenuCallback)
                }
                val firstMenuCallback = cachedFirstMenuCallback as (Any?) -> Any?
                val secondMenuChanged = composer.h(state)
                var cachedSecondMenuCallback = composer.P()
                if (secondMenuChanged || cachedSecondMenuCallback === empty) {
                    cachedSecondMenuCallback = BrowserActionHandler(3, state)
                    composer.m0(cachedSecondMenuCallback)
                }
                val secondMenuCallback = cachedSecondMenuCallback as (Any?) -> Any?
                val rssChanged = (dirty and 0x1c00000) == 8388608
                var rssCallback = composer.P()
                if (rssChanged || rssCallback === empty) {
                    rssCallback = { feed: Any? -> openRssFeed.invoke(feed); Unit }
                    composer.m0(rssCallback)
                }
                // HomeScreen is composed before the root box on every pass that reaches this
                // point, with the cached callbacks cast to the types it takes.
                HomeScreen(
                    state, viewModel, firstMenuCallback as (Boolean) -> Unit, secondMenuCallback as (Any?) -> Unit,
                    rssCallback as (Any?) -> Unit,
                )
                // tabsLoading is the value i1.b_2.n gives for tabsManager.incognitoEnabled. While
                // it is true the toolbar row gains an extra box drawn with t1_2.f, and its value
                // is part of the key for the page toolbar group.
                val tabsLoading = i1.b_2.n(tabsManager.incognitoEnabled, composer)
                val cursorDetectedChanged = (cursorChanged == 131072) || ((dirty and 0x40000) != 0 && composer.h(cursorController))
                var cachedCursorDetected = composer.P()
                if (cursorDetectedChanged || cachedCursorDetected === empty) {
                    // StateResetAction(cursorController, 0) is rebuilt under the same
                    // cursorController test as TabCursorEffect, without the tab check.
                    cachedCursorDetected = StateResetAction(cursorController, 0)
                    composer.m0(cachedCursorDetected)
                }
                val onCursorDetected = cachedCursorDetected as kp.a_2
                // The pointer handler is rebuilt when composer.f reports a change in
                // currentOnCursorDetected, the value from i1.b_2.B, and not when onCursorDetected
                // itself changes.
                val currentOnCursorDetected = i1.b_2.B(onCursorDetected, composer)
                val pointerChanged = composer.f(currentOnCursorDetected)
                var cachedPointerHandler = composer.P()
                if (pointerChanged || cachedPointerHandler === empty) {
                    cachedPointerHandler = CursorDetectedPointerInput(currentOnCursorDetected)
                    composer.m0(cachedPointerHandler)
                }
                val pointerHandler = cachedPointerHandler as PointerInputEventHandler
                // The pointer element and the key handler together make rootModifier, the modifier
                // of the root box. BrowserKeyHandler is rebuilt on the cursorController test, a
                // new backAction or a state change.
                val pointerElement = SuspendPointerInputElement(Unit, null, null, pointerHandler)
                val keyHandlerChanged = ((cursorChanged == 131072) || ((dirty and 0x40000) != 0 && composer.h(cursorController))) or
                    composer.f(backAction) or composer.h(state)
                var keyHandler = composer.P()
                if (keyHandlerChanged || keyHandler === empty) {
                    keyHandler = BrowserKeyHandler(cursorController, backAction, state)
                    composer.m0(keyHandler)
                }
                val rootModifier = androidx.compose.ui.input.key.a_2.b(pointerElement, keyHandler as kp.k_2)

                // Root box holding the toolbar column and the overlays.
                val topStart = v1.c_2.f
                val rootPolicy = g0.n_2.d(topStart, false)
                val rootKeyHash = cc.j_2.v(i1.b_2.t(composer))
                val rootLocals = composer.z()
                val rootMaterialized = v1.a_2.c(composer, rootModifier)
                val rootFactory = u2.j_2.a()
                // The same node setup appears six times: for the root box, the column, the toolbar
                // row, the spinner box, the buttons row and the content box.
                // ApplierChecks.isUiApplier guards i1.b_2.v(), then composer.f0() runs. Next comes
                // composer.k(factory) when composer.D() is true, or composer.p0() otherwise.
                // Policy, locals and materialized modifier are then set through i1.b_2.C. wk.j_2.m
                // runs only when composer.D() is true or the read value differs from the key hash.
                // Each node is closed later by composer.r().
                if (!ApplierChecks.isUiApplier(composer.y())) {
                    i1.b_2.v()
                }
                composer.f0()
                if (composer.D()) {
                    composer.k(rootFactory)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, rootPolicy, u2.j_2.c())
                i1.b_2.C(composer, rootLocals, u2.j_2.e())
                val rootSetHash = u2.j_2.b()
                if (composer.D() || composer.P() != rootKeyHash) {
                    wk.j_2.m(rootKeyHash, composer, rootKeyHash, rootSetHash)
                }
                i1.b_2.C(composer, rootMaterialized, u2.j_2.d())

                val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                val columnKeyHash = cc.j_2.v(i1.b_2.t(composer))
                val columnLocals = composer.z()
                val baseModifier = v1.m_2.f
                val columnMaterialized = v1.a_2.c(composer, baseModifier)
                val columnFactory = u2.j_2.a()
                if (!ApplierChecks.isUiApplier(composer.y())) {
                    i1.b_2.v()
                }
                composer.f0()
                if (composer.D()) {
                    composer.k(columnFactory)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, columnPolicy, u2.j_2.c())
                i1.b_2.C(composer, columnLocals, u2.j_2.e())
                val columnSetHash = u2.j_2.b()
                if (composer.D() || composer.P() != columnKeyHash) {
                    wk.j_2.m(columnKeyHash, composer, columnKeyHash, columnSetHash)
                }
                i1.b_2.C(composer, columnMaterialized, u2.j_2.d())
                // isHidden reads state.fullscreen again rather than reusing hiddenValue; both come
                // from the same state.
                val isHidden = toolbarHidden.value
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // Each branch calls composer.b0 with its own key and ends with composer.s(),
                // including the empty else branch. The spinner, debug panel and feedback dialog
                // branches follow the same pattern.
                if (!isHidden) {
                    composer.b0(209988307)
                    val rowArrangement = g0.i_2.a
                    val rowAlignment = v1.c_2.S
                    val toolbarPolicy = g0.e1_2.a(rowArrangement, rowAlignment, composer, 0)
                    val toolbarKeyHash = cc.j_2.v(i1.b_2.t(composer))
                    val toolbarLocals = composer.z()
                    val toolbarMaterialized = v1.a_2.c(composer, baseModifier)
                    val toolbarFactory = u2.j_2.a()
                    if (!ApplierChecks.isUiApplier(composer.y())) {
                        i1.b_2.v()
                    }
                    composer.f0()
                    if (composer.D()) {
                        composer.k(toolbarFactory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, toolbarPolicy, u2.j_2.c())
                    i1.b_2.C(composer, toolbarLocals, u2.j_2.e())
                    val toolbarSetHash = u2.j_2.b()
                    if (composer.D() || composer.P() != toolbarKeyHash) {
                        wk.j_2.m(toolbarKeyHash, composer, toolbarKeyHash, toolbarSetHash)
                    }
                    i1.b_2.C(composer, toolbarMaterialized, u2.j_2.d())
                    if (tabsLoading.value) {
                        composer.b0(-1184061795)
                        val spinnerBoxModifier =
                            androidx.compose.foundation.layout.a_2.p(VerticalAlignElement(), 12f, 0.0f, 8f, 0.0f, 10)
                        val spinnerPolicy = g0.n_2.d(topStart, false)
                        val spinnerKeyHash = cc.j_2.v(i1.b_2.t(composer))
                        val spinnerLocals = composer.z()
                        val spinnerMaterialized = v1.a_2.c(composer, spinnerBoxModifier)
                        val spinnerFactory = u2.j_2.a()
                        if (!ApplierChecks.isUiApplier(composer.y())) {
                            i1.b_2.v()
                        }
                        composer.f0()
                        if (composer.D()) {
                            composer.k(spinnerFactory)
                        } else {
                            composer.p0()
                        }
                        i1.b_2.C(composer, spinnerPolicy, u2.j_2.c())
                        i1.b_2.C(composer, spinnerLocals, u2.j_2.e())
                        val spinnerSetHash = u2.j_2.b()
                        if (composer.D() || composer.P() != spinnerKeyHash) {
                            wk.j_2.m(spinnerKeyHash, composer, spinnerKeyHash, spinnerSetHash)
                        }
                        i1.b_2.C(composer, spinnerMaterialized, u2.j_2.d())
                        val spinnerModifier =
                            androidx.compose.foundation.layout.d_2.h(boxScope.a(baseModifier, v1.c_2.N), 24f)
                        val spinnerColor = ok.b_2.w(composer).k()
                        t1_2.f(spinnerModifier, c2.u_2(spinnerColor), composer, 0, 0)
                        composer.r()
                        composer.s()
                    } else {
                        composer.b0(-1183482312)
                        composer.s()
                    }
                    // 8f sits in the same argument position for the spinner box, the Tor indicator
                    // and the home and middle buttons.
                    val toolbarPadding = 8f
                    TorIndicator(
                        androidx.compose.foundation.layout.a_2.p(VerticalAlignElement(), 12f, 0.0f, toolbarPadding, 0.0f, 10),
                        state,
                        composer,
                        0,
                    )
                    val topPadding = 4f
                    val urlBarBase = androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    val weight = 1.0f
                    // weight is the constant 1.0f, so the check passes and the clamp at
                    // Float.MAX_VALUE leaves it at 1.0f; LayoutWeightElement receives 1.0f with
                    // fill set to true.
                    if (!(weight > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val clampedWeight = if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight
                    val urlBarModifier = urlBarBase.a(LayoutWeightElement(clampedWeight, true))
                    val transparent = c2.k0_2.q()
                    val urlBarColor = ok.b_2.w(composer).p()
                    val urlBarValueChanged = composer.h(state)
                    var cachedUrlBarValueCallback = composer.P()
                    if (urlBarValueChanged || cachedUrlBarValueCallback === empty) {
                        cachedUrlBarValueCallback = BrowserActionHandler(0, state)
                        composer.m0(cachedUrlBarValueCallback)
                    }
                    val urlBarValueCallback = cachedUrlBarValueCallback as (Any?) -> Any?
                    val urlBarActionChanged = composer.h(state)
                    var cachedUrlBarAction = composer.P()
                    if (urlBarActionChanged || cachedUrlBarAction === empty) {
                        cachedUrlBarAction = BrowserMenuActions(state, 0)
                        composer.m0(cachedUrlBarAction)
                    }
                    val urlBarAction = cachedUrlBarAction as kp.a_2
                    val urlBarSecondChanged = composer.h(state)
                    var cachedUrlBarSecondCallback = composer.P()
                    if (urlBarSecondChanged || cachedUrlBarSecondCallback === empty) {
                        cachedUrlBarSecondCallback = BrowserActionHandler(1, state)
                        composer.m0(cachedUrlBarSecondCallback)
                    }
                    val urlBarSecondCallback = cachedUrlBarSecondCallback as (Any?) -> Any?
                    val cursorFlags = (dirty shr 12) and 0x70
                    // TabStrip gets the weighted modifier, the color from c2.k0_2.q() and
                    // urlBarColor. Its three callbacks are BrowserActionHandler 0,
                    // BrowserMenuActions 0 and BrowserActionHandler 1, each cast to the type
                    // TabStrip takes.
                    TabStrip(
                        urlBarModifier, cursorController, androidx.compose.ui.graphics.Color(transparent), androidx.compose.ui.graphics.Color(urlBarColor), tabsManager, false,
                        tab, urlBarValueCallback as (app.webview2.WebTab) -> Unit, urlBarAction as () -> Unit,
                        urlBarSecondCallback as (app.webview2.WebTab) -> Unit,
                    )
                    val buttonsModifier =
                        androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    val buttonsPolicy = g0.e1_2.a(rowArrangement, rowAlignment, composer, 0)
                    val buttonsKeyHash = cc.j_2.v(i1.b_2.t(composer))
                    val buttonsLocals = composer.z()
                    val buttonsMaterialized = v1.a_2.c(composer, buttonsModifier)
                    val buttonsFactory = u2.j_2.a()
                    if (!ApplierChecks.isUiApplier(composer.y())) {
                        i1.b_2.v()
                    }
                    composer.f0()
                    if (composer.D()) {
                        composer.k(buttonsFactory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, buttonsPolicy, u2.j_2.c())
                    i1.b_2.C(composer, buttonsLocals, u2.j_2.e())
                    val buttonsSetHash = u2.j_2.b()
                    if (composer.D() || composer.P() != buttonsKeyHash) {
                        wk.j_2.m(buttonsKeyHash, composer, buttonsKeyHash, buttonsSetHash)
                    }
                    i1.b_2.C(composer, buttonsMaterialized, u2.j_2.d())
                    val homeModifierBase =
                        androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, 0.0f, toolbarPadding, 0.0f, 11)
                    val focusFlags = 0x46 or cursorFlags
                    val homeModifier = CursorModifiers.cursorFocusable(homeModifierBase, cursorController, null, 0L, null, composer, focusFlags, 126)
                    val homeColors = aa.f_2.b(
                        c2.k0_2.q(), ok.b_2.w(composer).k(), ok.b_2.w(composer).k(), c2.k0_2.o(), composer, 240,
                    )
                    // The home click is ActionWrapper(6, goHome), rebuilt when goHome's field
                    // equals 536870912.
                    val homeClickChanged = goHomeChanged == 536870912
                    var homeClick = composer.P()
                    if (homeClickChanged || homeClick === empty) {
                        homeClick = ActionWrapper(6, goHome)
                        composer.m0(homeClick)
                    }
                    // The three buttons share one shape: a cursorFocusable modifier, colors from
                    // aa.f_2.b, a cached click callback, then q1_2.c with one of the companion's
                    // button contents and the flags 24576, 24576 and 15852.
                    q1_2.c(
                        homeModifier, homeClick as kp.a_2, false, false, false, null, 0L, 0L, homeColors, false, 0L,
                        null, homeButtonContent, composer, 24576, 24576, 15852,
                    )
                    val middleModifier = CursorModifiers.cursorFocusable(
                        androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, 0.0f, toolbarPadding, 0.0f, 11),
                        cursorController, null, 0L, null, composer, focusFlags, 126,
                    )
                    val middleColors = aa.f_2.b(
                        c2.k0_2.q(), ok.b_2.w(composer).k(), ok.b_2.w(composer).k(), c2.k0_2.o(), composer, 240,
                    )
                    // PrivacyActions is the only button click here that is rebuilt on both state
                    // and viewModel.
                    val middleClickChanged = composer.h(state) or composer.h(viewModel)
                    var middleClick = composer.P()
                    if (middleClickChanged || middleClick === empty) {
                        middleClick = PrivacyActions(state, viewModel)
                        composer.m0(middleClick)
                    }
                    q1_2.c(
                        middleModifier, middleClick as kp.a_2, false, false, false, null, 0L, 0L, middleColors, false,
                        0L, null, middleButtonContent, composer, 24576, 24576, 15852,
                    )
                    // The end button's modifier has no padding call, unlike those of the home and
                    // middle buttons.
                    val endModifier = CursorModifiers.cursorFocusable(baseModifier, cursorController, null, 0L, null, composer, focusFlags, 126)
                    val endColors = aa.f_2.b(
                        c2.k0_2.q(), ok.b_2.w(composer).k(), ok.b_2.w(composer).k(), c2.k0_2.o(), composer, 240,
                    )
                    val endClickChanged = composer.h(state)
                    var endClick = composer.P()
                    if (endClickChanged || endClick === empty) {
                        endClick = BrowserMenuActions(state, 1)
                        composer.m0(endClick)
                    }
                    q1_2.c(
                        endModifier, endClick as kp.a_2, false, false, false, null, 0L, 0L, endColors, false, 0L,
                        null, endButtonContent, composer, 24576, 24576, 15852,
                    )
                    // These close the buttons row and then the toolbar row.
                    composer.r()
                    composer.r()

                    // Page content is keyed on the tab and the loading state.
                    val tabKey = tab.tabId
                    val loading = tabsLoading.value
                    val slots = composer.G
                    val slotIndex = slots.g
                    // When slots.g is below slots.h, the value at slots.g goes to i1.s_2.f
                    // together with tabKey and loading; otherwise null goes in its place. A null
                    // result falls back to i1.r0_2(tabKey, loading). The key is passed to
                    // composer.Z, which is paired with composer.p(false) after BrowserToolbar.
                    val groupKey = i1.s_2.f(
                        if (slotIndex < slots.h) slots.p(slots.b, slotIndex) else null, tabKey, loading,
                    )
                    composer.Z(-1378542535, groupKey ?: i1.r0_2(tabKey, loading))
                    val pageSettings = viewModel.appTracking
                    val appPrefs = viewModel.rawAppPrefs
                    val secondaryPrefs = viewModel.siteSettings
                    val pageStore = viewModel.serverApi
                    val pageColor = ok.b_2.w(composer).p()
                    val firstPageChanged = composer.h(state)
                    var cachedFirstPageAction = composer.P()
                    if (firstPageChanged || cachedFirstPageAction === empty) {
                        cachedFirstPageAction = BrowserMenuActions(state, 2)
                        composer.m0(cachedFirstPageAction)
                    }
                    val firstPageAction = cachedFirstPageAction as kp.a_2
                    val secondPageChanged = composer.h(state)
                    var cachedSecondPageAction = composer.P()
                    if (secondPageChanged || cachedSecondPageAction === empty) {
                        cachedSecondPageAction = BrowserMenuActions(state, 3)
                        composer.m0(cachedSecondPageAction)
                    }
                    val secondPageAction = cachedSecondPageAction as kp.a_2
                    val thirdPageChanged = composer.h(state)
                    var cachedThirdPageAction = composer.P()
                    if (thirdPageChanged || cachedThirdPageAction === empty) {
                        cachedThirdPageAction = BrowserMenuActions(state, 4)
                        composer.m0(cachedThirdPageAction)
                    }
                    val thirdPageAction = cachedThirdPageAction as kp.a_2
                    val fourthPageChanged = composer.h(state)
                    var cachedFourthPageAction = composer.P()
                    if (fourthPageChanged || cachedFourthPageAction === empty) {
                        cachedFourthPageAction = BrowserMenuActions(state, 5)
                        composer.m0(cachedFourthPageAction)
                    }
                    val fourthPageAction = cachedFourthPageAction as kp.a_2
                    val fifthPageChanged = composer.h(state)
                    var cachedFifthPageAction = composer.P()
                    if (fifthPageChanged || cachedFifthPageAction === empty) {
                        cachedFifthPageAction = BrowserMenuActions(state, 6)
                        composer.m0(cachedFifthPageAction)
                    }
                    val fifthPageAction = cachedFifthPageAction as kp.a_2
                    // The flags shift dirty right by 6, so cursorController's field 0x70000 lands
                    // on 0x1c00. That is 131072 shr 6 = 2048 when composer.h(cursorController)
                    // returned true and 1024 otherwise, ORed with 0x6249240. The five page actions
                    // are BrowserMenuActions 2 through 6.
                    BrowserToolbar(
                        null, pageSettings, tab, cursorController, appPrefs, pageStore, secondaryPrefs, pageColor,
                        false, state, firstPageAction, secondPageAction, thirdPageAction, fourthPageAction,
                        fifthPageAction, composer, ((dirty shr 6) and 0x1c00) or 0x6249240,
                    )
                    composer.p(false)
                    composer.s()
                } else {
                    composer.b0(216267481)
                    composer.s()
                }
                // oc.h_2.a(0, composer) here and oc.h_2.d(0, composer) after the root box closes
                // form a pair around the content box and the overlays.
                oc.h_2.a(0, composer)
                val contentPolicy = g0.n_2.d(topStart, false)
                val contentKeyHash = cc.j_2.v(i1.b_2.t(composer))
                val contentLocals = composer.z()
                val contentMaterialized = v1.a_2.c(composer, baseModifier)
                val contentFactory = u2.j_2.a()
                if (!ApplierChecks.isUiApplier(composer.y())) {
                    i1.b_2.v()
                }
                composer.f0()
                if (composer.D()) {
                    composer.k(contentFactory)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, contentPolicy, u2.j_2.c())
                i1.b_2.C(composer, contentLocals, u2.j_2.e())
                val contentSetHash = u2.j_2.b()
                if (composer.D() || composer.P() != contentKeyHash) {
                    wk.j_2.m(contentKeyHash, composer, contentKeyHash, contentSetHash)
                }
                i1.b_2.C(composer, contentMaterialized, u2.j_2.d())
                // The web pager takes browserViewModel.pagerController as tabHost and
                // state.proxyHolder, with flags 582, inside the content box.
                WebViewPagerHost.WebViewPager(androidx.compose.foundation.layout.d_2.b(baseModifier), tabHost, state.proxyHolder, composer, 582)
                val tabsManagerChanged = dirty and 0xe000
                // tabsManager's field is 0xe000. It equals 16384 when composer.h(tabsManager)
                // returned true, and if changed set 0x8000 the check asks composer.h(tabsManager)
                // again. CloseTabAction is rebuilt for a new tab, tabsManager or goHome, and
                // SslErrorPage uses it.
                val tabsManagerKeyChanged = tabsManagerChanged == 16384 || ((dirty and 0x8000) != 0 && composer.h(tabsManager))
                val closeChanged = composer.h(tab) or tabsManagerKeyChanged or (goHomeChanged == 536870912)
                var closeAction = composer.P()
                if (closeChanged || closeAction === empty) {
                    closeAction = CloseTabAction(tabsManager, tab, goHome as () -> Unit)
                    composer.m0(closeAction)
                }
                SslErrorPage(tab, closeAction as () -> Unit)
                TabCrashedPage(tab)
                // debugMode's value is read directly on each pass. While it is true, DebugPanel is
                // placed at v1.c_2.P in the box, wrapped by a_2.l with 12f, and gets the tab and
                // viewModel.serverApi.
                if (viewModel.rawAppPrefs.debugMode.value) {
                    composer.b0(209118416)
                    DebugPanel(
                        androidx.compose.foundation.layout.a_2.l(boxScope.a(baseModifier, v1.c_2.P), 12f),
                        tab,
                        viewModel.serverApi,
                    )
                    composer.s()
                } else {
                    composer.b0(209440351)
                    composer.s()
                }
                // CursorOverlay's flags shift dirty right by 9, so cursorController's field
                // 0x70000 lands on 0x380. That is 256 when composer.h(cursorController) returned
                // true and 128 otherwise, plus 0x200. Both results have a bit in 0x180, so
                // CursorOverlay keeps this flag instead of checking the controller itself.
                CursorOverlay(
                    boxScope.a(baseModifier, v1.c_2.i), state, cursorController, composer,
                    ((dirty shr 9) and 0x380) or 0x200,
                )
                // These close the content box and then the column; the calls after them, up to the
                // next composer.r(), still belong to the root box.
                composer.r()
                composer.r()
                showCloseAllTabsDialog(state, goHome as () -> Unit)
                val bottomAlignment = v1.c_2.R
                val indicatorBase = boxScope.a(baseModifier, bottomAlignment)
                val edgePadding = 10f
                // TabsBlockedList and OutstreamVideoAdGate both sit at bottomAlignment of the root
                // box, each wrapped by a_2.l with 10f.
                TabsBlockedList(androidx.compose.foundation.layout.a_2.l(indicatorBase, edgePadding), state.videoSniffer)
                val secondaryPanel = state.fullscreenDialogHelper
                val panelPrefs = viewModel.rawAppPrefs
                showCustomPopUp(secondaryPanel, panelPrefs)
                val toolbarActionChanged = composer.h(state)
                var toolbarAction = composer.P()
                if (toolbarActionChanged || toolbarAction === empty) {
                    toolbarAction = BrowserMenuActions(state, 7)
                    composer.m0(toolbarAction)
                }
                // FullscreenHost gets state.navHelper and BrowserMenuActions 7.
                FullscreenHost(toolbar, toolbarAction as () -> Unit)
                showPermissionRequest(tab)
                val panelStore = viewModel.firebaseConfig
                val panelHistory = viewModel.billing
                val panelAppPrefs = viewModel.rawAppPrefs
                val panelPageStore = viewModel.serverApi
                val panelSettings = viewModel.appTracking
                val panelSource = viewModel.videosRepository
                val panelActionChanged = composer.h(viewModel)
                var panelAction = composer.P()
                if (panelActionChanged || panelAction === empty) {
                    panelAction = BrowserViewModelActions(viewModel, 9)
                    composer.m0(panelAction)
                }
                // billingControls gets six view model members, cursorController, state, the tab
                // and BrowserViewModelActions 9.
                billingControls(
                    panelStore, panelHistory, panelSettings, panelAppPrefs, panelPageStore, cursorController, state,
                    tab, panelSource, panelAction as () -> Unit,
                )
                val messageModifier = androidx.compose.foundation.layout.a_2.l(boxScope.a(baseModifier, bottomAlignment), edgePadding)
                val messages = viewModel.outstreamVideoAdHelper
                val messageActionChanged = composer.h(viewModel)
                var cachedMessageAction = composer.P()
                if (messageActionChanged || cachedMessageAction === empty) {
                    cachedMessageAction = BrowserViewModelActions(viewModel, 10)
                    composer.m0(cachedMessageAction)
                }
                val messageAction = cachedMessageAction as kp.a_2
                // BrowserViewModelActions 10 is cast to () -> Boolean here, while the other two
                // BrowserViewModelActions instances are cast to () -> Unit.
                OutstreamVideoAdGate(messages, messageModifier, messageAction as () -> Boolean)
                // This closes the root box. The fullscreen prompt, popup, sheets, feedback dialog,
                // suggestions and error dialog below come after it.
                composer.r()
                showFullscreenPrompt(state, goHome as () -> Unit)
                oc.h_2.d(0, composer)
                PopupOverlay(state, composer, 0)
                val tabsHandlerChanged = tabsManagerChanged == 16384 || ((dirty and 0x8000) != 0 && composer.h(tabsManager))
                var tabsHandler = composer.P()
                if (tabsHandlerChanged || tabsHandler === empty) {
                    tabsHandler = TabsManagerHandler(tabsManager)
                    composer.m0(tabsHandler)
                }
                // TabsManagerHandler is rebuilt under the same tabsManager test as CloseTabAction
                // and is cast to a (String, Boolean) callback for the new-tab sheet.
                showNewTabSheet(state, tabsHandler as (String, Boolean) -> Unit)
                showUriPreview(state)
                val sheetSettings = viewModel.appTracking
                val sheetCallbackChanged = composer.h(context) or composer.h(state)
                var sheetCallback = composer.P()
                if (sheetCallbackChanged || sheetCallback === empty) {
                    sheetCallback = DownloadStartedAction(context, state)
                    composer.m0(sheetCallback)
                }
                showDownloadPrompt(sheetSettings, state, sheetCallback as (String) -> Unit)
                // promptVisible's value is read directly. While it is true, FeedbackDialog is
                // composed with the source name "browser" and BrowserMenuActions 8 as its dismiss
                // callback.
                if (state.promptVisible.value) {
                    composer.b0(691962153)
                    val menuPrefs = viewModel.rawAppPrefs
                    val menuPageStore = viewModel.serverApi
                    val menuSettings = viewModel.appTracking
                    val menuSource = viewModel.historyRepository
                    val menuHistory = viewModel.billing
                    val dismissChanged = composer.h(state)
                    var dismissMenu = composer.P()
                    if (dismissChanged || dismissMenu === empty) {
                        dismissMenu = BrowserMenuActions(state, 8)
                        composer.m0(dismissMenu)
                    }
                    FeedbackDialog(
                        menuPrefs, menuPageStore, menuSettings, menuSource, menuHistory, "browser",
                        onDismissRequest = dismissMenu as () -> Unit,
                    )
                    composer.s()
                } else {
                    composer.b0(692411901)
                    composer.s()
                }
                val eventSource = viewModel.suggestionsApi
                val eventTarget = viewModel.historyRepository
                val pageCallbackChanged = composer.f(pageHandler)
                var cachedPageCallback = composer.P()
                if (pageCallbackChanged || cachedPageCallback === empty) {
                    // pageCallback adapts pageHandler to two arguments by passing null as the
                    // middle one. It is rebuilt only when composer.f(pageHandler) reports a new
                    // handler.
                    cachedPageCallback = kp.n_2 { query, newTab -> pageHandler.invoke(query, null, newTab) }
                    composer.m0(cachedPageCallback)
                }
                val pageCallback = cachedPageCallback as kp.n_2
                val eventActionChanged = composer.h(viewModel)
                var eventAction = composer.P()
                if (eventActionChanged || eventAction === empty) {
                    eventAction = BrowserViewModelActions(viewModel, 11)
                    composer.m0(eventAction)
                }
                showSuggestions(
                    state, eventSource, eventTarget, pageCallback as (String, Boolean) -> Unit, eventAction as () -> Unit,
                )
                // showErrorDialog is the last call in the body, after the suggestions.
                showErrorDialog(viewModel, state)
            } else {
                composer.V()
            }
            // On the normal path the restart lambda gets 1 as its last argument; if composer.t()
            // returns null, the function returns without setting one.
            val restartScope = composer.t() ?: return
            restartScope.d =
                BrowserContentComposable(
                    viewModel, config, initialUrl, openSearch, tabsManager, cursorController, onOpenVideoPlayer,
                    openRssFeed, shouldAutoPlay, goHome, onCursor, changed, 1,
                )
        }

        /**
         * Hosts the browser navigation graph. The player mode, a start-URL state from
         * SavedStartUrl and a pending state are created here and handed to BrowserNavBuilder. Its
         * result becomes the graph for f9.x_2.e, together with navController and the string
         * "browser".
         */
        @JvmStatic
        fun BrowserScaffold(
            viewModel: app.main.ZeusAppViewModel,
            tabsManager: app.actions2.TabManager,
            config: BrowserInitialConfig,
            openRssFeed: kp.k_2,
            goBack: kp.a_2,
            onCursor: kp.a_2,
            composer: i1.r_2,
            changed: Int,
        ) {
            composer.d0(-2100348094)
            // viewModel adds 4 or 2, tabsManager 32 or 16, config 256 or 128 through composer.f,
            // openRssFeed 2048 or 1024, goBack 16384 or 8192 and onCursor 131072 or 65536.
            val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.h(tabsManager)) 32 else 16) or
                (if (composer.f(config)) 256 else 128) or (if (composer.h(openRssFeed)) 2048 else 1024) or
                (if (composer.h(goBack)) 16384 else 8192) or (if (composer.h(onCursor)) 131072 else 65536)
            // 0x12493 is 74899, and 74898 is 0x12492, the lower flags of all six arguments. The
            // body is skipped only when every lower flag is set and bit 0 of changed is clear. For
            // example, composer.h(goBack) returning true puts 16384 in place of 8192 and makes the
            // check true.
            if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
                // navController comes from du.b_2.J with an empty array and joins graphChanged
                // through composer.h(navController).
                val navController = du.b_2.J(arrayOf<o8.l0_2>(), composer)
                var cachedMode = composer.P()
                val empty = i1.m_2.a
                if (cachedMode === empty) {
                    // Seeded from config.openPlayer only while the slot is empty. A later config
                    // with another initialMode leaves modeState as it is.
                    cachedMode = i1.b_2.x(config.openPlayer)
                    composer.m0(cachedMode)
                }
                val modeState = cachedMode as a1<Any?>
                var cachedModeSync = composer.P()
                if (cachedModeSync === empty) {
                    // ModeSyncEffect receives modeState, is made only on the `empty` read and is
                    // passed to i1.b_2.g with Unit as its key.
                    cachedModeSync = ModeSyncEffect(modeState, null, 0)
                    composer.m0(cachedModeSync)
                }
                val modeSync = cachedModeSync as kp.n_2
                i1.b_2.g(composer, Unit, modeSync)
                val viewModelChanged = composer.h(viewModel)
                // configChanged is config's field 0x380; it equals 256 when composer.f(config)
                // returned true. SavedStartUrl is rebuilt for a new viewModel or config and goes
                // to s1.k_2.c, whose result is savedState.
                val configChanged = dirty and 0x380
                val savedChanged = viewModelChanged or (configChanged == 256)
                var cachedSavedFactory = composer.P()
                if (savedChanged || cachedSavedFactory === empty) {
                    cachedSavedFactory = SavedStartUrl(viewModel, config)
                    composer.m0(cachedSavedFactory)
                }
                val savedState = s1.k_2.c(arrayOf<Any?>(), cachedSavedFactory as kp.a_2, composer, 0) as a1<Any?>
                var cachedPending = composer.P()
                if (cachedPending === empty) {
                    // pendingState starts as null, is made only on the `empty` read and goes to
                    // BrowserNavBuilder along with modeState.
                    cachedPending = i1.b_2.x(null)
                    composer.m0(cachedPending)
                }
                val pendingState = cachedPending as a1<Any?>
                val hostModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c,
                    c2.k0_2.c(3684408),
                    c2.k0_2.a,
                )
                // graphChanged covers every argument plus two cached values. Its tests are
                // viewModel, config (256), savedState through composer.f, tabsManager (32, or
                // composer.h again when changed set 0x40), navController, openRssFeed (2048),
                // goBack (16384) and onCursor (131072).
                val graphChanged = composer.h(viewModel) or (configChanged == 256) or composer.f(savedState) or
                    ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.h(tabsManager))) or composer.h(navController) or
                    ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or ((dirty and 0x70000) == 131072)
                var cachedGraph = composer.P()
                if (graphChanged || cachedGraph === empty) {
                    val graph = BrowserNavBuilder(
                        viewModel, config, savedState, tabsManager, navController, openRssFeed as (Any?) -> Unit,
                        goBack as () -> Unit, onCursor as () -> Unit, pendingState, modeState,
                    )
                    composer.m0(graph)
                    cachedGraph = graph
                }
                // The graph builder is cast to (Any?) -> Any? for f9.x_2.e, which also receives
                // navController, the string "browser", hostModifier and flags 432.
                f9.x_2.e(
                    navController, "browser", hostModifier, null, null, null, null, null, cachedGraph as (Any?) -> Any?,
                    composer, 432,
                )
            } else {
                composer.V()
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d =
                    BrowserScaffoldRestart(viewModel, tabsManager, config, openRssFeed, goBack, onCursor)
            }
        }

        /**
         * Draws the cursor overlay while the toolbar is hidden and the cursor is shown. The
         * overlay is visible while either cursorVisible or activeFlow of the controller reads true.
         */
        @JvmStatic
        fun CursorOverlay(
            modifier: v1.p_2,
            state: BrowserState,
            cursorController: CursorController,
            composer: i1.r_2,
            changed: Int,
        ) {
            composer.d0(2095083714)
            // A caller-supplied flag in changed is kept; otherwise this function checks the
            // argument itself. From BrowserContent, changed is 0x300 or 0x280. Its bits in 0x6 and
            // 0x30 are clear, so modifier (4 or 2) and state (32 or 16) are checked here, while
            // the controller field 0x180 is already set.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The controller check uses composer.f when bit 0x200 of changed is clear, and
                // composer.h when it is set.
                val controllerChanged =
                    if ((changed and 0x200) == 0) composer.f(cursorController) else composer.h(cursorController)
                dirty = dirty or (if (controllerChanged) 256 else 128)
            }
            // 0x93 is 147 and 146 is 0x92, the lower flags 2, 16 and 128; the body is skipped only
            // when all three are set and bit 0 is clear.
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                // Shown only while the toolbar is hidden and the cursor is not.
                if (state.fullscreen.value && !state.isCursorHidden.value) {
                    composer.b0(174465736)
                    // Compares cursorY with a third of the low 32 bits of bounds, using integer
                    // division. With 1200 there the cut is 400, and with 1000 it is 333.
                    val nearTop = cursorController.cursorY.g() < (cursorController.bounds and 0xffffffffL).toInt() / 3
                    val activeState = i1.b_2.n(cursorController.cursorVisible, composer)
                    val clickState = i1.b_2.n(cursorController.activeFlow, composer)
                    val visible = (activeState.value as Boolean) || (clickState.value as Boolean)
                    val enterSpec = y.d_2.p(0.75f, 400.0f, null, 4)
                    var cachedEnterOffset = composer.P()
                    val empty = i1.m_2.a
                    // NegatedOffset and ExitSlideOffset(0) are each made only on an `empty` read,
                    // and feed x.c0_2 for the enter slide and the exit slide.
                    if (cachedEnterOffset === empty) {
                        cachedEnterOffset = app.data.NegatedOffset()
                        composer.m0(cachedEnterOffset)
                    }
                    val enterOffset = cachedEnterOffset as kp.k_2
                    val enterSlide = x.c0_2(5, enterOffset)
                    val enter = x.i0_2(x.w0_2(null, x.u0_2(enterSlide, enterSpec), null, null, null, 61))
                        .a(x.d0.c(y.d_2.p(0.0f, 10000.0f, null, 5), 2))
                    val exitSpec = y.d_2.p(0.0f, 400.0f, null, 5)
                    var cachedExitOffset = composer.P()
                    if (cachedExitOffset === empty) {
                        cachedExitOffset = ExitSlideOffset(0)
                        composer.m0(cachedExitOffset)
                    }
                    val exitOffset = cachedExitOffset as kp.k_2
                    val exitSlide = x.c0_2(7, exitOffset)
                    // dirty shl 3 moves modifier's field from 0x6 into the 0x70 mask, so 4 becomes
                    // 32 and 2 becomes 16, ORed with 0x30000. CursorBarContent gets nearTop as
                    // computed on this pass.
                    androidx.compose.animation.b_2.c(
                        visible,
                        modifier,
                        enter,
                        x.j0_2(x.w0_2(null, x.u0_2(exitSlide, exitSpec), null, null, null, 61)).a(x.d0.d(null, 3)),
                        null,
                        q1.c_2.e(-1830508299, CursorBarContent(cursorController, state, nearTop), composer),
                        composer,
                        ((dirty shl 3) and 0x70) or 0x30000,
                        16,
                    )
                    composer.p(false)
                } else {
                    composer.b0(176579936)
                    composer.p(false)
                }
            } else {
                composer.V()
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                // CursorOverlayRestarter gets the original changed, not dirty.
                restartScope.d = CursorOverlayRestarter(changed, modifier, state, cursorController)
            }
        }

        @JvmStatic
        fun PopupOverlay(state: BrowserState, composer: i1.r_2, changed: Int) {
            composer.d0(-1441083274)
            val forced = changed and 1
            // forced is bit 0 of changed, and the body runs when composer.S returns true for it;
            // state adds no flag of its own.
            if (composer.S(forced, forced != 0)) {
                var cachedVisible = composer.P()
                val empty = i1.m_2.a
                if (cachedVisible === empty) {
                    // visibleState starts false and is made only on the `empty` read; in this
                    // function only ToggleAction(visibleState, 21) and KeyboardNoticeContent
                    // receive it.
                    cachedVisible = i1.b_2.x(false)
                    composer.m0(cachedVisible)
                }
                val visibleState = cachedVisible as a1<Any?>
                val context = composer.j(LocalContext)
                if (visibleState.value as Boolean) {
                    composer.b0(1181524107)
                    var cachedDismiss = composer.P()
                    if (cachedDismiss === empty) {
                        cachedDismiss = ToggleAction(visibleState, 21)
                        composer.m0(cachedDismiss)
                    }
                    // BaseDialog gets the ToggleAction as its first argument and, as its content,
                    // KeyboardNoticeContent built with the context and visibleState.
                    ui.BaseDialog(
                        cachedDismiss as kp.a_2, 0.0f, 400f, 0.0f, 0L, false,
                        q1.c_2.e(-1809872097, KeyboardNoticeContent(context, visibleState), composer),
                        composer, 1573254, 58,
                    )
                    composer.p(false)
                } else {
                    composer.b0(1183093420)
                    composer.p(false)
                }
            } else {
                composer.V()
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                // ComposeCallback gets state, changed and 0.
                restartScope.d = ComposeCallback(state, changed, 0)
            }
        }

        /** Tunnel icon shown while the Tor connection is up. */
        @JvmStatic
        fun TorIndicator(modifier: v1.p_2, state: BrowserState, composer: i1.r_2, changed: Int) {
            composer.d0(-652562263)
            // modifier adds 4 or 2 through composer.f, and state adds 32 or 16 through composer.h.
            // 0x13 is 19 and 18 is 0x12, so the body is skipped only when both lower flags are set
            // and bit 0 is clear.
            val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(state)) 32 else 16)
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                // torConnected of the TunnelServer instance is read through i1.b_2.n on each pass;
                // while it is false, only composer.b0 and composer.p(false) run.
                if (i1.b_2.n(com.common.components.vpn.TunnelServer.getInstance().torConnected, composer).value) {
                    composer.b0(-1460183543)
                    val icon = com.google.ads.interactivemedia.v3.impl.u_2.s(R.drawable.vpn_icon, composer, 6)
                    val stateChanged = composer.h(state)
                    var cachedTapHandler = composer.P()
                    // TorIndicatorTaps is rebuilt when composer.h(state) returns true; this check
                    // compares with i1.m_2.a directly rather than through a local `empty`.
                    if (stateChanged || cachedTapHandler === i1.m_2.a) {
                        cachedTapHandler = TorIndicatorTaps(state)
                        composer.m0(cachedTapHandler)
                    }
                    val tapHandler = cachedTapHandler as PointerInputEventHandler
                    // The tap handler goes through o2.g0_2.a with Unit as its key, and d_2.h gets
                    // 24f, the value the spinner uses; VpnColors.Enabled goes through c2.o_2 with
                    // 5.
                    val iconModifier =
                        androidx.compose.foundation.layout.d_2.h(o2.g0_2.a(modifier, Unit, tapHandler), 24f)
                    val tint = app.theme.VpnColors.Enabled
                    com.google.android.gms.internal.play_billing.o1_2.c(
                        icon, null, iconModifier, null, null, 0.0f, c2.o_2(tint, 5), composer, 1572912, 56,
                    )
                    composer.p(false)
                } else {
                    composer.b0(-1459553127)
                    composer.p(false)
                }
            } else {
                composer.V()
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = TorIndicatorRestarter(changed, modifier, state)
            }
        }

        /**
         * Runs a query for the current tab. After the debug command check it asks
         * searchEngineManager.preprocessUrl for a PreprocessQueryResponse, applies its desktop and
         * ad-blocker settings to the tab, loads it with QueryLoadTask and counts a search. Each
         * withContext call suspends until its block finishes, so the viewport change completes
         * before the load starts.
         */
        @JvmStatic
        suspend fun handleQuery(
            context: Context,
            viewModel: app.main.ZeusAppViewModel,
            state: BrowserState,
            query: String,
            queryRaw: String?,
            newTab: Boolean,
        ) {
            val rawAppPrefs = viewModel.rawAppPrefs
            val blurPrefs = rawAppPrefs.blur
            // Locale.ROOT keeps the lowercasing independent of the device locale. trim runs after
            // it, so " TestStar " matches while "test star" does not.
            val lowered = query.lowercase(Locale.ROOT)
            // Hidden debug command for the blur setting.
            if (lowered.trim() == "teststar") {
                blurPrefs.set(!blurPrefs.value)
                Toast.makeText(context, "Blur: " + blurPrefs.value, Toast.LENGTH_SHORT).show()
                return
            }
            app.core.Logger2.d("BrowserToolbar", "handleQuery: query: $query", null)
            // A query that reaches this point with no current tab is logged and then dropped; the
            // debug command above works without a tab.
            val tab = state.currentTab.value ?: return
            // queryRaw may be null, and newTab is passed through; the response supplies
            // switchToDesktop, disableAdBlocker and url, as the log line below shows.
            val response: PreprocessQueryResponse = viewModel.searchEngineManager.preprocessUrl(query, queryRaw, newTab)
            app.core.Logger2.d(
                "BrowserToolbar",
                "handleQuery: switchToDesktop: " + response.switchToDesktop + ", adBlockerDisabled: " +
                    response.disableAdBlocker + ", url: " + response.url,
                null,
            )
            if (response.switchToDesktop) {
                kotlinx.coroutines.withContext(ks.n_2.a, ViewPortChangeCoroutine(tab, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            }
            // The result of findListener is cast to a nullable DocumentApiBlocker, so a tab that
            // yields null skips the ad-blocker update.
            val adBlock = tab.findListener(adblock.DocumentApiBlocker::class) as adblock.DocumentApiBlocker?
            if (adBlock != null) {
                val disableAdBlocker = response.disableAdBlocker
                // Written only when the value differs, so an unchanged setting does not update the
                // flow.
                if (disableAdBlocker != adBlock.disabled) {
                    adBlock.disabled = disableAdBlocker
                    // isMonitorReady receives the same value as disabled.
                    adBlock.isMonitorReady.value = disableAdBlocker
                }
            }
            kotlinx.coroutines.withContext(ks.n_2.a, QueryLoadTask(tab, response) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            // The SEARCHES count rises only after QueryLoadTask returns; the debug command, a
            // missing tab or an exception before this line leaves it unchanged.
            viewModel.eventsCounter.inc(app.analytics.AnalyticsEvent.SEARCHES)
        }

        /**
         * Selects tabId first, so the tab changes even when no navigation follows. The route check
         * compares only the route string with the BrowserInitialConfig route, not the flags, so
         * flags passed while the browser is already current are not applied. Otherwise a
         * BrowserInitialConfig built from the four flags is navigated to with launchSingleTop set.
         */
        @JvmStatic
        fun o8.b0_2.navigateToBrowser(
            tabId: Int,
            tabsManager: app.actions2.TabManager,
            primaryFlag: Boolean,
            initialMode: Boolean,
            optionalFlag: Boolean?,
            trailingFlag: Boolean,
        ) {
            tabsManager.selectTab(tabId)
            val controller = this
            val current = controller.currentBackStackEntry as o8.j_2?
            if (current != null) {
                val currentRoute = current.i.route
                // Skip navigation when the current route is already the browser.
                if (currentRoute != null && currentRoute == androidx.navigation.routeOf(BrowserInitialConfig::class)) {
                    return
                }
            }
            val route = BrowserInitialConfig(primaryFlag, initialMode, optionalFlag, trailingFlag)
            val lastEntry = controller.backStack.lastOrNull() as o8.j_2?
            if (lastEntry != null) {
                val destination = lastEntry.i
                if (destination != null) {
                    destination.f
                }
            }
            val optionsBuilder = o8.e0_2()
            // restoreState is copied from the fresh o8.e0_2 builder, which this function does not
            // change.
            optionsBuilder.launchSingleTop = true
            controller.navigate(route) {
                launchSingleTop = optionsBuilder.launchSingleTop
                restoreState = optionsBuilder.restoreState
            }
        }

        /**
         * The browser graph's own player route (BrowserNavBuilder registers it beside "browser"): a
         * found video opens in it through [onVideo], a video it offers plays the same way, and
         * leaving it or its source link goes back to the browser.
         */
        @JvmStatic
        fun registerRoutes(
            builder: androidx.navigation.NavGraphBuilder,
            viewModel: app.main.ZeusAppViewModel,
            onVideo: kp.o_2,
            onBack: () -> Any,
            onSource: () -> Any,
            imaHandler: app.ads.ImaHandler?,
        ) {
            // Found videos reach onVideo as (null, video, emptyList()). onBack and imaHandler pass
            // through to addVideoPlayerRoute, and onSource is called inside a new lambda.
            builder.addVideoPlayerRoute(viewModel, { onVideo(null, it, emptyList<Any>()) }, { onSource() }, onBack, imaHandler)
        }

        /** Opens [url] in a tab; each set bit of [defaultsMask] applies the default of the matching argument. */
        @JvmStatic
        fun o8.b0_2.openInBrowser(
            tabsManager: app.actions2.TabManager,
            url: String?,
            primaryFlag: Boolean,
            initialMode: Boolean,
            optionalFlag: Boolean?,
            defaultsMask: Int,
        ) {
            // Bit 0x8 of defaultsMask forces mode to false, and bit 0x10 forces flag to null;
            // primaryFlag has no default bit. For example, defaultsMask 0x18 gives mode false and
            // flag null whatever initialMode and optionalFlag were, and 0 keeps both.
            val mode = if ((defaultsMask and 8) != 0) false else initialMode
            val flag = if ((defaultsMask and 0x10) != 0) null else optionalFlag
            // trailing has no parameter: it is true unless bit 0x20 is set, so 0x20 gives false,
            // while 0 or 0x18 gives true.
            val trailing = (defaultsMask and 0x20) == 0
            // createTab(null, url) runs on each call, with url passed even when it is null. The
            // returned tab's tabId goes to navigateToBrowser, which selects it before the route
            // check.
            navigateToBrowser(tabsManager.createTab(null, url).tabId, tabsManager, primaryFlag, mode, flag, trailing)
        }
    }

    /**
     * Does nothing here; it is open, so a subclass can override it.
     */
    open fun onResume() {
    }

    /**
     * Returns UrlPolicy.None for every url.
     */
    open fun getPolicy(url: String): UrlPolicy {
        return UrlPolicy.None
    }

    /**
     * Does nothing here; a subclass can override it to handle the tab and web view it is given.
     */
    open fun onSuggestion(
        request: app.webview2.WebTab?,
        policy: app.webview2.TabWebView?
    ) {
    }

    /**
     * Does nothing here; a subclass can override it to react to the chosen index, video and
     * recommendations.
     */
    open fun onVideoSelected(
        index: Int,
        video: VideoInfo,
        recommendations: List<VideoInfo>
    ) {
    }
}
