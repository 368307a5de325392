/*
 * Renders one of nineteen numbered settings entries from a shared ZeusAppViewModel, with [kind]
 * selecting the entry; any value outside 0 to 18 falls through to a debug label. Every branch
 * first checks the flags bits through composer.S and calls only composer.V() when that check is
 * false. The five toggle rows read a Boolean preference from state.rawAppPrefs and pair it with a
 * click handler cached across calls. The other entries pass parts of the view model to
 * ScreenComposables, SearchComposables, ControllerOverlay, HomeSections or AdComposables. Two
 * entries depend on flags read from state.firebaseConfig, and one throws on an unexpected enum
 * ordinal. Each path returns e0_2.a.
 */
package app.settings

import app.ui.c0_2
import app.ui.e3_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.ads.compose.AdComposables
import app.config.Feature
import app.cursor.PointerVisualState
import app.errors.InvalidStateException
import app.loading.progress.PointerDefaults
import app.main.ZeusAppViewModel
import app.overlay.ControllerOverlay
import app.tv.home.HomeSections
import app.ui.content2.ScreenComposables
import app.ui.content2.SearchComposables
import app.ui.search.HomeActionsLambda
import app.ui10.ComponentUtils
import app.ui10.TrailingContentItems
import i1.f1_2
import i1.i1_2
import i1.r_2
import uo.e0_2

/** Renders the settings list item selected by [kind]. */
internal class SettingsItemRenderer(
    private val state: ZeusAppViewModel,
    private val kind: Int,
) : kp.o_2 {
    override fun invoke(
        value: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any? {
        // This value is read once and compared against P() in every branch that caches a click
        // handler: kinds 0, 4, 5, 6, 10 and 12.
        val emptyValue = i1.m_2.a
        val composer = arg2 as r_2
        val flags = arg3 as Int
        when (kind) {
            0 -> {
                // Skips the item when its inputs did not change.
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // The preference value is cast to Boolean and throws ClassCastException if the
                    // stored value is anything else.
                    val value =
                        state.rawAppPrefs.firstToggle.current.value as Boolean
                    // A new HomeActionsLambda with code 3 is built only when h(state) returns true
                    // or P() yields emptyValue. Otherwise the handler returned by P() is reused.
                    // Each newly built handler is stored with m0.
                    val changed = composer.h(state)
                    var onClick = composer.P()
                    if (changed || onClick == emptyValue) {
                        onClick = HomeActionsLambda(state, 3)
                        composer.m0(onClick)
                    }
                    // Title and subtitle come from PropertyTypeTables. The trailing 12607488, 0,
                    // 16234 and the zero-valued arguments are identical in all five toggle rows,
                    // so a change to this call usually has to be repeated in each of them.
                    ComponentUtils.ClickableListItem(
                        onClick as kp.a_2, false, value, null, PropertyTypeTables.firstToggleTitle, null,
                        PropertyTypeTables.firstToggleSubtitle, 0.0f, 0.0f, 0L, 0L, 0L, null,
                        composer, 12607488, 0, 16234,
                    )
                } else {
                    composer.V()
                }
            }
            1 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val prefs = state.rawAppPrefs
                    ScreenComposables.PrefsHeader(prefs, composer, 8)
                } else {
                    composer.V()
                }
            }
            2 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val prefs = state.rawAppPrefs
                    val navigator = state.navigator
                    val coordinator = state.coordinator
                    val history = state.historyRepository
                    val billing = state.billing
                    // Kind 14 passes the same arguments except for the source string: "settings"
                    // here and "browser_drawer" there. Both calls end with two nulls.
                    ScreenComposables.PremiumSection(
                        prefs, coordinator, navigator, "settings", history, billing, null, null,
                        composer, 298568,
                    )
                } else {
                    composer.V()
                }
            }
            3 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val prefs = state.rawAppPrefs
                    ScreenComposables.PrefsDetails(prefs, composer, 8)
                } else {
                    composer.V()
                }
            }
            4 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // Kinds 4, 5, 6 and 10 repeat the pattern of kind 0. They use secondToggle,
                    // thirdToggle, fourthToggle and fifthToggle with handler codes 4, 2, 7 and 1
                    // respectively.
                    val value =
                        state.rawAppPrefs.secondToggle.current.value as Boolean
                    val changed = composer.h(state)
                    var onClick = composer.P()
                    if (changed || onClick == emptyValue) {
                        onClick = HomeActionsLambda(state, 4)
                        composer.m0(onClick)
                    }

                    ComponentUtils.ClickableListItem(
                        onClick as kp.a_2, false, value, null, PropertyTypeTables.secondToggleTitle, null,
                        PropertyTypeTables.secondToggleSubtitle, 0.0f, 0.0f, 0L, 0L, 0L, null,
                        composer, 12607488, 0, 16234,
                    )
                } else {
                    composer.V()
                }
            }
            5 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val value =
                        state.rawAppPrefs.thirdToggle.current.value as Boolean
                    val changed = composer.h(state)
                    var onClick = composer.P()
                    if (changed || onClick == emptyValue) {
                        onClick = HomeActionsLambda(state, 2)
                        composer.m0(onClick)
                    }
                    ComponentUtils.ClickableListItem(
                        onClick as kp.a_2, false, value, null, PropertyTypeTables.thirdToggleTitle, null,
                        PropertyTypeTables.thirdToggleSubtitle, 0.0f, 0.0f, 0L, 0L, 0L, null,
                        composer, 12607488, 0, 16234,
                    )
                } else {
                    composer.V()
                }
            }
            6 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val value =
                        state.rawAppPrefs.fourthToggle.current.value as Boolean
                    val changed = composer.h(state)
                    var onClick = composer.P()
                    if (changed || onClick == emptyValue) {
                        onClick = HomeActionsLambda(state, 7)
                        composer.m0(onClick)
                    }
                    ComponentUtils.ClickableListItem(
                        onClick as kp.a_2, false, value, null, PropertyTypeTables.fourthToggleTitle, null,
                        PropertyTypeTables.fourthToggleSubtitle, 0.0f, 0.0f, 0L, 0L, 0L, null,
                        composer, 12607488, 0, 16234,
                    )
                } else {
                    composer.V()
                }
            }
            7 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // PremiumOfferCard appears with source "settings" and true only when the
                    // PREMIUM_OFFER_ADBLOCKER_SETTINGS flag is true. When the flag is false, the
                    // branch only calls b0 with its own constant and then p(false). Kind 16 has
                    // the same shape, with its own flag, "adblocker_dialog" and false.
                    if (state.firebaseConfig.getBoolean(Feature.PREMIUM_OFFER_ADBLOCKER_SETTINGS)) {
                        composer.b0(-7141893)
                        ScreenComposables.PremiumOfferCard(state, null, "settings", true, composer, 3456)
                        composer.p(false)
                    } else {
                        composer.b0(-6979484)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
            8 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    ScreenComposables.HistoryToggleDialog(state.historyRepository, composer, 8)
                } else {
                    composer.V()
                }
            }
            9 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val searchOptions = state.rawAppPrefs.searchOptions
                    SearchComposables.SearchSettings(
                        state.browserStore,
                        searchOptions,
                        composer,
                        72,
                    )
                } else {
                    composer.V()
                }
            }
            10 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val value =
                        state.rawAppPrefs.fifthToggle.current.value as Boolean
                    val changed = composer.h(state)
                    var onClick = composer.P()
                    if (changed || onClick == emptyValue) {
                        onClick = HomeActionsLambda(state, 1)
                        composer.m0(onClick)
                    }

                    ComponentUtils.ClickableListItem(
                        onClick as kp.a_2, false, value, null, PropertyTypeTables.fifthToggleTitle, null,
                        PropertyTypeTables.fifthToggleSubtitle, 0.0f, 0.0f, 0L, 0L, 0L, null,
                        composer, 12607488, 0, 16234,
                    )
                } else {
                    composer.V()
                }
            }
            11 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    ScreenComposables.StatusSection(state, composer, 0)
                } else {
                    composer.V()
                }
            }
            12 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // Handler code 6 is cached in the same way as in the toggle rows. The trailing
                    // content comes from q1.c_2.e with the constant -1048661802 and
                    // MessageLevelSwitchMap(state, 0), and both are then passed to
                    // TrailingContentItem.
                    val changed = composer.h(state)
                    var onClick = composer.P()
                    if (changed || onClick == emptyValue) {
                        onClick = HomeActionsLambda(state, 6)
                        composer.m0(onClick)
                    }
                    val content = q1.c_2.e(-1048661802, MessageLevelSwitchMap(state, 0), composer)
                    TrailingContentItems.TrailingContentItem(
                        onClick as kp.a_2, false, PropertyTypeTables.contentItemTitle, null, null,
                        PropertyTypeTables.contentItemSubtitle, content, 0.0f, 0.0f, 0L, 0L, 0L, 0L, 0L, 0L, 0.0f,
                        null, false, 0.0f, 0L, composer, 14156160, 0, 4194106,
                    )
                } else {
                    composer.V()
                }
            }
            13 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    SearchComposables.SearchSection(state, composer, 0)
                } else {
                    composer.V()
                }
            }
            14 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val prefs = state.rawAppPrefs
                    val coordinator = state.coordinator
                    val navigator = state.navigator
                    val history = state.historyRepository
                    val billing = state.billing
                    // This branch reads coordinator before navigator, the opposite order to kind
                    // 2, but it passes them in the same argument positions.
                    ScreenComposables.PremiumSection(
                        prefs, coordinator, navigator, "browser_drawer", history, billing, null, null,
                        composer, 298568,
                    )
                } else {
                    composer.V()
                }
            }
            15 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val cursorController = state.cursorController
                    val prefs = state.rawAppPrefs
                    // The ordinal of the cursorStyle PointerVisualState picks the pointer: 0 gives
                    // DefaultPointer, 1 gives DefaultSpring, and any other ordinal throws
                    // InvalidStateException(0) from this call. A constant added to
                    // PointerVisualState without a matching arm will therefore throw here. The
                    // casts to i1_2 here and to f1_2 for cursorSize throw if those states have
                    // other types.
                    val ordinal2 =
                        ((prefs.cursorStyle.state as i1_2).value as PointerVisualState).ordinal
                    val pointer =
                        when (ordinal2) {
                            0 -> {
                                PointerDefaults.DefaultPointer
                            }
                            1 -> {
                                PointerDefaults.DefaultSpring
                            }
                            else -> {
                                throw InvalidStateException(0)
                            }
                        }
                    ControllerOverlay.showStateIcon(
                        cursorController,
                        pointer,
                        (prefs.cursorSize.state as f1_2).g(),
                        composer,
                        8,
                    )
                } else {
                    composer.V()
                }
            }

            16 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    if (state.firebaseConfig.getBoolean(Feature.PREMIUM_OFFER_ADBLOCKER_DIALOG)) {
                        composer.b0(-1183133835)
                        ScreenComposables.PremiumOfferCard(state, null, "adblocker_dialog", false, composer, 3456)
                        composer.p(false)
                    } else {
                        composer.b0(-1182916649)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
            17 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // fillElement is used twice: it is passed with composer to v1.a_2.c to give
                    // the node's modifier, and it is appended to the padded modifier that goes to
                    // showFeedbackSection.
                    val fillElement = d_2.a
                    val measurePolicy = g0.n_2.d(v1.c_2.f, false)
                    val keyHash = composer.T
                    // Folds the 64-bit composer.T into an Int by xor-ing its high half into its
                    // low half. For example, 0x0000000100000002 becomes 0x0000000100000003 after
                    // the xor and 3 after toInt().
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val modifier = v1.a_2.c(composer, fillElement)
                    val factory = u2.j_2.b
                    // Emits the box layout node, creating it when inserting.
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    // The measure policy, local map and modifier are always written through
                    // i1.b_2.C with their u2.j_2 setters. The hash setter runs only when
                    // composer.S is true or P() holds a different value.
                    i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, localMap, u2.j_2.e)
                    val setHash = u2.j_2.g
                    if (composer.S || composer.P() != hash) {
                        wk.j_2.m(hash, composer, hash, setHash)
                    }
                    i1.b_2.C(composer, modifier, u2.j_2.d)
                    // The base v1.m_2.f gets 4.0f from an inner a_2.p call and 12.0f from an outer
                    // one before fillElement is appended. Kind 18 builds only the outer 12.0f
                    // step, with d_2.a appended.
                    val p =
                        a_2.p(
                            a_2.p(v1.m_2.f, 0.0f, 4.0f, 0.0f, 0.0f, 5),
                            0.0f,
                            0.0f,
                            12.0f,
                            0.0f,
                            11,
                        ).a(fillElement)
                    HomeSections.showFeedbackSection(6, composer, state, p)
                    // This branch ends with p(true), whereas every other branch uses p(false). It
                    // follows the f0() call made above, before the layout node was set up.
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            18 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val p =
                        a_2.p(v1.m_2.f, 0.0f, 0.0f, 12.0f, 0.0f, 11)
                            .a(d_2.a)
                    AdComposables.AdBanner(6, composer, state, p)
                } else {
                    composer.V()
                }
            }

            else -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // Any kind outside 0 to 18, including a negative one, ends up here. It shows
                    // "(debug)" only while debugMode is true, styled by c0_2.k() on the value
                    // composer.j returns for aa.e0_2.a. When debugMode is false, the branch only
                    // calls b0 and p(false).
                    val visible =
                        state.rawAppPrefs.debugMode.current.value as Boolean
                    if (visible) {
                        composer.b0(-720864191)
                        e3_2.b(
                            "(debug)",
                            a_2.p(v1.m_2.f, 16.0f, 0.0f, 0.0f, 8.0f, 6),
                            (composer.j(aa.e0_2.a) as c0_2).k(),
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 54, 0, 131064,
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-720585501)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
        }
        return e0_2.a
    }
}
