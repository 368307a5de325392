/*
 * Renders one of several screen bodies from a four-argument call, choosing the body by caseId and
 * reading its inputs from five untyped capture fields that each constructor fills in its own slot
 * order. p3 is the i1.r_2 composer, p2 is an item index or a flag, and p4 is an integer of change
 * bits; case 0 forwards all four arguments unchanged. Each branch casts the captures back to the
 * types its constructor stored, then builds its callback objects with one shared pattern. It
 * fetches a value with composer.P() and builds a new one, stored with m0, when an h/f/g check
 * returns true or the value is the empty marker; otherwise it reuses the fetched value. The
 * resulting callbacks go to the bookmark, player, home, video list, folder, country and ad screen
 * functions.
 */
package app.bookmarks

import androidx.lifecycle.ViewModelStoreOwner
import app.actions.CallbackLambda
import app.callbacks.ScopedCallback
import app.core.Logger2
import app.country.Country
import app.countrypicker.CountryClickAction
import app.countryrow.CountryRowContent
import app.db.entity.Bookmark
import app.db.entity.FolderWithBookmarks
import app.dispatch.ActionDispatcher
import app.effects.ViewModelEffect
import app.exoplayer.VideoPlayerViewModel
import app.folders.FolderScreens
import app.home.HomeActions
import app.home.HomeViewModel
import app.homescreen.DispatchAction
import app.homescreen.HomeScreens
import app.homescreen.NavigationCallback
import com.mivodex.zeus.MainActivity
import app.player.VideoPlayerEffect
import app.player.VideoPlayerScreens
import prefs.AppPrefs
import app.repository.BookmarkRepository
import app.sync.BookmarksRep
import app.ui4.AppUiHelpers
import app.selection.SelectionIndicator
import app.ui.tv.BookmarkItems
import app.videolist.VideoListAction
import app.videos.VideoListScreens
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.screens.videoplayer.PlayerInfo
import com.google.android.gms.ads.nativead.NativeAd
import i1.a1
import i1.f1_2
import up.z1_2

/**
 * Composable content lambdas of several screens (bookmark lists, video player, home, video list,
 * folder selection, country list and ad content), selected by [caseId].
 */
class ScreenContentLambda : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * Selects the invoke branch. The typed constructors fix it at 1, 2, 3, 4 or 6, and only the
     * generic constructor supplies 0, 5 or another value. A value that does not match the captured
     * types fails with a ClassCastException inside invoke.
     */
    val caseId: Int
    /**
     * The five captures hold different objects in each case. Only the constructor that set caseId
     * shows which type each slot holds, and invoke casts them back in that same mapping.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?
    val fifthCapture: Any?

    constructor(
        folderState: a1<Any?>,
        navController: o8.b0_2,
        bookmarkRepository: BookmarkRepository,
        dispatcher: ActionDispatcher,
        onDismiss: () -> Any?
    ) {
        // The folder-selection branch later reads folderState.value on each call, so a folder set
        // after construction is still picked up.
        caseId = 4
        firstCapture = folderState
        secondCapture = navController
        thirdCapture = bookmarkRepository
        fourthCapture = dispatcher
        fifthCapture = onDismiss
    }

    /**
     * Parameters come in the order first, fifth, third, second, fourth, not in slot order. A
     * caller must follow this order; for example, case 5 expects the bookmark list first and the
     * f1_2 index state second.
     */
    constructor(
        firstCapture: Any?,
        fifthCapture: Any?,
        thirdCapture: Any?,
        secondCapture: Any?,
        fourthCapture: Any?,
        caseId: Int
    ) {
        this.caseId = caseId
        this.firstCapture = firstCapture
        this.fifthCapture = fifthCapture
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Slot mapping for case 6. A null allowedCodes leaves every country enabled, and a null
     * selectedCountry marks no row as selected.
     */
    constructor(
        countries: List<*>,
        allowedCodes: Set<*>?,
        onSelect: (Any?) -> Any?,
        onDisabledClick: (Any?) -> Any?,
        selectedCountry: Country?
    ) {
        caseId = 6
        firstCapture = countries
        fifthCapture = selectedCountry
        secondCapture = onSelect
        thirdCapture = onDisabledClick
        fourthCapture = allowedCodes
    }

    /**
     * onBack is stored in fifthCapture and modifier in thirdCapture, matching the casts in branch
     * 1.
     */
    constructor(
        activity: MainActivity,
        onNavigate: (Any?) -> Any?,
        onBack: () -> Any?,
        modifier: c2.j_2,
        onDownload: (Any?) -> Any?
    ) {
        caseId = 1
        firstCapture = activity
        secondCapture = onNavigate
        fifthCapture = onBack
        thirdCapture = modifier
        fourthCapture = onDownload
    }

    /**
     * The dispatcher is stored in thirdCapture and onOpen in fourthCapture, matching the casts in
     * branch 3.
     */
    constructor(
        activity: MainActivity,
        dispatcher: ActionDispatcher,
        onBack: () -> Any?,
        onNavigate: (Any?) -> Any?,
        onOpen: () -> Any?
    ) {
        caseId = 3
        firstCapture = activity
        thirdCapture = dispatcher
        fifthCapture = onBack
        secondCapture = onNavigate
        fourthCapture = onOpen
    }

    /**
     * navController is stored in firstCapture and the activity in fourthCapture, matching the
     * casts in branch 2.
     */
    constructor(
        navController: o8.b0_2,
        homeViewModel: HomeViewModel,
        activity: MainActivity,
        onBack: () -> Any?,
        onNavigate: (Any?) -> Any?
    ) {
        caseId = 2
        firstCapture = navController
        thirdCapture = homeViewModel
        fourthCapture = activity
        fifthCapture = onBack
        secondCapture = onNavigate
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
        // Marker of a slot that holds no remembered value yet
        val empty = i1.m_2.a
        // Every branch ends with a return, so at most one screen body is emitted per call.
        when (caseId) {
            // Case 0 keeps no logic of its own: it builds a BookmarkRowContent from the five
            // captures and passes it all four invoke arguments.
            0 -> BookmarkRowContent(firstCapture as List<*>, fifthCapture as () -> Any?, thirdCapture as BookmarksRep, secondCapture as (Any?) -> Any?, fourthCapture as fs.a0_2).invoke(p1, p2, p3, p4)
            1 -> {
                val activity = firstCapture as MainActivity
                val onNavigate = secondCapture as (Any?) -> Any?
                val onBack = fifthCapture as () -> Any?
                val modifier = thirdCapture as c2.j_2
                val onDownload = fourthCapture as (Any?) -> Any?
                val composer = p3 as i1.r_2
                val activityChanged = composer.h(activity)
                var activityEffect = composer.P()
                // A new VideoPlayerEffect is built when the activity differs per h or nothing is
                // stored yet. On other calls the stored effect is reused and passed to i1.b_2.g
                // with Unit.
                if (activityChanged || activityEffect === empty) {
                    activityEffect = VideoPlayerEffect(activity, null, 0)
                    composer.m0(activityEffect)
                }
                i1.b_2.g(composer, Unit, activityEffect as (Any?, Any?) -> Any?)
                AppUiHelpers.onRun("video_player_screen", composer, 6)
                // The player info is read from a static field on every call. When it is null, the
                // branch logs an error and emits no player screen, but the activity effect and
                // onRun call above have still run.
                val playerInfo: PlayerInfo? = VideoPlayerScreens.currentPlayerInfo
                if (playerInfo == null) {
                    val logger = Logger2
                    Logger2.error("VideoPlayer", "PlayerInfo is null", null)
                } else {
                    // This check has no change condition, so the initializer is built only once
                    // and the same instance reaches t5.d_2 on later calls.
                    var initializer = composer.P()
                    if (initializer === empty) {
                        initializer = f1.f6_2(5)
                        composer.m0(initializer)
                    }
                    val factory = t5.d_2(initializer as () -> Any?)
                    // When u5.a_2.a yields no owner, the branch throws IllegalStateException
                    // instead of building a view model.
                    val owner: ViewModelStoreOwner = u5.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // Owners that implement HasDefaultViewModelProviderFactory supply their own
                    // extras through d(); any other owner falls back to t5.a_2.b.
                    val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.d() else t5.a_2.b
                    val viewModel = ri.f_2.i0(VideoPlayerViewModel::class, owner, factory, extras, composer) as VideoPlayerViewModel
                    var rememberedScope = composer.P()
                    if (rememberedScope === empty) {
                        // Like the initializer, the scope is built once and then reused. The same
                        // fs.a0_2 therefore backs every ScopedCallback this branch creates.
                        rememberedScope = i1.b_2.o(composer)
                        composer.m0(rememberedScope)
                    }
                    val scope = rememberedScope as fs.a0_2
                    // Because `or` does not short-circuit, both h checks run on every call. The
                    // effect is rebuilt when either the view model or the player info differs.
                    val effectChanged = composer.h(viewModel) or composer.h(playerInfo)
                    var playerEffect = composer.P()
                    if (effectChanged || playerEffect === empty) {
                        playerEffect = ViewModelEffect(viewModel, playerInfo, null, 17)
                        composer.m0(playerEffect)
                    }
                    i1.b_2.g(composer, Unit, playerEffect as (Any?, Any?) -> Any?)
                    // The callback is reassigned on each pass through this branch. The view model
                    // always holds one tied to the current playerInfo and onDownload.
                    viewModel.playerCallback = ScopedCallback(scope, playerInfo, onDownload, 24)
                    val tabId = playerInfo.tabId
                    // The final flag argument is built from VideoInfo.$stable shifted left by 6
                    // and ORed with a fixed constant.
                    VideoPlayerScreens.VideoPlayerScreen(
                        activity, viewModel, playerInfo.video, tabId, onNavigate, onBack, modifier, composer,
                        (VideoInfo.`$stable` shl 6) or 0x1000040
                    )
                }
                return
            }
            2 -> {
                val navController = firstCapture as o8.b0_2
                val homeViewModel = thirdCapture as HomeViewModel
                val activity = fourthCapture as MainActivity
                val onBack = fifthCapture as () -> Any?
                val onNavigate = secondCapture as (Any?) -> Any?
                val composer = p3 as i1.r_2
                // The home action is rebuilt when the view model or onBack differs. The navigation
                // callback depends on onNavigate and onBack, and the back callback depends on
                // onBack only.
                val homeActionChanged = composer.h(homeViewModel) or composer.f(onBack)
                var homeAction = composer.P()
                if (homeActionChanged || homeAction === empty) {
                    homeAction = HomeActions(homeViewModel, onBack, 3)
                    composer.m0(homeAction)
                }
                val navigationChanged = composer.f(onNavigate) or composer.f(onBack)
                var navigationCallback = composer.P()
                if (navigationChanged || navigationCallback === empty) {
                    navigationCallback = NavigationCallback(onNavigate, onBack, 0)
                    composer.m0(navigationCallback)
                }
                val backChanged = composer.f(onBack)
                var backCallback = composer.P()
                if (backChanged || backCallback === empty) {
                    backCallback = CallbackLambda(24, onBack)
                    composer.m0(backCallback)
                }
                HomeScreens.HomeScreen(
                    navController, homeViewModel, activity, homeAction as () -> Any?,
                    navigationCallback as (Any?) -> Any?, backCallback as () -> Any?, composer, 0
                )
                return
            }
            3 -> {
                val activity = firstCapture as MainActivity
                val dispatcher = thirdCapture as ActionDispatcher
                val onBack = fifthCapture as () -> Any?
                val onNavigate = secondCapture as (Any?) -> Any?
                val onOpen = fourthCapture as () -> Any?
                val composer = p3 as i1.r_2
                // Prefs and the ad blocker are read from the activity on every call, so whatever
                // the activity currently holds is passed to VideoList.
                val appPrefs = activity.rawAppPrefs
                val adBlocker = activity.adBlocker
                // The VideoListAction captures the activity, onBack and onNavigate, so any of the
                // three differing causes a rebuild.
                val callbackChanged = composer.h(activity) or composer.f(onBack) or composer.f(onNavigate)
                var videoListCallback = composer.P()
                if (callbackChanged || videoListCallback === empty) {
                    videoListCallback = VideoListAction(activity, onBack, onNavigate)
                    composer.m0(videoListCallback)
                }
                val prefsStore: ra.r_2 = AppPrefs.sharedInstance
                VideoListScreens.VideoList(
                    appPrefs, dispatcher, activity, adBlocker, videoListCallback as (Any?) -> Any?, onOpen, composer, 4168
                )
                return
            }
            4 -> {
                val folderState = firstCapture as a1<Any?>
                val navController = secondCapture as o8.b0_2
                val bookmarkRepository = thirdCapture as BookmarkRepository
                val dispatcher = fourthCapture as ActionDispatcher
                val onDismiss = fifthCapture as () -> Any?
                val composer = p3 as i1.r_2
                // A null folder emits an empty b0/p(false) pair under its own key. Otherwise,
                // under a different key, the pair wraps the selection screen, which keeps the two
                // outcomes apart.
                val folderWithBookmarks = folderState.value as FolderWithBookmarks?
                if (folderWithBookmarks == null) {
                    composer.b0(-520902236)
                    composer.p(false)
                } else {
                    composer.b0(-520902235)
                    val navControllerChanged = composer.h(navController)
                    var onBack = composer.P()
                    if (navControllerChanged || onBack === empty) {
                        // The back action depends only on navController, and the dispatch action
                        // depends on the dispatcher and onDismiss.
                        onBack = NavControllerAction(navController, 14)
                        composer.m0(onBack)
                    }
                    val dispatchChanged = composer.h(dispatcher) or composer.f(onDismiss)
                    var onAction = composer.P()
                    if (dispatchChanged || onAction === empty) {
                        onAction = DispatchAction(dispatcher, onDismiss, 2)
                        composer.m0(onAction)
                    }
                    FolderScreens.FolderSelectionScreen(
                        onBack as () -> Any?, folderWithBookmarks, bookmarkRepository, onAction as (Any?) -> Any?, composer, 576
                    )
                    composer.p(false)
                }
                return
            }
            5 -> {
                val bookmarks = firstCapture as List<*>
                val selectedIndexState = fifthCapture as f1_2
                val bookmarkRepository = thirdCapture as BookmarkRepository
                val onBookmarkClick = secondCapture as (Any?) -> Any?
                val scope = fourthCapture as fs.a0_2
                val index = p2 as Int
                val composer = p3 as i1.r_2
                val changedArg = p4 as Int
                // When bits 0x30 of p4 are clear, the index check sets 32 or 16. For example, p4 =
                // 0 gives 32 when composer.d(index) is true and 16 when it is false.
                val changed = if ((changedArg and 0x30) == 0) changedArg or (if (composer.d(index)) 32 else 16) else changedArg
                // When S returns false, V() runs and no item is emitted. The second argument is
                // false only when the bits selected by 0x91 equal 144; with changed = 32 it is
                // true.
                if (composer.S(changed and 1, (changed and 0x91) != 144)) {
                    val bookmark = bookmarks[index] as Bookmark
                    val selectedIndex = selectedIndexState.g()
                    val lastIndex = bookmarks.size - 1
                    // The stored index is clamped to the last position. With 3 bookmarks and a
                    // stored index of 5, lastIndex is 2, so item 2 is highlighted.
                    val highlighted = index == (if (selectedIndex > lastIndex) lastIndex else selectedIndex)
                    val clickChanged = composer.f(onBookmarkClick) or composer.h(bookmark)
                    var onClick = composer.P()
                    if (clickChanged || onClick === empty) {
                        onClick = BookmarkItemAction(onBookmarkClick, bookmark, 2)
                        composer.m0(onClick)
                    }
                    // The scope action captures the scope, the repository and the bookmark, and is
                    // rebuilt when any of them differs.
                    val scopeActionChanged = composer.h(scope) or composer.h(bookmarkRepository) or composer.h(bookmark)
                    var onScopeAction = composer.P()
                    if (scopeActionChanged || onScopeAction === empty) {
                        onScopeAction = BookmarkScopeAction(scope, bookmarkRepository, bookmark, 1)
                        composer.m0(onScopeAction)
                    }
                    // The item callback depends only on the index bits: (changed and 0x70) == 32
                    // rebuilds it. With changed = 16 the stored callback is reused.
                    val indexChanged = (changed and 0x70) == 32
                    var onItemCallback = composer.P()
                    if (indexChanged || onItemCallback === empty) {
                        onItemCallback = io.ktor.http.cio.c_2(selectedIndexState, index, 3)
                        composer.m0(onItemCallback)
                    }
                    BookmarkItems.BookmarkItem(
                        bookmarkRepository, bookmark, null, highlighted,
                        onClick as () -> Any?, onScopeAction as () -> Any?, null, null,
                        null, onItemCallback as (Any?) -> Any?, true, composer, 72, 6, 452
                    )
                } else {
                    // The else branch emits nothing for this index.
                    composer.V()
                }
                return
            }
            6 -> {
                val countries = firstCapture as List<*>
                val selectedCountry = fifthCapture as Country?
                val onSelect = secondCapture as (Any?) -> Any?
                val onDisabledClick = thirdCapture as (Any?) -> Any?
                val allowedCodes = fourthCapture as Set<Any?>?
                val index = p2 as Int
                val composer = p3 as i1.r_2
                var changed = p4 as Int
                // Same index-bit derivation as case 5. When p4 already has bits in 0x30, p4 is
                // kept unchanged.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(changed and 1, (changed and 0x91) != 144)) {
                    val country = countries[index] as Country
                    val enabled: Boolean
                    // A country is disabled only when a code set exists, its code is non-empty,
                    // and the set lacks that code. With {"US"}, "FR" is disabled, while "" and any
                    // code under a null set stay enabled.
                    if (allowedCodes != null && country.code.length != 0 && !allowedCodes.contains(country.code)) {
                        enabled = false
                    } else {
                        enabled = true
                    }
                    // Selection uses equality with the captured country, so when selectedCountry
                    // is null no row is selected.
                    val selected = selectedCountry == country
                    // enabled is part of the change check, so a country that switches between
                    // allowed and disallowed gets a new CountryClickAction.
                    val clickChanged = composer.g(enabled) or composer.f(onSelect) or composer.h(country) or
                        composer.f(onDisabledClick)
                    var onClick = composer.P()
                    if (clickChanged || onClick === empty) {
                        onClick = CountryClickAction(enabled, onSelect, country, onDisabledClick)
                        composer.m0(onClick)
                    }
                    // Three content lambdas are wrapped with q1.c_2.e under fixed integer keys:
                    // CountryRowContent variants 0 and 1, and a SelectionIndicator that receives
                    // the country, the selection and the enabled flag.
                    z1_2.d(
                        onClick as () -> Any?, selected,
                        q1.c_2.e(-1446014864, CountryRowContent(country, 0), composer), null, null,
                        q1.c_2.e(1812722924, CountryRowContent(country, 1), composer),
                        q1.c_2.e(479923723, SelectionIndicator(country, selectedCountry, enabled), composer),
                        0.0f, 0.0f, 0L, 0L, 0L, 0L, 0L, 0L,
                        0.0f, null, false, 0.0f, 0L, composer, 14156160, 0, 4194104
                    )
                } else {
                    composer.V()
                }
                return
            }
            else -> {
                // In this default case, p2 chooses between the base content and the ad slot.
                val baseContent = firstCapture as (Any?, Any?) -> Any?
                val nativeAdState = fifthCapture as a1<Any?>
                val nativeAdContent = thirdCapture as q1.b_2
                val fallbackAdState = secondCapture as a1<Any?>
                val fallbackAdContent = fourthCapture as q1.b_2
                val showBaseContent = p2 as Boolean
                val composer = p3 as i1.r_2
                val noChanges: Int = 0
                // When p2 is true, the base content is drawn and neither ad state is read.
                if (showBaseContent) {
                    composer.b0(-362586079)
                    baseContent.invoke(composer, noChanges)
                    composer.p(false)
                } else {
                    composer.b0(-362536913)
                    // The native ad takes precedence over the fallback. The fallback is drawn only
                    // when no native ad is set, and when neither is set an empty keyed pair is
                    // emitted.
                    val nativeAd = nativeAdState.value as NativeAd?
                    if (nativeAd != null) {
                        composer.b0(-815712639)
                        nativeAdContent.invoke(nativeAd, composer, noChanges)
                        composer.p(false)
                    } else if (fallbackAdState.value != null) {
                        composer.b0(-815626924)
                        val fallbackAd = fallbackAdState.value
                        fallbackAdContent.invoke(fallbackAd!!, composer, noChanges)
                        composer.p(false)
                    } else {
                        composer.b0(-815565420)
                        composer.p(false)
                    }
                    // This p(false) closes the outer b0 opened for the ad slot, after whichever
                    // inner pair ran.
                    composer.p(false)
                }
                return
            }
        }
    }
}
