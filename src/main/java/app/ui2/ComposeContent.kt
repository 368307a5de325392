/*
 * Holds up to four values of any type plus a kind number and, when invoked with a composer and an
 * Int, casts those values back to the types that kind expects and passes them to one composable
 * function. The constructors decide which value lands in first, second, third and fourth, and
 * several take their arguments in an order different from the field order. Whether the casts in
 * invoke succeed therefore depends on pairing the right constructor with the right kind. Kinds 2,
 * 3 and 9 build their UI inline behind a check on the Int, while the other kinds forward straight
 * to a single function. Any kind outside 0 to 13 runs the settings panel body.
 */
package app.ui2

import android.net.Uri
import app.bookmarks.BookmarkViews
import app.compose.lambdas.ContentLambda
import app.sync.WebUtils
import app.settings.VideoDownloads
import app.browser.BrowserEventHandler
import app.browser.PromoBannerDismiss
import ads.whale.SnackbarState
import app.actions.ViewModelEffects
import gd.ViewerSettings
import app.browser.ui2.CaptureLambda
import app.browse.ui.StateActions
import gl.WebLink
import app.ui6.ButtonContents
import app.player.controls.ScreenLambda
import app.ui7.DownloadComposables
import app.ui7.DownloadListState
import app.ads2.AppScreen
import app.bookmarks2.TabComposables
import app.main.MainComposables
import app.main.ZeusAppViewModel
import app.browser2.MediaViews
import analytics.ViewerState
import app.webview2.WebTab
import app.premium.SheetComposables
import app.connectivity.AppHost
import app.support.TabViews
import app.db.entity.BookmarksFolder
import app.db.entity.FolderWithBookmarks
import app.db.entity.MediaItem
import app.ui10.TextViewUtils
import app.download3.VideoDownloadingStatus
import app.download4.VideoDownload
import app.ui.menu.SettingsComposables
import app.ui.menu.SettingsState
import app.loading.progress.AppSettings
import java.io.File

// Composable lambda bodies that share one class; kind selects which body runs.
@Suppress("UNCHECKED_CAST")
class ComposeContent : (Any?, Any?) -> Any {
    /**
     * Set once in a constructor and read on every invoke; values 0 to 13 have their own branch and
     * any other value reaches the else branch.
     */
    val kind: Int
    /**
     * The four slots are untyped, and what each must hold depends on kind; a mismatch shows up
     * only as a ClassCastException when invoke casts the slot.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        progress: i1.a1<Any?>,
        simpleState: () -> Unit,
        initializer: MediaItem,
        currentWeb: i1.a1<Any?>
    ) {
        // Kind 2 is the two-button row: progress sets both buttons' container colors, simpleState
        // is the first button's click handler, initializer feeds the first button's content and
        // currentWeb goes to the second button's handler.
        this.kind = 2
        this.first = progress
        this.second = simpleState
        this.third = initializer
        this.fourth = currentWeb
    }

    constructor(
        statusState: i1.a1<Any?>,
        download: VideoDownload,
        progress: i1.a1<Any?>,
        currentWeb: i1.a1<Any?>
    ) {
        // Kind 3 is the single button for a finished download; download sits in third and progress
        // in second, matching the reads in that branch.
        this.kind = 3
        this.first = statusState
        this.third = download
        this.second = progress
        this.fourth = currentWeb
    }

    /**
     * Arguments arrive as first, third, second, fourth, so for kind 0 the caller passes the title,
     * the message, then the two callbacks; swapping the middle two would make branch 0 cast a
     * callback to String and throw.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: Any?,
        fourth: Any?,
        flags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * Same slot order as the previous constructor, except that second is typed as a no-argument
     * callback, which suits branches that read second as () -> Unit.
     */
    constructor(
        first: Any?,
        third: Any?,
        fourth: Any?,
        simpleState: () -> Unit,
        flags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.third = third
        this.fourth = fourth
        this.second = simpleState
    }

    /**
     * third is typed ZeusAppViewModel, which suits branches 4 and 6, where third is cast to it.
     */
    constructor(
        first: Any?,
        simpleState: () -> Unit,
        globalState: ZeusAppViewModel,
        function: Function<*>,
        flags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = simpleState
        this.third = globalState
        this.fourth = function
    }

    /**
     * Takes the callback first but fills the same slots as the constructor above; third is left
     * untyped, so it also fits branches such as 7, where third holds WebUtils and fourth a
     * one-argument function.
     */
    constructor(
        simpleState: () -> Unit,
        first: Any?,
        third: Any?,
        function: Function<*>,
        flags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.second = simpleState
        this.first = first
        this.third = third
        this.fourth = function
    }

    /**
     * Kind 9 drives the loading, intro and main content; the route, passed last, goes to first and
     * the padding value to fourth.
     */
    constructor(
        globalState: ZeusAppViewModel,
        simpleState: () -> Unit,
        padding: g0.r_2,
        route: String
    ) {
        this.kind = 9
        this.third = globalState
        this.second = simpleState
        this.fourth = padding
        this.first = route
    }

    constructor(
        tab: WebTab,
        bottomSheetState: () -> Unit,
        sheetState: () -> Unit,
        modifier: v1.p_2,
        flags: Int
    ) {
        // Kind 13 keeps the modifier in third and sheetState in fourth; branch 13 reads them back
        // from those slots and hands them to TabCard in yet another order.
        this.kind = 13
        this.first = tab
        this.second = bottomSheetState
        this.fourth = sheetState
        this.third = modifier
    }

    /**
     * Returns Unit for every kind; p1 must be the composer and p2 an Int, or the first casts throw
     * before any branch runs. Branches 2, 3 and 9 test p2 through composer.S before emitting
     * anything, and the others forward without that test.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Sentinel compared with composer.P() in branches 2, 3 and 9 to decide whether a handler
        // object must be created and handed to composer.m0.
        val empty = i1.m_2.a
        val composer = p1 as i1.r_2
        val i = p2 as Int
        when (kind) {
            0 -> {
                val query = first as String
                val message = third as String
                val param = second as () -> Unit
                val onDismiss = fourth as () -> Unit
                // Kind 0 passes the title, the message and the callbacks from second and fourth
                // straight through; this body emits nothing itself.
                CommonViews.MessageDialog(
                    query,
                    message,
                    param,
                    onDismiss,
                    composer,
                    i1.b_2.F(385)
                )
            }
            1 -> {
                val bf = first as BookmarksFolder
                val webUtils = third as WebUtils
                val bookmarksState = fourth as (Any?) -> Unit
                val simpleState = second as () -> Unit
                // The argument order differs from the slot reads: the flags value comes first,
                // composer third, and the folder last.
                BookmarkViews.BookmarkFolderItem(i1.b_2.F(73), webUtils, composer, simpleState, bookmarksState, bf)
            }
            2 -> {
                val progress = first as i1.a1<Any?>
                val simpleState = second as () -> Unit
                val initializer = third as MediaItem
                val currentWeb = fourth as i1.a1<Any?>
                // With p2 = 2 the second argument is false and the first is 0; with p2 = 0 or 3 it
                // is true. When composer.S returns false, only composer.V runs and no row is
                // emitted.
                if (composer.S(i and 1, (i and 3) != 2)) {
                    val modifier = v1.m_2.f
                    // Passes 20f as the first of the four float arguments, with the others 0; the
                    // second button's modifier puts 8f in the same position.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.p(modifier, 20f, 0.0f, 0.0f, 0.0f, 14)
                    val alignment = v1.c_2.T
                    val measurePolicy = g0.e1_2.a(g0.i_2.a, alignment, composer, 48)
                    val key = composer.T
                    // Folds composer.T into an Int: for a Long key of 0x1_0000_0002, xoring the
                    // high half into the low half gives 3. The result is compared with
                    // composer.P() below.
                    val hash = (key xor (key ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = v1.a_2.c(composer, paddedModifier)
                    // Emit the row layout node and set its properties
                    val constructor = u2.j_2.b
                    // composer.f0 here is paired with composer.p(true) after both buttons, and
                    // both buttons must stay between the two calls.
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, locals, u2.j_2.e)
                    val setHash = u2.j_2.g
                    // The hash is written through wk.j_2.m when composer.S is true or when the
                    // value from composer.P() differs; an unchanged hash skips the call.
                    if (composer.S || composer.P() != hash) {
                        wk.j_2.m(hash, composer, hash, setHash)
                    }
                    i1.b_2.C(composer, materialized, u2.j_2.d)
                    val color = c2.u_2.k
                    val shape = n0.f_2.a
                    val firstButtonModifier = androidx.compose.foundation.a_2.b(modifier, color, shape)
                    val buttonShape = aa.j0_2.a
                    val disabledColor = c2.u_2.g
                    val firstContainerColor: Long
                    // While progress holds true, the fixed c2.u_2.b value is the container color;
                    // otherwise the color is built by c2.u_2.b from 0.3f and the k() result of the
                    // aa.c0_2 read through composer.j. Each branch gives composer.b0 its own key
                    // and ends with composer.p(false), and the composer.j read stays between them.
                    if (progress.value as Boolean) {
                        composer.b0(1522213158)
                        composer.p(false)
                        firstContainerColor = c2.u_2.b
                    } else {
                        composer.b0(1522214729)
                        firstContainerColor = c2.u_2.b(0.3f, (composer.j(aa.e0_2.a) as aa.c0_2).k())
                        composer.p(false)
                    }
                    TextViewUtils.ActionButton(
                        firstButtonModifier, simpleState, false, false, false, null, 0L, 0L,
                        aa.j0_2.b(color, firstContainerColor, 0L, disabledColor, 0L, composer, 244), false,
                        0L, null, q1.c_2.e(-2138822173, ContentLambda(10, initializer), composer), composer, 0, 24576, 15868
                    )
                    val secondButtonModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.p(modifier, 8f, 0.0f, 0.0f, 0.0f, 14), color, shape
                    )
                    val secondContainerColor: Long
                    // Same choice as for the first button, with separate b0 keys for each branch
                    // so the two buttons never share keys.
                    if (progress.value as Boolean) {
                        composer.b0(1522249574)
                        composer.p(false)
                        secondContainerColor = c2.u_2.b
                    } else {
                        composer.b0(1522251145)
                        secondContainerColor = c2.u_2.b(0.3f, (composer.j(aa.e0_2.a) as aa.c0_2).k())
                        composer.p(false)
                    }
                    val secondColors = aa.j0_2.b(color, secondContainerColor, 0L, disabledColor, 0L, composer, 244)
                    // A new StateActions(currentWeb, 7) is built and passed to composer.m0 only
                    // when composer.P() returns the sentinel in empty; any other returned value is
                    // used as the click handler unchanged.
                    var onSecondClick = composer.P()
                    if (onSecondClick === empty) {
                        onSecondClick = StateActions(currentWeb, 7)
                        composer.m0(onSecondClick)
                    }
                    TextViewUtils.ActionButton(
                        secondButtonModifier, onSecondClick as () -> Unit, false, false, false, null, 0L, 0L,
                        secondColors, false, 0L, null, ButtonContents.secondaryContent, composer, 48, 24576, 15868
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            3 -> {
                val statusState = first as i1.p2_2<Any?>
                val download = third as VideoDownload
                val progress = second as i1.a1<Any?>
                val currentWeb = fourth as i1.a1<Any?>
                if (composer.S(i and 1, (i and 3) != 2)) {
                    // The button appears only when the status equals
                    // VideoDownloadingStatus.Completed and download.result is non-null. A
                    // completed download with a null result, or any other status, takes the else
                    // path, which emits nothing but still calls b0 with its own key and then
                    // p(false).
                    if (statusState.value == VideoDownloadingStatus.Completed && download.result != null) {
                        composer.b0(494938233)
                        val paddedModifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 8f, 0.0f, 0.0f, 0.0f, 14)
                        val color = c2.u_2.k
                        val buttonModifier = androidx.compose.foundation.a_2.b(paddedModifier, color, n0.f_2.a)
                        var onClick = composer.P()
                        if (onClick === empty) {
                            // Follows the same sentinel check as kind 2, with code 13 instead of
                            // 7; it sits inside the shown-button branch, so it is reached only
                            // when the button appears.
                            onClick = StateActions(currentWeb, 13)
                            composer.m0(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        val buttonShape = aa.j0_2.a
                        val disabledColor = c2.u_2.g
                        val containerColor: Long
                        // The container color follows progress exactly as in kind 2, with its own
                        // pair of keys.
                        if (progress.value as Boolean) {
                            composer.b0(-399656820)
                            composer.p(false)
                            containerColor = c2.u_2.b
                        } else {
                            composer.b0(-399655249)
                            containerColor = c2.u_2.b(0.3f, (composer.j(aa.e0_2.a) as aa.c0_2).k())
                            composer.p(false)
                        }
                        TextViewUtils.ActionButton(
                            buttonModifier, onClickAction, false, false, false, null, 0L, 0L,
                            aa.j0_2.b(color, containerColor, 0L, disabledColor, 0L, composer, 244),
                            false, 0L, null, DownloadComposables.openContent, composer, 48, 24576, 15868
                        )
                        composer.p(false)
                    } else {
                        composer.b0(495893467)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
            4 -> {
                val webUtils = first as VideoDownloads
                val simpleState = second as () -> Unit
                val globalState = third as ZeusAppViewModel
                val videoId = fourth as DownloadListState
                DownloadComposables.DownloadPanel(
                    webUtils,
                    simpleState,
                    globalState,
                    videoId,
                    composer,
                    i1.b_2.F(1)
                )
            }
            5 -> {
                val simpleState = second as () -> Unit
                val videoId = first as v1.p_2
                val initializer = third as k0.g0_2
                // Forwards to k0.z_2.b without the composer.S check; fourth must be a two-argument
                // function, or the cast throws.
                val arguments = fourth as (Any?, Any?) -> Any?
                k0.z_2.b(
                    simpleState,
                    videoId,
                    initializer,
                    arguments,
                    composer,
                    i1.b_2.F(1)
                )
            }
            6 -> {
                val youtubePlayerView = first as WebTab
                val simpleState = second as () -> Unit
                val globalState = third as ZeusAppViewModel
                val clickCoordinates = fourth as () -> Unit
                TabComposables.TabItem(
                    youtubePlayerView,
                    simpleState,
                    globalState,
                    clickCoordinates,
                    composer,
                    i1.b_2.F(9)
                )
            }
            7 -> {
                val bottomSheetState = second as () -> Unit
                val bookmarksFolder = first as FolderWithBookmarks
                val webUtils = third as WebUtils
                val simpleState = fourth as (Any?) -> Unit
                // Kind 7 passes the callback from second first; fourth must take one argument.
                TabComposables.FolderItem(
                    bottomSheetState,
                    bookmarksFolder,
                    webUtils,
                    simpleState,
                    composer,
                    i1.b_2.F(577)
                )
            }
            8 -> {
                val file = first as File
                val soundReceiver = third as v1.p_2
                val bottomSheetState = second as s2.l
                // The cast to Int? lets fourth be null; a non-null value of any other type throws.
                val number = fourth as Int?
                m2.c_2.c(
                    file,
                    soundReceiver,
                    bottomSheetState,
                    number,
                    composer,
                    i1.b_2.F(3121)
                )
            }
            9 -> {
                val globalState = third as ZeusAppViewModel
                val simpleState = second as () -> Unit
                val clickCoordinates = fourth as g0.r_2
                val bookmarkUrls = first as String
                if (composer.S(i and 1, (i and 3) != 2)) {
                    // zoomState and offset are the view model's initializer and introLoader, and
                    // their value fields are read on each pass to pick one of three contents
                    // below.
                    val zoomState = globalState.initializer
                    val offset = globalState.introLoader
                    // Until initialized holds true, only the loading indicator is emitted; event
                    // handling, sheets and the host do not run in that state.
                    if (!(zoomState.initialized.value as Boolean)) {
                        composer.b0(318306824)
                        MainComposables.LoadingIndicator(
                            0,
                            composer
                        )
                        composer.p(false)
                    } else {
                        composer.b0(318483617)
                        val events = globalState.events
                        // The stored BrowserEventHandler is replaced whenever
                        // composer.h(globalState) is true or composer.P() returns the sentinel.
                        val eventsChanged = composer.h(globalState)
                        var onEvent = composer.P()
                        if (eventsChanged || onEvent === empty) {
                            onEvent = BrowserEventHandler(globalState, 2)
                            composer.m0(onEvent)
                        }
                        CommonViews.EventEffect(events, onEvent as (Any?) -> Unit, composer, 8)
                        val introVisible = offset.introVisible.value
                        val introChanged = composer.h(globalState)
                        var introEffect = composer.P()
                        if (introChanged || introEffect === empty) {
                            introEffect = ViewModelEffects(globalState, null, 4)
                            composer.m0(introEffect)
                        }
                        // Passes introVisible as the first value and the ViewModelEffects object
                        // with code 4 as the function; this read happens before the branch below
                        // reads the same state again.
                        i1.b_2.g(composer, introVisible, introEffect as (Any?, Any?) -> Any?)
                        // When introVisible is true, the intro path runs: a ViewModelEffects with
                        // code 5 is passed with Unit, then the intro state, the Intro route and a
                        // PromoBannerDismiss handler go to o1_2.b. Otherwise the header and the
                        // body are emitted.
                        if (offset.introVisible.value as Boolean) {
                            composer.b0(319033309)
                            val showChanged = composer.h(globalState)
                            var showEffect = composer.P()
                            if (showChanged || showEffect === empty) {
                                showEffect = ViewModelEffects(globalState, null, 5)
                                composer.m0(showEffect)
                            }
                            i1.b_2.g(composer, Unit, showEffect as (Any?, Any?) -> Any?)
                            val introState = globalState.introState
                            val introRoute = ZeusAppViewModel.route(AppScreen.Intro)
                            val introEventChanged = composer.h(globalState)
                            var onIntroEvent = composer.P()
                            if (introEventChanged || onIntroEvent === empty) {
                                onIntroEvent = PromoBannerDismiss(globalState)
                                composer.m0(onIntroEvent)
                            }
                            com.google.android.gms.internal.play_billing.o1_2.b(
                                introState, introRoute, onIntroEvent as (Any?) -> Unit, null, null,
                                false, 0L, null, null, composer, 8, 504
                            )
                            composer.p(false)
                        } else {
                            composer.b0(319612296)
                            MainComposables.MainHeader(globalState, simpleState, composer, 0)
                            MainComposables.MainBody(clickCoordinates, globalState, composer, 0)
                            composer.p(false)
                        }
                        // Sheets are emitted after whichever of the intro or the header and body
                        // ran, so they appear in both cases.
                        SheetComposables.Sheets(globalState, composer, 0)
                        // Uses or rather than ||, so composer.h and composer.f both run on every
                        // pass, even when the first returns true; the CaptureLambda with code 23
                        // is rebuilt if either is true or nothing is stored yet.
                        val routeChanged = composer.h(globalState) or composer.f(bookmarkUrls)
                        var onNavigate = composer.P()
                        if (routeChanged || onNavigate === empty) {
                            onNavigate = CaptureLambda(23, globalState, bookmarkUrls)
                            composer.m0(onNavigate)
                        }
                        // The host gets the navigation handler and a content lambda wrapping
                        // ScreenLambda(2, clickCoordinates), so the padding from fourth reaches
                        // both MainBody and the host content.
                        AppHost.Host(
                            onNavigate as (Any?) -> Unit,
                            q1.c_2.e(-1949895663, ScreenLambda(2, clickCoordinates), composer),
                            composer,
                            48
                        )
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
            10 -> {
                val zoomState = first as v1.p_2
                val gestureHandler = fourth as SnackbarState
                val offsetState = second as () -> Unit
                val globalState = third as AppSettings
                // The argument order differs from the slot order: third (AppSettings) goes second
                // and fourth (SnackbarState) goes third.
                MainComposables.ItemRow(
                    zoomState,
                    globalState,
                    gestureHandler,
                    offsetState,
                    composer,
                    i1.b_2.F(3649)
                )
            }
            11 -> {
                val currentEntry = first as Uri
                val nested = third as ViewerState
                val globalState = fourth as ViewerSettings
                val offsetState = second as () -> Unit
                MediaViews.UriPreview(
                    currentEntry,
                    nested,
                    globalState,
                    offsetState,
                    composer,
                    i1.b_2.F(3649)
                )
            }
            12 -> {
                val webViewClient = first as WebLink
                val webUtils = fourth as (Any?) -> Unit
                val webClient = second as () -> Unit
                val nested = third as ViewerState
                // LinkSheet receives third before fourth and second, not in slot order.
                SheetComposables.LinkSheet(
                    webViewClient,
                    nested,
                    webUtils,
                    webClient,
                    composer,
                    i1.b_2.F(73)
                )
            }
            13 -> {
                val tab = first as WebTab
                val offsetYState = third as v1.p_2
                val sheetState = fourth as () -> Unit
                val bottomSheetState = second as () -> Unit
                // The callback from second comes before the one from fourth, and the modifier from
                // third goes last.
                TabViews.TabCard(
                    tab,
                    bottomSheetState,
                    sheetState,
                    offsetYState,
                    composer,
                    i1.b_2.F(3081)
                )
            }
            else -> {
                // Reached for every kind not matched above, so kind 14 or -1 both land here; first
                // must be a ZeusAppViewModel and second a SettingsState, unlike the branches where
                // second is a callback.
                val globalState = first as ZeusAppViewModel
                val modifier = third as v1.p_2
                val dialogState = second as SettingsState
                val offsetYState = fourth as (Any?) -> Unit
                SettingsComposables.SettingsPanel(
                    globalState,
                    modifier,
                    dialogState,
                    offsetYState,
                    composer,
                    i1.b_2.F(3073)
                )
            }
        }
        // Unit is returned after every branch, including those that only called composer.V.
        return Unit
    }
}
