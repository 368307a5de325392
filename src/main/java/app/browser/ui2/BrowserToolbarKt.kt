/*
 * Builds a browser toolbar from functions that each take a composer object plus packed flag
 * integers. BrowserToolbar lays out a background box holding the address bar, a row of navigation
 * and tool buttons, and a loading bar, and hands each child its own slice of its flag bits. UrlBar
 * turns the current tab of a BrowserState into a UrlTextField, which cuts the scheme from web
 * addresses before drawing. The other functions cover the keyboard prompt, the download and video
 * counters, the tab list, a dialog and chip buttons. Each function calls d0 and computes its flag
 * slots. It runs its body only when composer.S returns true (calling V otherwise), then stores an
 * object built from its arguments in the d field of whatever composer.t() returns.
 */
@file:JvmName("BrowserToolbarKt")

package app.browser.ui2

import android.content.res.Configuration
import android.os.Build
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.LayoutCallbacks
import app.actions.StaticActions
import app.actions.TrackedTabActions
import analytics.AnalyticsTracker
import app.badges.TabBadgeCounter
import app.browser.ApplierChecks
import app.browser.BrowserState
import app.browser.BrowserActionHandler
import app.browser.BrowserMenuActions
import app.buttons.TextActionButtonUpdateScope
import app.compose.ActionWrapper
import app.clicks.ClickableCardUpdateScope
import app.counters.CountContents
import app.loading.progress.CursorController
import app.cursor.modifiers.CursorModifiers
import app.core2.WebUtils
import app.dialogs.DialogUpdateScope
import app.download4.VideoDownloadManager
import app.effects.UrlChangeEffect
import app.events.DownloadSignals
import app.handlers.ContentLambdas
import app.handlers.TextContents
import app.handlers.TrackedActions
import app.ui.search.HistoryTextLambda
import app.ui.search.PointerHandlerLambda
import app.core.Logger2
import app.search3.SourceLabel
import app.outlines.hashing.HashOutlines
import app.outlines.resources.ResourceOutlines
import app.placeholder.PlaceholderContents
import app.ui.focus.highlight
import app.ui.focus.rememberHighlightStyle
import app.popup.AnchoredPopup
import app.popup.TooltipPopupPosition
import prefs.AppPrefs
import prefs.ViewPortState
import app.ads2.HostConfig
import app.ads2.ServerApi
import app.webview2.WebTab
import app.ui.content2.ToggleAction
import app.toolbar.TabListContent
import app.url.UrlChecks
import app.urlfield.CountUpdateEffect
import app.compose4.TextFieldWithButtonsStyle
import app.browser.ui3.UrlIndicator
import com.mivodex.zeus.R
import java.util.Locale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Each val pairs a content object with false and a fixed int key through q1.b_2. Top-level vals
 * are created once, when the file class BrowserToolbarKt is initialized, so every call of the
 * functions below passes the same instances. ToolbarIconContents is built here with 20 to 29 and
 * ToolbarIcons with 0 to 6.
 */
val primaryIconContent: q1.b_2 = q1.b_2(ToolbarIconContents(20), false, 1151192710)

val placeholderIconContent: q1.b_2 = q1.b_2(PlaceholderContents(1), false, -606009430)

val clearIconContent: q1.b_2 = q1.b_2(ToolbarIconContents(21), false, -1081506591)

val sendIconContent: q1.b_2 = q1.b_2(ToolbarIconContents(22), false, -739487738)

/**
 * backButtonContent, forwardButtonContent, reloadButtonContent, siteSettingsButtonContent,
 * siteModeButtonContent, adBlockerButtonContent and settingsButtonContent are the content
 * arguments of BrowserToolbar's up.q1_2.c buttons, in that order along the button row.
 */
val backButtonContent: q1.b_2 = q1.b_2(ToolbarIconContents(23), false, -1159626823)

val forwardButtonContent: q1.b_2 = q1.b_2(ToolbarIconContents(24), false, -132244368)

val reloadButtonContent: q1.b_2 = q1.b_2(ToolbarIconContents(25), false, 135300529)

val siteSettingsButtonContent: q1.b_2 = q1.b_2(ToolbarIconContents(26), false, 402845426)

val siteModeButtonContent: q1.b_2 = q1.b_2(ToolbarIconContents(27), false, 670390323)

val adBlockerButtonContent: q1.b_2 = q1.b_2(ToolbarIconContents(28), false, 1808218943)

val settingsButtonContent: q1.b_2 = q1.b_2(ToolbarIconContents(29), false, 937935220)

/**
 * Passed as the button content by NotificationBadge; videosButtonContent below is used the same
 * way by TabCountBadge.
 */
val downloadsButtonContent: q1.b_2 = q1.b_2(ToolbarIcons(0), false, -1992863785)

val keyboardIconContent: q1.b_2 = q1.b_2(ToolbarIcons(1), false, 1868120382)

/**
 * Invoked as the body of the AnchoredPopup that ListItemRow shows while its popup flag is true.
 */
val keyboardPromptContent: q1.b_2 = q1.b_2(KeyboardNotWorkingText(), false, 2009124406)

val installGboardButtonContent: q1.b_2 = q1.b_2(ToolbarIcons(2), false, 1764368952)

val actionIconContent: q1.b_2 = q1.b_2(ToolbarIcons(3), false, 1571555102)

val editIconContent: q1.b_2 = q1.b_2(ToolbarIcons(4), false, -1845942360)

val deleteIconContent: q1.b_2 = q1.b_2(ToolbarIcons(5), false, 979959327)

val videosButtonContent: q1.b_2 = q1.b_2(ToolbarIcons(6), false, 1282955691)

/**
 * Shows the address field for the current tab of browserState. With enabled true it shows the
 * search_hint string and UrlIndicator.Search. With enabled false it shows the tab's url as text
 * with UrlIndicator.HttpSecurity, which is one of the conditions UrlTextField needs to drop the
 * scheme. BrowserToolbar passes hostFlagged or isStartPage as enabled, so flagged hosts and the
 * start page show the hint rather than the address.
 */
fun UrlBar(
    browserState: BrowserState,
    enabled: Boolean,
    modifier: v1.p_2,
    onOpen: kp.a_2?,
    composer: i1.r_2,
    changedFlags: Int,
    defaultFlags: Int,
) {
    composer.d0(-1240454751)
    var dirty: Int
    // changedFlags holds three bits per parameter, starting at bit 1. A nonzero slot is taken as
    // the caller gave it. An empty slot gets the high marker (4, 32, 256, 2048) when the composer
    // check returns true and the low marker (2, 16, 128, 1024) when it returns false.
    if ((changedFlags and 6) == 0) {
        dirty = (if (composer.h(browserState)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    // Bit 8 of defaultFlags marks onOpen as omitted: its slot is filled with both markers (0xc00)
    // and no composer check runs, and the value becomes null once the body runs.
    val onOpenDefaulted = defaultFlags and 8
    var onOpenValue: kp.a_2?
    if (onOpenDefaulted != 0) {
        dirty = dirty or 0xc00
        onOpenValue = onOpen
    } else if ((changedFlags and 0xc00) == 0) {
        onOpenValue = onOpen
        dirty = dirty or (if (composer.h(onOpen)) 2048 else 1024)
    } else {
        onOpenValue = onOpen
    }
    // 0x493 keeps bit 0 and the low marker of each of the four slots; the masked value equals 1170
    // only when every slot holds just its low marker and bit 0 is clear. Example: if
    // composer.h(browserState) returned true, slot 0 holds 4, the masked value lacks 2, and the
    // second argument to composer.S is true.
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        if (onOpenDefaulted != 0) {
            onOpenValue = null
        }
        val density = composer.j(v2.p1_2.h) as r3.c_2
        val tab = browserState.currentTab.value
        // With no current tab nothing is drawn. The object from composer.t() still gets a
        // ForwardingComposable, with 0 as its last argument rather than the 1 used at the normal
        // exit, and the function returns early.
        if (tab == null) {
            val scope = composer.t()
            if (scope != null) {
                scope.d = ForwardingComposable(browserState, enabled, modifier, onOpenValue, changedFlags, defaultFlags, 0)
            }
            return
        }
        // i1.b_2.n reads tab.state.url through the composer; url.value is used below only when
        // enabled is false.
        val url = i1.b_2.n(tab.state.url, composer)
        val browserStateChanged = composer.h(browserState)
        var observer = composer.P()
        val empty = i1.m_2.a
        // A new BrowserActionHandler(7, browserState) is built only when composer.h(browserState)
        // is true or P() yields the empty marker i1.m_2.a; otherwise the object P() returned is
        // reused. This build-or-reuse pattern, with m0 storing the new object, recurs throughout
        // the file with different keys.
        if (browserStateChanged || observer === empty) {
            observer = BrowserActionHandler(7, browserState)
            composer.m0(observer)
        }
        i1.b_2.e(uo.e0_2.a, observer as (Any?) -> Any?, composer)
        // The layout callback captures density as well as browserState, so it is rebuilt when
        // either check returns true; density is the composer local read at the start of the body.
        val layoutChanged = composer.h(browserState) or composer.f(density)
        var layoutCallback = composer.P()
        if (layoutChanged || layoutCallback === empty) {
            layoutCallback = LayoutCallbacks(29, browserState, density)
            composer.m0(layoutCallback)
        }
        // The caller's modifier is wrapped with LayoutCallbacks(29, browserState, density) through
        // androidx.compose.ui.layout.a_2.d; the text field receives this wrapped modifier, not the
        // raw one.
        val layoutModifier = androidx.compose.ui.layout.a_2.d(modifier, layoutCallback as kp.k_2)
        val text: String
        if (enabled) {
            text = ResourceOutlines.stringResourceInGroup(composer, -487900064, R.string.search_hint, composer, false)
        } else {
            composer.b0(1923926699)
            composer.p(false)
            text = url.value.toString()
        }
        val icon = if (enabled) UrlIndicator.Search else UrlIndicator.HttpSecurity
        // StaticActions(13) has no key, so it is built on the first run only and then reused as
        // onFirst.
        var firstAction = composer.P()
        if (firstAction === empty) {
            firstAction = StaticActions(13)
            composer.m0(firstAction)
        }
        val onFirst = firstAction as kp.a_2
        // BrowserMenuActions(browserState, 12) becomes onThird. A non-null onThird is needed,
        // together with HttpSecurity, before UrlTextField shortens the address.
        val focusChanged = composer.h(browserState)
        var thirdAction = composer.P()
        if (focusChanged || thirdAction === empty) {
            thirdAction = BrowserMenuActions(browserState, 12)
            composer.m0(thirdAction)
        }
        // Flags 196992 (0x30180) fill the onFirst and extra slots with both markers. Flags 840
        // (0x348) set default bits 8, 0x40, 0x100 and 0x200. As a result, the null onSecond, null
        // focus requester, false enabled and null onDone given here become IgnoredTextChange, a
        // new a2.v_2, true and null inside UrlTextField.
        UrlTextField(
            layoutModifier,
            text,
            onFirst,
            null,
            thirdAction as kp.a_2,
            q1.c_2.e(-1373379214, UrlBarTrailingContent(enabled, onOpenValue), composer),
            null,
            icon,
            false,
            null,
            composer,
            196992,
            840,
        )
    } else {
        composer.V()
    }
    // At the normal exit the stored object gets the resolved onOpenValue, so an omitted onOpen is
    // stored as null along with the unchanged defaultFlags.
    val scope = composer.t() ?: return
    scope.d = ForwardingComposable(browserState, enabled, modifier, onOpenValue, changedFlags, defaultFlags, 1)
}

/**
 * Draws the address text field through app.ui9.TextFieldHelpers.drawTextField. It first resolves
 * omitted parameters from defaultFlags and builds a fixed color style. For web addresses shown
 * with HttpSecurity and an onThird action, it cuts the scheme from the displayed text. Typed input
 * is wrapped in TextValueChange around onSecond. The leading slot gets ContentLambdas built from
 * icon and text, and the field slot gets UrlFieldContent built from extra, text, onSecond, the
 * focus requester, button colors, onDone, the context and onFirst.
 */
fun UrlTextField(
    modifier: v1.p_2,
    text: String,
    onFirst: kp.a_2,
    onSecond: kp.n_2?,
    onThird: kp.a_2?,
    extra: kp.n_2?,
    focusRequester: a2.v_2?,
    icon: UrlIndicator,
    enabled: Boolean,
    onDone: kp.a_2?,
    composer: i1.r_2,
    changedFlags: Int,
    defaultFlags: Int,
) {
    // displayText starts as text and is replaced only by the shortened address below; text itself
    // stays whole and is what ContentLambdas and UrlFieldContent receive.
    var displayText = text
    composer.d0(-2050176358)
    var dirty: Int
    if ((changedFlags and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (composer.f(text)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onFirst)) 256 else 128)
    }
    // Defaults are read from defaultFlags bits 8, 0x10, 0x20, 0x40, 0x100 and 0x200 for onSecond,
    // onThird, extra, focusRequester, enabled and onDone. A set bit fills that parameter's slot
    // with both markers and skips its composer check.
    val onSecondDefaulted = defaultFlags and 8
    var onSecondValue: kp.n_2?
    if (onSecondDefaulted != 0) {
        dirty = dirty or 0xc00
        onSecondValue = onSecond
    } else if ((changedFlags and 0xc00) == 0) {
        onSecondValue = onSecond
        dirty = dirty or (if (composer.h(onSecond)) 2048 else 1024)
    } else {
        onSecondValue = onSecond
    }
    val onThirdDefaulted = defaultFlags and 0x10
    var onThirdValue: kp.a_2?
    if (onThirdDefaulted != 0) {
        dirty = dirty or 0x6000
        onThirdValue = onThird
    } else if ((changedFlags and 0x6000) == 0) {
        onThirdValue = onThird
        dirty = dirty or (if (composer.h(onThird)) 16384 else 8192)
    } else {
        onThirdValue = onThird
    }
    val extraDefaulted = defaultFlags and 0x20
    var extraValue: kp.n_2?
    if (extraDefaulted != 0) {
        dirty = dirty or 0x30000
        extraValue = extra
    } else {
        extraValue = extra
        if ((changedFlags and 0x30000) == 0) {
            dirty = dirty or (if (composer.h(extra)) 131072 else 65536)
        }
    }
    val focusDefaulted = defaultFlags and 0x40
    var focusValue: a2.v_2?
    if (focusDefaulted != 0) {
        dirty = dirty or 0x180000
        focusValue = focusRequester
    } else {
        focusValue = focusRequester
        if ((changedFlags and 0x180000) == 0) {
            dirty = dirty or (if (composer.f(focusRequester)) 1048576 else 524288)
        }
    }
    // icon is handed to composer.d as its ordinal Int rather than as the enum value.
    if ((changedFlags and 0xc00000) == 0) {
        dirty = dirty or (if (composer.d(icon.ordinal)) 8388608 else 4194304)
    }
    val enabledDefaulted = defaultFlags and 0x100
    if (enabledDefaulted != 0) {
        dirty = dirty or 0x6000000
    } else if ((changedFlags and 0x6000000) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 67108864 else 33554432)
    }
    val onDoneDefaulted = defaultFlags and 0x200
    if (onDoneDefaulted != 0) {
        dirty = dirty or 0x30000000
    } else if ((changedFlags and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(onDone)) 536870912 else 268435456)
    }
    var enabledValue = enabled
    val resolvedFocus: a2.v_2?
    val resolvedOnSecond: kp.n_2?
    val resolvedOnDone: kp.a_2?
    if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        val empty = i1.m_2.a
        // An omitted onSecond becomes a remembered IgnoredTextChange built once. An omitted
        // onThird or extra becomes null, and an omitted focus requester becomes a remembered new
        // a2.v_2.
        if (onSecondDefaulted != 0) {
            var defaultOnSecond = composer.P()
            if (defaultOnSecond === empty) {
                defaultOnSecond = IgnoredTextChange()
                composer.m0(defaultOnSecond)
            }
            onSecondValue = defaultOnSecond as kp.n_2
        }
        if (onThirdDefaulted != 0) {
            onThirdValue = null
        }
        if (extraDefaulted != 0) {
            extraValue = null
        }
        if (focusDefaulted != 0) {
            var defaultFocus = composer.P()
            if (defaultFocus === empty) {
                defaultFocus = a2.v_2()
                composer.m0(defaultFocus)
            }
            focusValue = defaultFocus as a2.v_2
        }
        // An omitted enabled means true here, whereas IconTextButton and TextActionButton turn an
        // omitted enabled into false.
        enabledValue = if (enabledDefaulted != 0) true else enabledValue
        val onDoneValue = if (onDoneDefaulted != 0) null else onDone
        val defaultButtonShape = aa.j0_2.a
        val transparent = c2.u_2.k
        val colorSchemeLocal = aa.e0_2.a
        val onSurface = composer.j(colorSchemeLocal).m()
        val unspecified = c2.u_2.d
        val buttonColors = aa.j0_2.b(transparent, unspecified, transparent, onSurface, 0L, composer, 240)
        val context = composer.j(AndroidCompositionLocals_androidKt.b)
        val sizedModifier = androidx.compose.foundation.layout.d_2.c(modifier, 40f)
        val shape = composer.j(aa.l1_2.a).e
        // Shortening needs all three conditions: an onThird action, the HttpSecurity indicator
        // (UrlBar chooses it when enabled is false), and text not matching the about:, file:,
        // data: or chrome: literals. Text matching one of those literals is shown in full.
        if (onThirdValue != null && icon == UrlIndicator.HttpSecurity && (!cs.v_2.W(text, "about:", false) &&
                !cs.v_2.W(text, "file:", false) && !cs.v_2.W(text, "data:", false) &&
                !cs.v_2.W(text, "chrome:", false))) {
            // Web addresses are shown without their scheme.
            var schemeEnd = cs.o_2.j0(text, "://", 0, false, 6)
            if (schemeEnd != -1) {
                schemeEnd += 3
                displayText = text.substring(schemeEnd)
            }
        }
        val white = c2.u_2.f
        val black = c2.u_2.b
        val onSurfaceBorder = composer.j(colorSchemeLocal).m()
        val onSurfaceText = composer.j(colorSchemeLocal).m()
        val textStyle = composer.j(aa.g3_2.a).i
        // 0x43 has only bits 0, 1 and 6 set, so each mask test in this block is false. The three
        // fill colors are black, content and stroke take the m() colors read above, and the hint
        // and both icon tints are white.
        val focusedColor = if ((0x43 and 4) != 0) composer.j(aa.e0_2.a).k() else black
        val unfocusedColor = if ((0x43 and 8) != 0) composer.j(aa.e0_2.a).k() else black
        val disabledColor = if ((0x43 and 0x10) != 0) composer.j(aa.e0_2.a).k() else black
        val contentColor = if ((0x43 and 0x20) != 0) composer.j(aa.e0_2.a).m() else onSurfaceText
        val strokeWidth = 2f
        val strokeColor = if ((0x80 and 0x43) != 0) composer.j(aa.e0_2.a).k() else onSurfaceBorder
        val hintColor = if ((0x43 and 0x100) != 0) c2.u_2.d else white
        val iconTint = if ((0x43 and 0x200) != 0) composer.j(aa.e0_2.a).p() else white
        val iconTintPressed = if ((0x43 and 0x400) != 0) composer.j(aa.e0_2.a).q() else white
        // The style takes ten values in this order: the text style, three black colors, the
        // content color, a 2f stroke width as Dp, the stroke color, the hint color and two icon
        // tints.
        val style = TextFieldWithButtonsStyle(
            textStyle,
            Color(focusedColor),
            Color(unfocusedColor),
            Color(disabledColor),
            Color(contentColor),
            Dp(strokeWidth),
            Color(strokeColor),
            Color(hintColor),
            Color(iconTint),
            Color(iconTintPressed),
        )
        // The test holds only when the onSecond slot has its high marker 2048 alone. A defaulted
        // onSecond fills the slot with 0xc00 (3072), so TextValueChange is then built on the first
        // run only. A null onSecond passed with default bit 8 clear reaches the !! and throws a
        // NullPointerException whenever the wrapper has to be built.
        val onSecondChanged = (dirty and 0x1c00) == 2048
        var valueChange = composer.P()
        resolvedOnSecond = onSecondValue
        if (onSecondChanged || valueChange === empty) {
            valueChange = TextValueChange(resolvedOnSecond!!, 2)
            composer.m0(valueChange)
        }
        val onValueChange = valueChange as kp.k_2
        val leadingContent = q1.c_2.e(329012319, ContentLambdas(20, icon, text), composer)
        resolvedFocus = focusValue
        resolvedOnDone = onDoneValue
        val fieldContent = q1.c_2.e(
            -672043552,
            UrlFieldContent(extraValue, text, resolvedOnSecond, resolvedFocus, buttonColors, resolvedOnDone, context, onFirst),
            composer,
        )
        // onFirst counts as changed only when its 0x380 slot holds 256 alone. UrlBar passes 0x180
        // there, so for that caller ActionWrapper(16, onFirst) is not rebuilt after the first run.
        // In the flags below, shr 9 moves onThird from bits 13–14 to slot 1, and shl 6 moves the
        // focus requester from bits 19–20 to bits 25–26. In the second int, shr 18 moves enabled
        // from bits 25–26 to bits 7–8, matching each value's argument position.
        val onFirstChanged = if ((dirty and 0x380) != 256) 0 else 1
        var firstAction = composer.P()
        if (onFirstChanged != 0 || firstAction === empty) {
            firstAction = ActionWrapper(16, onFirst)
            composer.m0(firstAction)
        }
        // The text field with buttons, drawn as its restart lambda app.compose4.DispatchLambda2
        // draws it again.
        app.ui9.TextFieldHelpers.drawTextField(
            sizedModifier,
            onThirdValue,
            displayText,
            onValueChange,
            leadingContent,
            fieldContent,
            shape,
            style,
            resolvedFocus,
            null,
            firstAction as kp.a_2,
            enabledValue,
            composer,
            ((dirty shr 9) and 0x70) or 0x36000 or ((dirty shl 6) and 0xe000000),
            (dirty shr 18) and 0x380,
        )
    } else {
        // When the body is bypassed, the stored values are the incoming ones, so defaulted
        // parameters keep what the caller passed; the default bits resolve them again on the next
        // run that enters the body.
        composer.V()
        resolvedFocus = focusValue
        resolvedOnSecond = onSecondValue
        resolvedOnDone = onDone
    }
    val scope = composer.t()
    if (scope != null) {
        // After a run that entered the body, the stored values are the resolved ones, so a
        // defaulted onSecond is stored as the remembered IgnoredTextChange.
        scope.d = UrlTextFieldUpdateScope(
            modifier,
            text,
            onFirst,
            resolvedOnSecond,
            onThirdValue,
            extraValue,
            resolvedFocus,
            icon,
            enabledValue,
            resolvedOnDone,
            changedFlags,
            defaultFlags,
        )
    }
}

/**
 * Shows a count taken from the tab's TabBadgeCounter listener, with CountContents as the content,
 * and passes count > 0 as the first argument of androidx.compose.animation.b_2.c. A tab without
 * that listener draws nothing.
 */
fun TabIndicator(
    modifier: v1.p_2,
    currentTab: WebTab,
    composer: i1.r_2,
    changedFlags: Int,
) {
    composer.d0(1015976684)
    var dirty: Int
    if ((changedFlags and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        // Bit 0x40 of changedFlags picks which check runs for currentTab: f when the bit is clear,
        // h when it is set. BrowserToolbar always sets it through tabArgFlags.
        dirty = dirty or (if (if ((changedFlags and 0x40) == 0) composer.f(currentTab) else composer.h(currentTab)) 32 else 16)
    }
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        // The listener lookup reruns when the tab slot holds 32 alone, or when bit 0x40 is set and
        // composer.f(currentTab) returns true. Otherwise the remembered result is used, including
        // a remembered null.
        val tabChanged = if ((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composer.f(currentTab))) 0 else 1
        var counter = composer.P()
        if (tabChanged != 0 || counter === i1.m_2.a) {
            counter = currentTab.findListener(TabBadgeCounter::class) as TabBadgeCounter?
            composer.m0(counter)
        }
        val badgeCounter = counter as TabBadgeCounter?
        if (badgeCounter == null) {
            val scope = composer.t()
            if (scope != null) {
                scope.d = PaintComposable(modifier, currentTab, changedFlags, 0)
            }
            return
        }
        val count = i1.b_2.n(badgeCounter.count, composer)
        // Example: a count of 3 passes true, and a count of 0 passes false. The shl 3 moves
        // modifier's markers from slot 0 to slot 1, which is modifier's position in this call.
        androidx.compose.animation.b_2.c(
            (count.value as Number).toInt() > 0,
            modifier,
            x.d0.c(null, 3),
            null,
            null,
            q1.c_2.e(1531190036, CountContents(count, 2), composer),
            composer,
            ((dirty shl 3) and 0x70) or 0x30180,
            24,
        )
    } else {
        composer.V()
    }
    val scope = composer.t() ?: return
    scope.d = PaintComposable(modifier, currentTab, changedFlags, 1)
}

/**
 * Lays out the whole toolbar for one tab. An outer box is filled with backgroundColor. Inside it,
 * a column holds the address bar (on its own line in portrait) and a row of buttons, followed by a
 * LoadingProgressBar. The row holds, in order: back, forward, reload, the address bar in
 * landscape, site settings, site mode, the keyboard prompt, an optional videos badge, the
 * downloads badge, the tab list, the ad-blocker button with a TabIndicator, and settings. Each
 * click action is remembered and rebuilt only when a value it captures reports a change.
 */
fun BrowserToolbar(
    modifier: v1.p_2?,
    appTracking: AnalyticsTracker,
    tab: WebTab,
    cursorController: CursorController,
    rawAppPrefs: AppPrefs,
    serverApi: ServerApi,
    siteSettings: ViewPortState,
    backgroundColor: Long,
    enabled: Boolean,
    browserState: BrowserState,
    openBookmarks: kp.a_2,
    openSettings: kp.a_2,
    openAdBlocker: kp.a_2,
    openVideosFound: kp.a_2,
    openRssFeeds: kp.a_2,
    composer: i1.r_2,
    changedFlags: Int,
) {
    // tab.state is read before d0; its url, hostText, canGoBack, canGoForward and title are read
    // through it in the body.
    val tabState = tab.state
    composer.d0(-668384453)
    // unchangedSecond through unchangedFifth are the low markers 16, 128, 1024 and 8192, reused
    // when packing callback slots 1 to 4 of dirtyCallbacks.
    val unchangedSecond = 16
    // Bits 1 and 2 are forced on (changedFlags or 6), so the modifier slot always holds both
    // markers and modifier is never passed to a composer check.
    var dirtyParams = changedFlags or 6
    if ((changedFlags and 0x30) == 0) {
        // For each object parameter, the bit just above its slot (0x40, 0x200, 0x1000, 0x8000,
        // 0x40000, 0x200000) picks composer.h over composer.f, as in the other functions.
        dirtyParams = dirtyParams or (if (if ((changedFlags and 0x40) == 0) composer.f(appTracking) else composer.h(appTracking)) 32 else 16)
    }
    val unchangedThird = 128
    if ((changedFlags and 0x180) == 0) {
        dirtyParams = dirtyParams or (if (if ((changedFlags and 0x200) == 0) composer.f(tab) else composer.h(tab)) 256 else 128)
    }
    val unchangedFourth = 1024
    if ((changedFlags and 0xc00) == 0) {
        dirtyParams = dirtyParams or (if (if ((changedFlags and 0x1000) == 0) composer.f(cursorController) else composer.h(cursorController)) 2048 else 1024)
    }
    val unchangedFifth = 8192
    if ((changedFlags and 0x6000) == 0) {
        dirtyParams = dirtyParams or (if (if ((changedFlags and 0x8000) == 0) composer.f(rawAppPrefs) else composer.h(rawAppPrefs)) 16384 else 8192)
    }
    if ((changedFlags and 0x30000) == 0) {
        dirtyParams = dirtyParams or (if (if ((changedFlags and 0x40000) == 0) composer.f(serverApi) else composer.h(serverApi)) 131072 else 65536)
    }
    if ((changedFlags and 0x180000) == 0) {
        dirtyParams = dirtyParams or (if (if ((changedFlags and 0x200000) == 0) composer.f(siteSettings) else composer.h(siteSettings)) 1048576 else 524288)
    }
    if ((changedFlags and 0xc00000) == 0) {
        // backgroundColor is a Long and goes through composer.e; enabled, a Boolean, goes through
        // composer.g.
        dirtyParams = dirtyParams or (if (composer.e(backgroundColor)) 8388608 else 4194304)
    }
    if ((changedFlags and 0x6000000) == 0) {
        dirtyParams = dirtyParams or (if (composer.g(enabled)) 67108864 else 33554432)
    }
    val dirty = if ((changedFlags and 0x30000000) == 0) {
        dirtyParams or (if (composer.h(browserState)) 536870912 else 268435456)
    } else {
        dirtyParams
    }
    // The five callbacks do not fit in changedFlags, so they get their own int. openBookmarks,
    // openSettings, openAdBlocker, openVideosFound and openRssFeeds sit in slots 0 to 4, and each
    // is always checked with composer.h.
    val dirtyCallbacks = (if (composer.h(openBookmarks)) 4 else 2) or
        (if (composer.h(openSettings)) 32 else unchangedSecond) or
        (if (composer.h(openAdBlocker)) 256 else unchangedThird) or
        (if (composer.h(openVideosFound)) 2048 else unchangedFourth) or
        (if (composer.h(openRssFeeds)) 16384 else unchangedFifth)
    val restartModifier: v1.p_2?
    if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyCallbacks and 0x2493) != 9362)) {
        val url = i1.b_2.n(tabState.url, composer)
        val host = i1.b_2.n(tabState.hostText, composer)
        val canGoBack = i1.b_2.n(tabState.canGoBack, composer)
        val canGoForward = i1.b_2.n(tabState.canGoForward, composer)
        i1.b_2.n(tabState.title, composer)
        // Logs the tab id and the current host value on each run of the body.
        Logger2.debug("BrowserToolbar", "BrowserToolbar tabId: " + tab.tabId + ", currentHost: " + host.value)
        val hostChanged = composer.f(host.value)
        var rememberedConfig = composer.P()
        val empty = i1.m_2.a
        // Keyed on the host string, so findHostConfig runs once per host rather than on every
        // redraw. A null host is looked up as "".
        if (hostChanged || rememberedConfig === empty) {
            rememberedConfig = serverApi.findHostConfig(host.value ?: "")
            composer.m0(rememberedConfig)
        }
        val hostConfig = rememberedConfig as HostConfig?
        // A flagged host is one whose server config hides its address, as the address bar's dialog reads it.
        val hostFlagged = hostConfig != null && hostConfig.hideAddressBarUrl
        // A Configuration.orientation of 1 is ORIENTATION_PORTRAIT. Any other value, including
        // undefined, takes the landscape layout, with the address bar inside the button row.
        val portrait = composer.j(AndroidCompositionLocals_androidKt.a).orientation == 1
        val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
        val backgroundModifier = androidx.compose.foundation.a_2.b(fillWidth, backgroundColor, c2.k0_2.a)
        val topStart = v1.c_2.f
        val boxPolicy = g0.n_2.d(topStart, false)
        val boxKeyHash = composer.T
        // Folds the 64-bit key from composer.T into an Int by XORing its high 32 bits into its low
        // 32 bits; for example, 0x0000000100000002 gives 3. The column, the row, NotificationBadge
        // and TabCountBadge use the same fold.
        val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
        val boxLocals = composer.l()
        val boxModifier = v1.a_2.c(composer, backgroundModifier)
        val nodeFactory = u2.j_2.b
        composer.f0()
        // The node factory goes to k when the S property is true, and p0 is called otherwise. The
        // measure policy, locals, hash and modifier are then set in that order.
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = u2.j_2.f
        i1.b_2.C(composer, boxPolicy, setMeasurePolicy)
        val setLocals = u2.j_2.e
        i1.b_2.C(composer, boxLocals, setLocals)
        val setHash = u2.j_2.g
        // The hash is written only when the S property is true or P() returns a value different
        // from boxHash.
        if (composer.S || composer.P() != boxHash) {
            wk.j_2.m(boxHash, composer, boxHash, setHash)
        }
        val setModifier = u2.j_2.d
        i1.b_2.C(composer, boxModifier, setModifier)
        // The column uses an unmodified base modifier; the background color and full width belong
        // to the outer box.
        val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
        val columnKeyHash = composer.T
        val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
        val columnLocals = composer.l()
        val modifierBase = v1.m_2.f
        val columnModifier = v1.a_2.c(composer, modifierBase)
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
        i1.b_2.C(composer, columnLocals, setLocals)
        if (composer.S || composer.P() != columnHash) {
            wk.j_2.m(columnHash, composer, columnHash, setHash)
        }
        i1.b_2.C(composer, columnModifier, setModifier)
        // In portrait the address bar gets its own line above the buttons.
        if (portrait) {
            composer.b0(-346962863)
            val showSearchHint = hostFlagged || UrlChecks.isStartPage(url.value.toString())
            val barPadding = 8f
            // The portrait bar sits in the full-width element with 8f, 4f, 8f and 0f passed to
            // a_2.p. The flags move browserState from bits 28–29 down to bits 1–2 (shr 27) and
            // openBookmarks from dirtyCallbacks bits 1–2 up to bits 10–11 (shl 9). Those are
            // UrlBar's slots for browserState and onOpen; its modifier and enabled slots are left
            // empty for UrlBar to check itself.
            UrlBar(
                browserState,
                showSearchHint,
                CursorModifiers.cursorFocusable(
                    androidx.compose.foundation.layout.a_2.p(fillWidth, barPadding, 4f, barPadding, 0.0f, 8),
                    cursorController,
                    composer.j(aa.l1_2.a).e,
                    composer.j(aa.e0_2.a).m(),
                    null,
                    composer,
                    0x40 or ((dirty shr 6) and 0x70),
                    120,
                ),
                openBookmarks,
                composer,
                ((dirty shr 27) and 0xe) or ((dirtyCallbacks shl 9) and 0x1c00),
                0,
            )
            composer.p(false)
        } else {
            composer.b0(-346322837)
            composer.p(false)
        }
        val padding = 8f
        // Every button below starts from modifierBase plus the same a_2.p call with padding 8f,
        // and each is wrapped by CursorModifiers.cursorFocusable with cursorController.
        val rowModifier = androidx.compose.foundation.layout.a_2.l(modifierBase, padding)
        val centerVertically = v1.c_2.T
        val rowPolicy = g0.e1_2.a(g0.i_2.a, centerVertically, composer, 48)
        val rowKeyHash = composer.T
        val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
        val rowLocals = composer.l()
        val rowNodeModifier = v1.a_2.c(composer, rowModifier)
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, rowPolicy, setMeasurePolicy)
        i1.b_2.C(composer, rowLocals, setLocals)
        if (composer.S || composer.P() != rowHash) {
            wk.j_2.m(rowHash, composer, rowHash, setHash)
        }
        i1.b_2.C(composer, rowNodeModifier, setModifier)
        val endPaddingModifier = androidx.compose.foundation.layout.a_2.p(modifierBase, 0.0f, 0.0f, padding, 0.0f, 11)
        // shifted moves cursorController from bits 10–11 to bits 4–5, with 0x1000 landing on 0x40.
        // buttonFlags adds 0x46, which fills cursorFocusable's first slot with both markers and
        // sets 0x40.
        val shifted = dirty shr 6
        val cursorFlags = shifted and 0x70
        val buttonFlags = 0x46 or cursorFlags
        val backModifier = CursorModifiers.cursorFocusable(endPaddingModifier, cursorController, null, 0L, null, composer, buttonFlags, 126)
        val defaultButtonShape = aa.j0_2.a
        val backContainer = ok.b_2.w(composer).p()
        val backContent: Long
        // The back content color is the theme's k() when canGoBack is true and c2.u_2.d otherwise;
        // the fourth color switches between c2.u_2.b and c2.u_2.d on the same flag. Each branch
        // calls b0 with its own key.
        if (canGoBack.value) {
            composer.b0(-199384028)
            backContent = ok.b_2.w(composer).k()
            composer.p(false)
        } else {
            composer.b0(-199383361)
            composer.p(false)
            backContent = c2.u_2.d
        }
        val backColors = aa.j0_2.b(
            backContainer,
            backContent,
            ok.b_2.w(composer).k(),
            if (canGoBack.value) c2.u_2.b else c2.u_2.d,
            0L,
            composer,
            240,
        )
        val trackingBits = dirty and 0x70
        // trackingBits == 32 means appTracking's slot holds the high marker alone; with bit 0x40
        // set, a true composer.h(appTracking) also counts. The back action is also rebuilt when
        // the host state object or browserState reports a change.
        val backChanged = (trackingBits == 32 || ((dirty and 0x40) != 0 && composer.h(appTracking))) or
            composer.f(host) or composer.h(browserState)
        var backAction = composer.P()
        if (backChanged || backAction === empty) {
            backAction = TrackedActions(appTracking, host, browserState, 18)
            composer.m0(backAction)
        }
        val onBack = backAction as kp.a_2
        // enabled's markers move from bits 25–26 to bits 13–14 (0x2000 or 0x4000). Each up.q1_2.c
        // button in this row receives the same enabledFlags and the same enabled value.
        val enabledFlags = (dirty shr 12) and 0xe000
        up.q1_2.c(backModifier, onBack, false, enabled, false, null, 0L, 0L, backColors, false, 0L, null,
            backButtonContent, composer, enabledFlags, 24576, 15852)
        val forwardModifier = CursorModifiers.cursorFocusable(
            androidx.compose.foundation.layout.a_2.p(modifierBase, 0.0f, 0.0f, padding, 0.0f, 11),
            cursorController, null, 0L, null, composer, buttonFlags, 126,
        )
        val forwardContainer = ok.b_2.w(composer).p()
        val forwardContent: Long
        if (canGoForward.value) {
            composer.b0(-199348860)
            forwardContent = ok.b_2.w(composer).k()
            composer.p(false)
        } else {
            composer.b0(-199348193)
            composer.p(false)
            forwardContent = c2.u_2.d
        }
        val forwardColors = aa.j0_2.b(
            forwardContainer,
            forwardContent,
            ok.b_2.w(composer).k(),
            if (canGoForward.value) c2.u_2.b else c2.u_2.d,
            0L,
            composer,
            240,
        )
        // The forward action captures appTracking and tab rather than host. It is rebuilt when
        // appTracking's slot holds 32 alone (or bit 0x40 is set and h returns true), or when tab's
        // slot holds 256 alone (or bit 0x200 is set and h returns true).
        val trackingChanged = if (trackingBits != 32 && ((dirty and 0x40) == 0 || !composer.h(appTracking))) 0 else 1
        val tabBits = dirty and 0x380
        val forwardChanged = trackingChanged or (if (tabBits != 256 && ((dirty and 0x200) == 0 || !composer.h(tab))) 0 else 1)
        var forwardAction = composer.P()
        if (forwardChanged != 0 || forwardAction === empty) {
            forwardAction = TrackedTabActions(27, appTracking, tab)
            composer.m0(forwardAction)
        }
        up.q1_2.c(forwardModifier, forwardAction as kp.a_2, false, enabled, false, null, 0L, 0L, forwardColors, false,
            0L, null, forwardButtonContent, composer, enabledFlags, 24576, 15852)
        val reloadModifier = CursorModifiers.cursorFocusable(
            androidx.compose.foundation.layout.a_2.p(modifierBase, 0.0f, 0.0f, padding, 0.0f, 11),
            cursorController, null, 0L, null, composer, buttonFlags, 126,
        )
        // The reload action captures appTracking, host and tab, and is rebuilt when any one of
        // their checks returns true.
        val reloadChanged = (trackingBits == 32 || ((dirty and 0x40) != 0 && composer.h(appTracking))) or
            composer.f(host) or (tabBits == 256 || ((dirty and 0x200) != 0 && composer.h(tab)))
        var reloadAction = composer.P()
        if (reloadChanged || reloadAction === empty) {
            reloadAction = TrackedActions(appTracking, host, tab, 19)
            composer.m0(reloadAction)
        }
        // Reload, site settings, site mode, ad-blocker and settings pass null colors and 16364 as
        // the last int, where back and forward pass their color objects and 15852.
        up.q1_2.c(reloadModifier, reloadAction as kp.a_2, false, enabled, false, null, 0L, 0L, null, false, 0L, null,
            reloadButtonContent, composer, enabledFlags, 24576, 16364)
        // In landscape the address bar sits between the buttons.
        if (!portrait) {
            composer.b0(-1883624877)
            val showSearchHint = hostFlagged || UrlChecks.isStartPage(url.value.toString())
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            // In landscape the address bar gets LayoutWeightElement(1.0f, true), so it takes the
            // row's leftover width between reload and site settings; its flag packing matches the
            // portrait call.
            UrlBar(
                browserState,
                showSearchHint,
                CursorModifiers.cursorFocusable(
                    androidx.compose.foundation.layout.a_2.p(LayoutWeightElement(1.0f, true), 0.0f, 0.0f, padding, 0.0f, 11),
                    cursorController,
                    composer.j(aa.l1_2.a).e,
                    ok.b_2.w(composer).m(),
                    null,
                    composer,
                    0x40 or cursorFlags,
                    120,
                ),
                openBookmarks,
                composer,
                ((dirty shr 27) and 0xe) or ((dirtyCallbacks shl 9) and 0x1c00),
                0,
            )
            composer.s()
        } else {
            composer.b0(-1882959865)
            composer.s()
        }
        val siteModifier = CursorModifiers.cursorFocusable(
            androidx.compose.foundation.layout.a_2.p(modifierBase, 0.0f, 0.0f, padding, 0.0f, 11),
            cursorController, null, 0L, null, composer, buttonFlags, 126,
        )
        // Site settings and site mode both use SiteSettingsActions, told apart by the last
        // argument, 0 or 1. Both are keyed on tab, siteSettings (1048576 alone in its 0x380000
        // slot), appTracking and host.
        val tabChangedForSite = tabBits == 256 || ((dirty and 0x200) != 0 && composer.h(tab))
        val siteSettingsBits = dirty and 0x380000
        val siteChanged = tabChangedForSite or
            (siteSettingsBits == 1048576 || ((dirty and 0x200000) != 0 && composer.h(siteSettings))) or
            (trackingBits == 32 || ((dirty and 0x40) != 0 && composer.h(appTracking))) or composer.f(host)
        var siteAction = composer.P()
        if (siteChanged || siteAction === empty) {
            siteAction = SiteSettingsActions(tab, siteSettings, appTracking, host, 0)
            composer.m0(siteAction)
        }
        up.q1_2.c(siteModifier, siteAction as kp.a_2, false, enabled, false, null, 0L, 0L, null, false, 0L, null,
            siteSettingsButtonContent, composer, enabledFlags, 24576, 16364)
        val modeModifier = CursorModifiers.cursorFocusable(
            androidx.compose.foundation.layout.a_2.p(modifierBase, 0.0f, 0.0f, padding, 0.0f, 11),
            cursorController, null, 0L, null, composer, buttonFlags, 126,
        )
        val tabChangedForMode = tabBits == 256 || ((dirty and 0x200) != 0 && composer.h(tab))
        val modeChanged = (siteSettingsBits == 1048576 || ((dirty and 0x200000) != 0 && composer.h(siteSettings))) or
            tabChangedForMode or (trackingBits == 32 || ((dirty and 0x40) != 0 && composer.h(appTracking))) or
            composer.f(host)
        var modeAction = composer.P()
        if (modeChanged || modeAction === empty) {
            val action = SiteSettingsActions(tab, siteSettings, appTracking, host, 1)
            composer.m0(action)
            modeAction = action
        }
        up.q1_2.c(modeModifier, modeAction as kp.a_2, false, enabled, false, null, 0L, 0L, null, false, 0L, null,
            siteModeButtonContent, composer, enabledFlags, 24576, 16364)
        val keyboardModifier = CursorModifiers.cursorFocusable(
            androidx.compose.foundation.layout.a_2.p(modifierBase, 0.0f, 0.0f, padding, 0.0f, 11),
            cursorController, null, 0L, null, composer, buttonFlags, 126,
        )
        // Flags for ListItemRow: appTracking's slot passes as is, and 0x240 sets the bits that
        // pick h for appTracking and rawAppPrefs. rawAppPrefs moves from bits 13–14 to 7–8, and
        // tab moves from bits 7–8 to 10–11, with 0x1000 picking h for tab. The modifier slot stays
        // empty.
        ListItemRow(keyboardModifier, appTracking, rawAppPrefs, tab, composer,
            trackingBits or 0x240 or (shifted and 0x380) or 0x1000 or ((dirty shl 3) and 0x1c00))
        // The videos button is drawn only while rawAppPrefs.showVideosButton's state value is
        // true; the other branch calls b0 with a different key and then s().
        if (rawAppPrefs.showVideosButton.state.value) {
            composer.b0(-1881086070)
            val videosModifier = CursorModifiers.cursorFocusable(
                androidx.compose.foundation.layout.a_2.p(modifierBase, 0.0f, 0.0f, padding, 0.0f, 11),
                cursorController, null, 0L, null, composer, buttonFlags, 126,
            )
            // openVideosFound sits in callback slot 3, so 2048 alone in 0x1c00 means it changed.
            val videosCallbackChanged = (dirtyCallbacks and 0x1c00) == 2048
            val videosChanged = (trackingBits == 32 || ((dirty and 0x40) != 0 && composer.h(appTracking))) or
                videosCallbackChanged or composer.f(host)
            var videosAction = composer.P()
            if (videosChanged || videosAction === empty) {
                // host is passed as the i1.a1 state object itself, not as host.value.
                videosAction = ShowSnackbarAction(openVideosFound, appTracking, host as i1.a1<*>)
                composer.m0(videosAction)
            }
            // The flags give TabCountBadge the tab in slot 1 (shr 3, with 0x40) and enabled in
            // slot 2 (shr 18); its modifier and onClick slots stay empty for it to check.
            TabCountBadge(videosModifier, tab, enabled, videosAction as kp.a_2, composer,
                0x40 or ((dirty shr 3) and 0x70) or ((dirty shr 18) and 0x380))
            composer.s()
        } else {
            composer.b0(-1880566169)
            composer.s()
        }
        val badgeModifier = CursorModifiers.cursorFocusable(
            androidx.compose.foundation.layout.a_2.p(modifierBase, 0.0f, 0.0f, padding, 0.0f, 11),
            cursorController, null, 0L, null, composer, buttonFlags, 126,
        )
        val browserStateChanged = composer.h(browserState)
        var badgeAction = composer.P()
        if (browserStateChanged || badgeAction === empty) {
            // BrowserMenuActions(browserState, 13) is the downloads badge's click; UrlBar builds
            // the same class with 12.
            badgeAction = BrowserMenuActions(browserState, 13)
            composer.m0(badgeAction)
        }
        val onBadgeClick = badgeAction as kp.a_2
        // enabled's markers move to bits 7–8, which is the enabled slot of both NotificationBadge
        // and TabList.
        val enabledBits = (dirty shr 18) and 0x380
        NotificationBadge(badgeModifier, onBadgeClick, enabled, composer, enabledBits)
        val rssModifier = CursorModifiers.cursorFocusable(
            androidx.compose.foundation.layout.a_2.p(modifierBase, 0.0f, 0.0f, padding, 0.0f, 11),
            cursorController, null, 0L, null, composer, buttonFlags, 126,
        )
        val trackingChangedForRss = trackingBits == 32 || ((dirty and 0x40) != 0 && composer.h(appTracking))
        // openRssFeeds is callback slot 4, so 16384 alone in 0xe000 means it changed.
        val rssChanged = composer.f(host) or trackingChangedForRss or ((dirtyCallbacks and 0xe000) == 16384)
        var rssAction = composer.P()
        if (rssChanged || rssAction === empty) {
            // The rss and ad-blocker actions are both ShowSnackbarAction(appTracking, host,
            // callback, n), with n equal to 1 and 2; the videos action passes its callback first.
            rssAction = ShowSnackbarAction(appTracking, host as i1.a1<*>, openRssFeeds, 1)
            composer.m0(rssAction)
        }
        val onRss = rssAction as kp.a_2
        // tabFlags moves tab from bits 7–8 to bits 4–5 and 0x200 to 0x40. tabArgFlags is reused
        // for TabList and TabIndicator; LoadingProgressBar gets the same tab bits with 0x1c0.
        val tabFlags = (dirty shr 3) and 0x70
        val tabArgFlags = 0x40 or tabFlags
        TabList(rssModifier, tab, enabled, onRss, composer, tabArgFlags or enabledBits)
        composer.b0(-1878201241)
        composer.s()
        val adBlockBoxModifier = androidx.compose.foundation.layout.a_2.p(modifierBase, 0.0f, 0.0f, padding, 0.0f, 11)
        val adBlockPolicy = g0.n_2.d(topStart, false)
        // This box gets its hash from HashOutlines.foldHash and its locals from composer.z(),
        // while the earlier nodes fold composer.T themselves and read composer.l().
        val adBlockHash = HashOutlines.foldHash(i1.b_2.t(composer))
        val adBlockLocals = composer.z()
        val adBlockNodeModifier = v1.a_2.c(composer, adBlockBoxModifier)
        val adBlockFactory = u2.j_2.a()
        // If ApplierChecks.isUiApplier rejects composer.y(), i1.b_2.v() is called and a
        // NullPointerException is thrown, so this box is built only with that applier.
        if (!ApplierChecks.isUiApplier(composer.y())) {
            i1.b_2.v()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.D()) {
            composer.k(adBlockFactory)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, adBlockPolicy, u2.j_2.c())
        i1.b_2.C(composer, adBlockLocals, u2.j_2.e())
        val setAdBlockHash = u2.j_2.b()
        if (composer.D() || composer.P() != adBlockHash) {
            wk.j_2.m(adBlockHash, composer, adBlockHash, setAdBlockHash)
        }
        i1.b_2.C(composer, adBlockNodeModifier, u2.j_2.d())
        // The ad-blocker button uses modifierBase without padding; the 8f end padding is on the
        // enclosing box instead.
        val adBlockModifier = CursorModifiers.cursorFocusable(modifierBase, cursorController, null, 0L, null, composer, buttonFlags, 126)
        val adBlockChanged = (trackingBits == 32 || ((dirty and 0x40) != 0 && composer.h(appTracking))) or
            composer.f(host) or ((dirtyCallbacks and 0x380) == 256)
        var adBlockAction = composer.P()
        if (adBlockChanged || adBlockAction === empty) {
            adBlockAction = ShowSnackbarAction(appTracking, host as i1.a1<*>, openAdBlocker, 2)
            composer.m0(adBlockAction)
        }
        up.q1_2.c(adBlockModifier, adBlockAction as kp.a_2, false, enabled, false, null, 0L, 0L, null, false, 0L, null,
            adBlockerButtonContent, composer, enabledFlags, 24576, 16364)
        val topEnd = v1.c_2.z
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // TabIndicator shares the box with the ad-blocker button, aligned with topEnd (v1.c_2.z),
        // and receives tabArgFlags for its tab slot.
        TabIndicator(boxScope.a(modifierBase, topEnd), tab, composer, tabArgFlags)
        // This r() and the three below match, in reverse, the four f0() calls that opened the
        // outer box, the column, the row and this box.
        composer.r()
        val settingsModifier = CursorModifiers.cursorFocusable(
            androidx.compose.foundation.layout.a_2.p(modifierBase, 0.0f, 0.0f, padding, 0.0f, 11),
            cursorController, null, 0L, null, composer, buttonFlags, 126,
        )
        // The settings action is keyed on appTracking and on openSettings, which is callback slot
        // 1 (32 alone in 0x70).
        val settingsChanged = (if (trackingBits != 32 && ((dirty and 0x40) == 0 || !composer.h(appTracking))) 0 else 1) or
            (if ((dirtyCallbacks and 0x70) != 32) 0 else 1)
        var settingsAction = composer.P()
        if (settingsChanged != 0 || settingsAction === empty) {
            settingsAction = SelectTabAction(appTracking, openSettings, 0)
            composer.m0(settingsAction)
        }
        up.q1_2.c(settingsModifier, settingsAction as kp.a_2, false, enabled, false, null, 0L, 0L, null, false, 0L,
            null, settingsButtonContent, composer, enabledFlags, 24576, 16364)
        composer.r()
        composer.r()
        // The progress bar gets a fixed color from c2.k0_2.d with the literal shown, and
        // defaultFlags is 0, so LoadingProgressBar keeps this color instead of the theme color.
        val progressColor = c2.k0_2.d(4294961979L)
        LoadingProgressBar(
            boxScope.a(modifierBase, v1.c_2.P).a(androidx.compose.foundation.layout.d_2.a),
            tab,
            progressColor,
            composer,
            0x1c0 or tabFlags,
            0,
        )
        composer.r()
        // After a run that entered the body, the stored object receives modifierBase; when the
        // body is bypassed, it receives the caller's modifier.
        restartModifier = modifierBase
    } else {
        composer.V()
        restartModifier = modifier
    }
    val scope = composer.t()
    scope?.d = (
        SettingsFormComposable(
            restartModifier,
            appTracking,
            tab,
            cursorController,
            rawAppPrefs,
            serverApi,
            siteSettings,
            backgroundColor,
            enabled,
            browserState,
            openBookmarks,
            openSettings,
            openAdBlocker,
            openVideosFound,
            openRssFeeds,
            changedFlags,
        )
    )
}

/**
 * Shows the keyboard prompt in the toolbar row when WebUtils.isTelevision returned true. It keeps
 * remembered flags for the dialog, the popup, the prompt and the keyboard suggestion. It runs
 * UrlChangeEffect keyed on the tab's url, and shows the prompt content, AppDialog and a black
 * AnchoredPopup according to those flags.
 */
fun ListItemRow(
    modifier: v1.p_2,
    appTracking: AnalyticsTracker,
    rawAppPrefs: AppPrefs,
    tab: WebTab,
    composer: i1.r_2,
    changedFlags: Int,
) {
    composer.d0(988625926)
    var dirtyParams: Int
    if ((changedFlags and 6) == 0) {
        dirtyParams = (if (composer.f(modifier)) 4 else 2) or changedFlags
    } else {
        dirtyParams = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirtyParams = dirtyParams or (if (if ((changedFlags and 0x40) == 0) composer.f(appTracking) else composer.h(appTracking)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirtyParams = dirtyParams or (if (if ((changedFlags and 0x200) == 0) composer.f(rawAppPrefs) else composer.h(rawAppPrefs)) 256 else 128)
    }
    val dirty = if ((changedFlags and 0xc00) == 0) {
        dirtyParams or (if (if ((changedFlags and 0x1000) == 0) composer.f(tab) else composer.h(tab)) 2048 else 1024)
    } else {
        dirtyParams
    }
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val context = composer.j(AndroidCompositionLocals_androidKt.b)
        var deviceCheck = composer.P()
        val empty = i1.m_2.a
        // The device check has no key, so isTelevision runs once and its Boolean is reused on
        // later runs.
        if (deviceCheck === empty) {
            deviceCheck = WebUtils.isTelevision(context)
            composer.m0(deviceCheck)
        }
        // The prompt is no longer offered once dismissed or after it has been shown five times.
        if (!(deviceCheck as Boolean) || rawAppPrefs.keyboardPrompt.dismissed ||
            rawAppPrefs.keyboardPromptStats.shownCount.g() >= 5) {
            val scope = composer.t()
            if (scope != null) {
                scope.d = ItemComposable(modifier, appTracking, rawAppPrefs, tab, changedFlags, 0)
            }
            return
        }
        var rememberedDialog = composer.P()
        if (rememberedDialog === empty) {
            rememberedDialog = i1.b_2.x(java.lang.Boolean.FALSE)
            composer.m0(rememberedDialog)
        }
        val dialogVisible = rememberedDialog as i1.a1<Any?>
        var rememberedPopup = composer.P()
        if (rememberedPopup === empty) {
            rememberedPopup = i1.b_2.x(java.lang.Boolean.FALSE)
            composer.m0(rememberedPopup)
        }
        val popupVisible = rememberedPopup as i1.a1<Any?>
        var rememberedInstalled = composer.P()
        // The package lookup runs once. Any Throwable, such as the platform's error for an unknown
        // package name, leaves installed false.
        if (rememberedInstalled === empty) {
            var installed = false
            try {
                context.packageManager.getPackageInfo("com.google.android.inputmethod.latin", 0)
                installed = true
            } catch (e: Throwable) {
                // The keyboard app is not installed.
            }
            rememberedInstalled = i1.b_2.x(installed)
            composer.m0(rememberedInstalled)
        }
        val keyboardInstalled = rememberedInstalled as i1.a1<Any?>
        var rememberedPrompt = composer.P()
        if (rememberedPrompt === empty) {
            rememberedPrompt = i1.b_2.x(java.lang.Boolean.FALSE)
            composer.m0(rememberedPrompt)
        }
        val promptVisible = rememberedPrompt as i1.a1<Any?>
        var rememberedSuggest = composer.P()
        if (rememberedSuggest === empty) {
            // Lowercasing with Locale.ROOT keeps the comparison independent of the device
            // language. The suggestion starts true when the manufacturer matches the literal or
            // the package was not found; it is computed once, and UrlChangeEffect receives this
            // state object.
            val manufacturer = Build.MANUFACTURER
            val lowerManufacturer = manufacturer.lowercase(Locale.ROOT)
            rememberedSuggest = i1.b_2.x(lowerManufacturer == "tcl" || !(keyboardInstalled.value as Boolean))
            composer.m0(rememberedSuggest)
        }
        val suggestKeyboard = rememberedSuggest as i1.a1<Any?>
        val url = i1.b_2.n(tab.state.url, composer)
        val currentUrl = url.value
        // The url effect is rebuilt when the url state object reports a change, or when
        // rawAppPrefs' slot holds 256 alone, or when bit 0x200 is set and h(rawAppPrefs) returns
        // true.
        val urlChanged = composer.f(url) or
            (if ((dirty and 0x380) != 256 && ((dirty and 0x200) == 0 || !composer.h(rawAppPrefs))) false else true)
        var urlEffect = composer.P()
        if (urlChanged || urlEffect === empty) {
            urlEffect = UrlChangeEffect(url, promptVisible, suggestKeyboard, popupVisible, rawAppPrefs, null, 4)
            composer.m0(urlEffect)
        }
        // i1.b_2.g receives currentUrl as its key, together with the effect that captures the
        // prompt, suggestion and popup states and rawAppPrefs.
        i1.b_2.g(composer, currentUrl, urlEffect as kp.n_2)
        var rememberedPlacement = composer.P()
        if (rememberedPlacement === empty) {
            // The popup placement starts as a fresh TooltipPopupPosition. The same state object
            // goes to PromptContent and is read here when the popup shows.
            rememberedPlacement = i1.b_2.x(TooltipPopupPosition())
            composer.m0(rememberedPlacement)
        }
        val placement = rememberedPlacement as i1.a1<Any?>
        // This branch is entered only while promptVisible is true, and promptVisible.value is then
        // passed again as the first argument of androidx.compose.animation.b_2.c, so that argument
        // is true whenever this call runs.
        if (promptVisible.value as Boolean) {
            composer.b0(1565686505)
            androidx.compose.animation.b_2.c(
                promptVisible.value as Boolean,
                modifier,
                null,
                null,
                null,
                q1.c_2.e(173893916, PromptContent(appTracking, placement, dialogVisible), composer),
                composer,
                ((dirty shl 3) and 0x70) or 0x30000,
                28,
            )
            composer.p(false)
        } else {
            composer.b0(1566418012)
            composer.p(false)
        }
        if (dialogVisible.value as Boolean) {
            composer.b0(1566454189)
            // AppDialog gets the remembered installed flag, not a fresh lookup. shr 3 moves
            // appTracking and rawAppPrefs back to slots 0 and 1. 0xc48 sets the bits that pick h
            // for both (8 and 0x40) and fills the onDismiss slot with both markers.
            val installed = keyboardInstalled.value as Boolean
            var rememberedDismiss = composer.P()
            if (rememberedDismiss === empty) {
                // ToggleAction(dialogVisible, 25) here and ToggleAction(popupVisible, 26) below
                // have no key; each is built on its first use and reused as a dismiss callback.
                rememberedDismiss = ToggleAction(dialogVisible, 25)
                composer.m0(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as kp.a_2
            val shifted = dirty shr 3
            AppDialog(appTracking, rawAppPrefs, installed, onDismiss, composer, (shifted and 0xe) or 0xc48 or (shifted and 0x70))
            composer.p(false)
        } else {
            composer.b0(1566714620)
            composer.p(false)
        }
        // The popup shows keyboardPromptContent at the remembered placement with black as its
        // color, and dismisses through ToggleAction(popupVisible, 26).
        if (popupVisible.value as Boolean) {
            composer.b0(1566776651)
            val black = c2.u_2.b
            val currentPlacement = placement.value as TooltipPopupPosition
            var rememberedDismiss = composer.P()
            if (rememberedDismiss === empty) {
                rememberedDismiss = ToggleAction(popupVisible, 26)
                composer.m0(rememberedDismiss)
            }
            // The shape, arrow size and padding take AnchoredPopup's defaults.
            AnchoredPopup(currentPlacement, color = Color(black), onDismissRequest = { (rememberedDismiss as kp.a_2).invoke() },
                content = { keyboardPromptContent.invoke(composer, 0) })
            composer.p(false)
        } else {
            composer.b0(1567506236)
            composer.p(false)
        }
    } else {
        composer.V()
    }
    val scope = composer.t() ?: return
    scope.d = ItemComposable(modifier, appTracking, rawAppPrefs, tab, changedFlags, 1)
}

/**
 * Draws a card for a SourceLabel through up.q_2.c. onClick is wrapped twice: in
 * PointerHandlerLambda(4, …) for a SuspendPointerInputElement, and in ActionWrapper(20, …) as the
 * click argument. HistoryTextLambda fills two slots from the item, with 3 and 1, and
 * ClickableCardTrailingContent receives the tertiary and secondary callbacks.
 */
fun ClickableCard(
    item: SourceLabel,
    onClick: kp.a_2,
    onSecondaryClick: kp.a_2?,
    onTertiaryClick: kp.a_2?,
    composer: i1.r_2,
    changedFlags: Int,
    defaultFlags: Int,
) {
    composer.d0(842188997)
    // Unlike most functions here, the item, onClick and onSecondaryClick slots are always checked
    // and ORed onto changedFlags, without testing whether the caller filled them. The tertiary
    // slot is treated the same way unless it is defaulted.
    val dirtyParams = changedFlags or (if (composer.f(item)) 4 else 2) or (if (composer.h(onClick)) 32 else 16) or
        (if (composer.h(onSecondaryClick)) 256 else 128)
    val tertiaryDefaulted = defaultFlags and 8
    val dirty: Int
    var tertiaryValue: kp.a_2?
    if (tertiaryDefaulted != 0) {
        dirty = dirtyParams or 0xc00
        tertiaryValue = onTertiaryClick
    } else {
        tertiaryValue = onTertiaryClick
        dirty = dirtyParams or (if (composer.h(onTertiaryClick)) 2048 else 1024)
    }
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        if (tertiaryDefaulted != 0) {
            tertiaryValue = null
        }
        val onClickBits = dirty and 0x70
        val onClickChanged = if (onClickBits == 32) 1 else 0
        var rememberedHandler = composer.P()
        val empty = i1.m_2.a
        if (onClickChanged != 0 || rememberedHandler === empty) {
            rememberedHandler = PointerHandlerLambda(4, onClick)
            composer.m0(rememberedHandler)
        }
        val handler = rememberedHandler as PointerInputEventHandler
        val element = SuspendPointerInputElement(uo.e0_2.a, null, null, handler, 6)
        val white = c2.u_2.f
        val dimmedBlack = c2.u_2.b(0.8f, c2.u_2.b)
        val transparent = c2.u_2.k
        // Both wrappers are keyed on the same test, 32 alone in onClick's slot, so they are
        // rebuilt together.
        val onClickChangedAgain = if (onClickBits == 32) 1 else 0
        var rememberedClick = composer.P()
        if (onClickChangedAgain != 0 || rememberedClick === empty) {
            rememberedClick = ActionWrapper(20, onClick)
            composer.m0(rememberedClick)
        }
        up.q_2.c(
            element,
            rememberedClick as kp.a_2,
            false,
            q1.c_2.e(-1679089233, HistoryTextLambda(item, 3), composer),
            null,
            q1.c_2.e(-504997454, HistoryTextLambda(item, 1), composer),
            q1.c_2.e(-1545289293, ClickableCardTrailingContent(tertiaryValue, onSecondaryClick), composer),
            white,
            null,
            0L,
            0L,
            transparent,
            dimmedBlack,
            0L,
            null,
            0.95f,
            0.98f,
            false,
            composer,
            114822144,
            14159232,
            314932,
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // tertiaryValue is stored in resolved form, null when defaulted, together with the
        // original defaultFlags.
        scope.d = ClickableCardUpdateScope(item, onClick, onSecondaryClick, tertiaryValue, changedFlags, defaultFlags)
    }
}

/**
 * Shows the downloads button with a count badge. It reads activeDownloads from the shared
 * VideoDownloadManager and keeps a remembered count holder starting at 0 and a seen flag. The
 * revision value, the current downloads and a CountUpdateEffect are passed to i1.b_2.i. The count
 * text appears at topEnd only while the held count is above zero.
 */
fun NotificationBadge(
    modifier: v1.p_2,
    onClick: kp.a_2,
    enabled: Boolean,
    composer: i1.r_2,
    changedFlags: Int,
) {
    composer.d0(-2021443789)
    var dirty: Int
    if ((changedFlags and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 256 else 128)
    }
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        // The shared VideoDownloadManager is created here on first use. The second null check
        // under the class lock keeps a thread that waited for the lock from replacing an instance
        // created in the meantime.
        if (VideoDownloadManager.instance == null) {
            synchronized(VideoDownloadManager::class.java) {
                if (VideoDownloadManager.instance == null) {
                    VideoDownloadManager.instance = VideoDownloadManager(0)
                }
            }
        }
        val manager = VideoDownloadManager.instance!!
        // activeDownloads is cast to a kotlinx StateFlow before being read through i1.b_2.n.
        val downloads = i1.b_2.n(manager.activeDownloads as kotlinx.coroutines.flow.StateFlow<*>, composer)
        var rememberedCount = composer.P()
        val empty = i1.m_2.a
        if (rememberedCount === empty) {
            rememberedCount = i1.f1_2(0)
            composer.m0(rememberedCount)
        }
        val badgeCount = rememberedCount as i1.f1_2
        var rememberedSeen = composer.P()
        if (rememberedSeen === empty) {
            rememberedSeen = i1.b_2.x(java.lang.Boolean.FALSE)
            composer.m0(rememberedSeen)
        }
        val seenState = rememberedSeen as i1.a1<Any?>
        val revision = DownloadSignals.revision.value
        val currentDownloads = downloads.value
        val downloadsChanged = composer.f(downloads)
        var countEffect = composer.P()
        if (downloadsChanged || countEffect === empty) {
            // CountUpdateEffect captures the count holder, the downloads state and the seen flag,
            // and is rebuilt when composer.f(downloads) returns true.
            countEffect = CountUpdateEffect(badgeCount as Any, downloads, seenState as Any, null as kotlin.coroutines.Continuation<*>?, 5)
            composer.m0(countEffect)
        }
        i1.b_2.i(revision, currentDownloads, countEffect as kp.n_2, composer)
        val modifierBase = v1.m_2.f
        val boxPolicy = g0.n_2.d(v1.c_2.f, false)
        val keyHash = composer.T
        val hash = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = composer.l()
        val nodeModifier = v1.a_2.c(composer, modifierBase)
        val nodeFactory = u2.j_2.b
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, boxPolicy, u2.j_2.f)
        i1.b_2.C(composer, locals, u2.j_2.e)
        val setHash = u2.j_2.g
        if (composer.S || composer.P() != hash) {
            wk.j_2.m(hash, composer, hash, setHash)
        }
        i1.b_2.C(composer, nodeModifier, u2.j_2.d)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The flags keep modifier's and onClick's slots (0x7e) and move enabled from bits 7–8 to
        // bits 13–14 (shl 6), the same place BrowserToolbar's enabledFlags use.
        up.q1_2.c(modifier, onClick, false, enabled, false, null, 0L, 0L, null, false, 0L, null, downloadsButtonContent,
            composer, (dirty and 0x7e) or ((dirty shl 6) and 0xe000), 24576, 16364)
        // Example: a held count of 3 draws the text "3" at topEnd with 2f and 4f padding values; a
        // count of 0 draws only the button.
        if (badgeCount.g() > 0) {
            composer.b0(1751493684)
            val badgePadding = 2f
            aa.e3_2.b(
                badgeCount.g().toString(),
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.p(boxScope.a(modifierBase, v1.c_2.z), 0.0f, badgePadding,
                            badgePadding, 0.0f, 9),
                        c2.u_2.g,
                        n0.f_2.a,
                    ),
                    4f,
                    0.0f,
                    2,
                ),
                c2.u_2.f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131064,
            )
            composer.p(false)
        } else {
            composer.b0(1751852137)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // The stored object is a NotificationBadgeUpdateScope with a trailing 0.
        scope.d = NotificationBadgeUpdateScope(modifier, onClick, enabled, changedFlags, 0)
    }
}

/**
 * Draws the tab's load progress. It draws nothing when the tab is not loading or progress is 100.
 * It calls f1.v2_2.d with a progress lambda when progress is above 0, and f1.v2_2.e with 0.0f
 * while loading at 0 or below. Example: loading at 45 takes the first call, loading at 0 the
 * second, and 100 draws neither.
 */
fun LoadingProgressBar(
    modifier: v1.p_2,
    tab: WebTab,
    color: Long,
    composer: i1.r_2,
    changedFlags: Int,
    defaultFlags: Int,
) {
    val tabState = tab.state
    var colorValue = color
    composer.d0(-1124286268)
    var dirty: Int
    if ((changedFlags and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (if ((changedFlags and 0x40) == 0) composer.f(tab) else composer.h(tab)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        val colorBits: Int
        // The color slot gets 256 only when color is not defaulted (bit 4 of defaultFlags clear)
        // and composer.e(color) returns true; a defaulted color always gets 128 here.
        if ((defaultFlags and 4) == 0 && composer.e(colorValue)) {
            colorBits = 256
        } else {
            colorBits = 128
        }
        dirty = dirty or colorBits
    }
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        // The default color is resolved between X() and q(). If bit value 1 of changedFlags is set
        // and composer.B() is false, V() is called and the given color is kept. Otherwise a
        // defaulted color becomes the theme's m() color. In both cases a defaulted color's slot is
        // cleared from dirty.
        composer.X()
        if ((changedFlags and 1) != 0 && !composer.B()) {
            composer.V()
            if ((defaultFlags and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else if ((defaultFlags and 4) != 0) {
            colorValue = composer.j(aa.e0_2.a).m()
            dirty = dirty and 0x380.inv()
        }
        composer.q()
        val loading = i1.b_2.n(tabState.loading, composer)
        val progress = i1.b_2.n(tabState.progress, composer)
        // Both tests convert the progress Number with toInt(); a progress of 100 draws nothing
        // even while loading is true.
        if (loading.value && (progress.value as Number).toInt() != 100) {
            composer.b0(-1456938147)
            if ((progress.value as Number).toInt() > 0) {
                composer.b0(-1456911363)
                val progressChanged = composer.f(progress)
                var rememberedProgress = composer.P()
                val empty = i1.m_2.a
                if (progressChanged || rememberedProgress === empty) {
                    // ToggleAction(progress, 27) is the progress lambda passed first, rebuilt when
                    // the progress state object reports a change; NoStopIndicator below is built
                    // once.
                    rememberedProgress = ToggleAction(progress as i1.a1<Any?>, 27)
                    composer.m0(rememberedProgress)
                }
                val progressValue = rememberedProgress as kp.a_2
                val transparent = c2.u_2.k
                var rememberedStop = composer.P()
                if (rememberedStop === empty) {
                    rememberedStop = NoStopIndicator()
                    composer.m0(rememberedStop)
                }
                // The flags keep color's slot (0x380), move modifier from slot 0 to slot 1 (shl 3)
                // and add 0x180c00.
                f1.v2_2.d(progressValue, modifier, colorValue, transparent, 0, 0.0f, rememberedStop as kp.k_2, composer,
                    (dirty and 0x380) or (((dirty shl 3) and 0x70) or 0x180c00), 48)
                composer.p(false)
            } else {
                composer.b0(-1456622164)
                // The packing differs here: modifier stays in slot 0 (0xe), 0x180 is set, and
                // color's markers move from bits 7–8 down to bits 4–5 (shr 3).
                f1.v2_2.e(0.0f, 0, (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70), colorValue, c2.u_2.k, composer, modifier)
                composer.p(false)
            }
            composer.p(false)
        } else {
            composer.b0(-1456445154)
            composer.p(false)
        }
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // PanelComposable receives colorValue, which is the theme color when the default was
        // resolved in this run, together with the original defaultFlags.
        scope.d = PanelComposable(modifier, tab, colorValue, changedFlags, defaultFlags)
    }
}

/**
 * Shows a list for the tab. A remembered list state starts as vo.v_2.f. TabListEffect(tab, items)
 * is passed with tab to i1.b_2.e and rebuilt when the tab changes. TabListContent, built from
 * modifier, onClick, enabled and the items, is shown only while the list is not empty.
 */
fun TabList(
    modifier: v1.p_2,
    tab: WebTab,
    enabled: Boolean,
    onClick: kp.a_2,
    composer: i1.r_2,
    changedFlags: Int,
) {
    composer.d0(-1283184875)
    var dirty: Int
    if ((changedFlags and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (if ((changedFlags and 0x40) == 0) composer.f(tab) else composer.h(tab)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
    }
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        var rememberedItems = composer.P()
        val empty = i1.m_2.a
        if (rememberedItems === empty) {
            rememberedItems = i1.b_2.x(vo.v_2.f)
            composer.m0(rememberedItems)
        }
        val items = rememberedItems as i1.a1<Any?>
        // The effect is rebuilt when tab's slot holds 32 alone, or when bit 0x40 is set and
        // composer.h(tab) returns true.
        val tabChanged = if ((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composer.h(tab))) 0 else 1
        var rememberedEffect = composer.P()
        if (tabChanged != 0 || rememberedEffect === empty) {
            rememberedEffect = TabListEffect(tab, items)
            composer.m0(rememberedEffect)
        }
        val effect = rememberedEffect as kp.k_2
        i1.b_2.e(tab, effect, composer)
        // An empty collection draws nothing. Otherwise the content goes to
        // androidx.compose.animation.b_2.c with a constant true first argument and a null second
        // argument; the modifier travels inside TabListContent instead.
        if (!(items.value as Collection<*>).isEmpty()) {
            composer.b0(2143979145)
            androidx.compose.animation.b_2.c(true, null, null, null, null,
                q1.c_2.e(-580880318, TabListContent(modifier, onClick, enabled, items), composer), composer, 196614, 30)
            composer.p(false)
        } else {
            composer.b0(2144782541)
            composer.p(false)
        }
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ListComposable(modifier, tab, enabled, onClick, changedFlags, 0)
    }
}

/**
 * Shows the keyboard dialog through ui.BaseDialog with onDismissRequest and 500f. Its content is
 * KeyboardDialogContent, built from the installed flag, tracking, the context, a remembered
 * coroutine scope, a remembered installed state, onDismissRequest and rawAppPrefs.
 */
fun AppDialog(
    appTracking: AnalyticsTracker,
    rawAppPrefs: AppPrefs,
    keyboardInstalled: Boolean,
    onDismissRequest: kp.a_2,
    composer: i1.r_2,
    changedFlags: Int,
) {
    composer.d0(34370850)
    var dirtyParams: Int
    if ((changedFlags and 6) == 0) {
        // Bit 8 picks composer.h for appTracking and bit 0x40 picks it for rawAppPrefs;
        // ListItemRow sets both through 0xc48.
        dirtyParams = (if (if ((changedFlags and 8) == 0) composer.f(appTracking) else composer.h(appTracking)) 4 else 2) or changedFlags
    } else {
        dirtyParams = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirtyParams = dirtyParams or (if (if ((changedFlags and 0x40) == 0) composer.f(rawAppPrefs) else composer.h(rawAppPrefs)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirtyParams = dirtyParams or (if (composer.g(keyboardInstalled)) 256 else 128)
    }
    val dirty = if ((changedFlags and 0xc00) == 0) {
        dirtyParams or (if (composer.h(onDismissRequest)) 2048 else 1024)
    } else {
        dirtyParams
    }
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        var rememberedInstalled = composer.P()
        val empty = i1.m_2.a
        // installedState is seeded from keyboardInstalled on the first run only. Later values of
        // the parameter reach KeyboardDialogContent as the separate Boolean, not through this
        // state.
        if (rememberedInstalled === empty) {
            rememberedInstalled = i1.b_2.x(keyboardInstalled)
            composer.m0(rememberedInstalled)
        }
        val installedState = rememberedInstalled as i1.a1<Any?>
        var rememberedScope = composer.P()
        if (rememberedScope === empty) {
            // i1.b_2.o(composer) is called once, and its result is cast to fs.a0_2 and kept for
            // the dialog content.
            rememberedScope = i1.b_2.o(composer)
            composer.m0(rememberedScope)
        }
        val coroutineScope = rememberedScope as fs.a0_2
        val context = composer.j(AndroidCompositionLocals_androidKt.b)
        // ((dirty shr 9) and 0xe) moves onDismissRequest from bits 10–11 into slot 0, which is its
        // position in this call.
        ui.BaseDialog(
            onDismissRequest,
            0.0f,
            500f,
            0.0f,
            0L,
            false,
            q1.c_2.e(
                340584902,
                KeyboardDialogContent(keyboardInstalled, appTracking, context, coroutineScope, installedState, onDismissRequest, rawAppPrefs),
                composer,
            ),
            composer,
            ((dirty shr 9) and 0xe) or 0x180180,
            58,
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // DialogUpdateScope is built with a trailing 2.
        scope.d = DialogUpdateScope(appTracking, rawAppPrefs, keyboardInstalled, onDismissRequest, changedFlags, 2)
    }
}

/**
 * Wraps TextActionButton with two icons. leadingIcon and trailingIcon go into IconContents(…, 3)
 * and IconContents(…, 4) and are passed as its onSecond and onFirst. The flag ints come first in
 * this parameter list, yet the slots still follow text, modifier, leadingIcon, trailingIcon,
 * enabled and onClick.
 */
fun IconTextButton(
    changedFlags: Int,
    defaultFlags: Int,
    composer: i1.r_2,
    leadingIcon: i2.f_2,
    trailingIcon: i2.f_2,
    text: String,
    onClick: kp.a_2,
    modifier: v1.p_2?,
    enabled: Boolean,
) {
    composer.d0(-754858929)
    // The text and leadingIcon slots are always checked and ORed in, without testing whether the
    // caller filled them.
    var dirtyParams = (if (composer.f(text)) 4 else 2) or changedFlags
    val modifierDefaulted = defaultFlags and 2
    var modifierValue: v1.p_2?
    if (modifierDefaulted != 0) {
        dirtyParams = dirtyParams or 0x30
        modifierValue = modifier
    } else if ((changedFlags and 0x30) == 0) {
        modifierValue = modifier
        dirtyParams = dirtyParams or (if (composer.f(modifier)) 32 else 16)
    } else {
        modifierValue = modifier
    }
    var dirty = dirtyParams or (if (composer.f(leadingIcon)) 256 else 128)
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(trailingIcon)) 2048 else 1024)
    }
    val enabledDefaulted = defaultFlags and 0x10
    if (enabledDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changedFlags and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
    }
    if ((0x30000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 131072 else 65536)
    }
    var enabledValue = enabled
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        // An omitted modifier becomes v1.m_2.f, and an omitted enabled becomes false.
        if (modifierDefaulted != 0) {
            modifierValue = v1.m_2.f
        }
        if (enabledDefaulted != 0) {
            enabledValue = false
        }
        // The text, modifier, enabled and onClick slots pass through at the same positions (0xe,
        // 0x70, 0xe000, 0x70000). 0xd80 fills both icon-content slots with both markers, which
        // sets the 128 and 1024 low markers that TextActionButton's 74898 test reads.
        TextActionButton(
            text,
            modifierValue,
            q1.c_2.e(-598933283, IconContents(leadingIcon, 3), composer),
            q1.c_2.e(162948028, IconContents(trailingIcon, 4), composer),
            enabledValue,
            onClick,
            composer,
            (dirty and 0xe) or 0xd80 or (dirty and 0x70) or (0xe000 and dirty) or (dirty and 0x70000),
            0,
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = IconTextButtonUpdateScope(text, modifierValue, leadingIcon, trailingIcon, enabledValue, onClick, changedFlags, defaultFlags)
    }
}

/**
 * Draws a chip through mp.a_2.c. The caller's modifier gets a focus highlight and then a
 * pointer-input handler holding PointerHandlerLambda(5, onClick). The click argument is
 * ActionWrapper(19, onClick). text goes in through TextContents(text, 9), onSecond through
 * SlotContents(9, …) and onFirst through TrailingIconContent.
 */
fun TextActionButton(
    text: String,
    modifier: v1.p_2?,
    onSecond: kp.n_2?,
    onFirst: kp.n_2?,
    enabled: Boolean,
    onClick: kp.a_2,
    composer: i1.r_2,
    changedFlags: Int,
    defaultFlags: Int,
) {
    composer.d0(751052393)
    var dirty: Int
    if ((changedFlags and 6) == 0) {
        dirty = (if (composer.f(text)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    val modifierDefaulted = defaultFlags and 2
    var modifierValue: v1.p_2?
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
        modifierValue = modifier
    } else if ((changedFlags and 0x30) == 0) {
        modifierValue = modifier
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    } else {
        modifierValue = modifier
    }
    val enabledDefaulted = defaultFlags and 0x10
    if (enabledDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changedFlags and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
    }
    // The onSecond and onFirst slots (0x180 and 0xc00) are never filled here. 0x12493 reads their
    // low markers 128 and 1024, so unless the caller sets them, as IconTextButton does with 0xd80,
    // the masked value can never equal 74898 (0x12492), and the second argument to composer.S is
    // then always true.
    if ((0x30000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 131072 else 65536)
    }
    var enabledValue = enabled
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        if (modifierDefaulted != 0) {
            modifierValue = v1.m_2.f
        }
        if (enabledDefaulted != 0) {
            enabledValue = false
        }
        // The focus highlight (R8's ia.z_2.B and e, app.ui.focus), shown while enabled.
        val focusModifier = v1.a_2.wrap((modifierValue as androidx.compose.ui.Modifier).highlight(rememberHighlightStyle(enabledValue).value))
        // 131072 alone in the 0x70000 slot means onClick changed; the pointer handler and the
        // click wrapper are both rebuilt on that test.
        val onClickBits = dirty and 0x70000
        val onClickChanged = if (onClickBits == 131072) 1 else 0
        var rememberedHandler = composer.P()
        val empty = i1.m_2.a
        if (onClickChanged != 0 || rememberedHandler === empty) {
            rememberedHandler = PointerHandlerLambda(5, onClick)
            composer.m0(rememberedHandler)
        }
        val handler = rememberedHandler as PointerInputEventHandler
        val tapModifier = o2.g0_2.a(focusModifier, uo.e0_2.a, handler)
        val defaultChipHeight = aa.q0_2.a
        val chipShape = aa.q0_2.c(252)
        val dimmedBlack = c2.u_2.b(0.8f, c2.u_2.b)
        val white = c2.u_2.f
        // The chip colors use black passed through c2.u_2.b with 0.8f, together with white; the
        // border is built from a 2f white value through aa.c_2.
        val chipColors = aa.q0_2.b(dimmedBlack, white, composer, 3456, 16371)
        val chipBorder = aa.q0_2.a(aa.c_2(android.support.v4.media.session.b_2.a(2f, white), 0.0f, null, 6), composer, 253)
        val onClickChangedAgain = if (onClickBits != 131072) 0 else 1
        var rememberedClick = composer.P()
        if (onClickChangedAgain != 0 || rememberedClick === empty) {
            rememberedClick = ActionWrapper(19, onClick)
            composer.m0(rememberedClick)
        }
        mp.a_2.c(
            rememberedClick as kp.a_2,
            q1.c_2.e(1787447689, TextContents(text, 9), composer),
            tapModifier,
            false,
            null,
            q1.c_2.e(373539788, SlotContents(9, onSecond), composer),
            q1.c_2.e(-617581982, TrailingIconContent(onFirst), composer),
            0.0f,
            null,
            chipColors,
            chipShape,
            chipBorder,
            null,
            composer,
            905970054,
            101616,
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TextActionButtonUpdateScope(text, modifierValue, onSecond, onFirst, enabledValue, onClick, changedFlags, defaultFlags)
    }
}

/**
 * A second ListItemRow overload draws a chip for a SourceLabel with the same colors, shape and
 * border as TextActionButton. HistoryTextLambda(item, 2) is its label, and SlotContents(8, item)
 * sits where TextActionButton puts onSecond. onClick is wrapped in PointerHandlerLambda(6, …) for
 * a SuspendPointerInputElement and in ActionWrapper(18, …) for the click.
 */
fun ListItemRow(
    item: SourceLabel,
    onClick: kp.a_2,
    composer: i1.r_2,
    changedFlags: Int,
) {
    composer.d0(-2090521515)
    // Both slots are always checked and ORed onto changedFlags. Then 0x13 against 18 makes the
    // second argument true unless bit 0 is clear and both slots hold just their low markers.
    val dirty = changedFlags or (if (composer.f(item)) 4 else 2) or (if (composer.h(onClick)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val onClickBits = dirty and 0x70
        val onClickChanged = if (onClickBits == 32) 1 else 0
        var rememberedHandler = composer.P()
        val empty = i1.m_2.a
        if (onClickChanged != 0 || rememberedHandler === empty) {
            rememberedHandler = PointerHandlerLambda(6, onClick)
            composer.m0(rememberedHandler)
        }
        val handler = rememberedHandler as PointerInputEventHandler
        val element = SuspendPointerInputElement(uo.e0_2.a, null, null, handler, 6)
        val defaultChipHeight = aa.q0_2.a
        val chipShape = aa.q0_2.c(252)
        val dimmedBlack = c2.u_2.b(0.8f, c2.u_2.b)
        val white = c2.u_2.f
        val chipColors = aa.q0_2.b(dimmedBlack, white, composer, 3456, 16371)
        val chipBorder = aa.q0_2.a(aa.c_2(android.support.v4.media.session.b_2.a(2f, white), 0.0f, null, 6), composer, 253)
        val onClickChangedAgain = if (onClickBits != 32) 0 else 1
        var rememberedClick = composer.P()
        if (onClickChangedAgain != 0 || rememberedClick === empty) {
            rememberedClick = ActionWrapper(18, onClick)
            composer.m0(rememberedClick)
        }
        mp.a_2.c(
            rememberedClick as kp.a_2,
            q1.c_2.e(1421555573, HistoryTextLambda(item, 2), composer),
            element,
            false,
            null,
            q1.c_2.e(-253106824, SlotContents(8, item), composer),
            null,
            0.0f,
            null,
            chipColors,
            chipShape,
            chipBorder,
            null,
            composer,
            100663686,
            102128,
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // SuggestionRowUpdateScope takes changedFlags first, then item and onClick.
        scope.d = SuggestionRowUpdateScope(changedFlags, item, onClick)
    }
}

/**
 * Shows the videos button with a count. A remembered count holder starts at 0 and is handed to
 * VideoCountEffect(tab, count, null), which goes to i1.b_2.g. The count text is drawn at topEnd
 * while the held count is above zero. BrowserToolbar calls this only while showVideosButton is on.
 */
fun TabCountBadge(
    modifier: v1.p_2,
    tab: WebTab,
    enabled: Boolean,
    onClick: kp.a_2,
    composer: i1.r_2,
    changedFlags: Int,
) {
    composer.d0(943108815)
    var dirty: Int
    if ((changedFlags and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (if ((changedFlags and 0x40) == 0) composer.f(tab) else composer.h(tab)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
    }
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        var rememberedCount = composer.P()
        val empty = i1.m_2.a
        if (rememberedCount === empty) {
            rememberedCount = i1.f1_2(0)
            composer.m0(rememberedCount)
        }
        val videoCount = rememberedCount as i1.f1_2
        val tabId = tab.tabId
        val tabChanged = if ((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composer.h(tab))) 0 else 1
        var rememberedEffect = composer.P()
        // Rebuilt when the tab changes, and passed tab.tabId as well.
        if (tabChanged != 0 || rememberedEffect === empty) {
            rememberedEffect = VideoCountEffect(tab, videoCount, null)
            composer.m0(rememberedEffect)
        }
        i1.b_2.g(composer, tabId, rememberedEffect as kp.n_2)
        val boxPolicy = g0.n_2.d(v1.c_2.f, false)
        val keyHash = composer.T
        val hash = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = composer.l()
        val modifierBase = v1.m_2.f
        val nodeModifier = v1.a_2.c(composer, modifierBase)
        val nodeFactory = u2.j_2.b
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, boxPolicy, u2.j_2.f)
        i1.b_2.C(composer, locals, u2.j_2.e)
        val setHash = u2.j_2.g
        if (composer.S || composer.P() != hash) {
            wk.j_2.m(hash, composer, hash, setHash)
        }
        i1.b_2.C(composer, nodeModifier, u2.j_2.d)
        // The flags keep modifier in slot 0, move onClick from bits 10–11 to bits 4–5 (shr 6), and
        // move enabled from bits 7–8 to bits 13–14 (shl 6), the same layout as NotificationBadge's
        // button call.
        up.q1_2.c(modifier, onClick, false, enabled, false, null, 0L, 0L, null, false, 0L, null, videosButtonContent,
            composer, (dirty and 0xe) or ((dirty shr 6) and 0x70) or (0xe000 and (dirty shl 6)), 24576, 16364)
        // Example: a held count of 2 draws "2"; a count of 0 draws only the button.
        if (videoCount.g() > 0) {
            composer.b0(1792010372)
            val countText = videoCount.g().toString()
            val topEnd = v1.c_2.z
            val badgePadding = 2f
            aa.e3_2.b(
                countText,
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.b_2.a.a(modifierBase, topEnd),
                            0.0f,
                            badgePadding,
                            badgePadding,
                            0.0f,
                            9,
                        ),
                        c2.u_2.g,
                        n0.f_2.a,
                    ),
                    4f,
                    0.0f,
                    2,
                ),
                c2.u_2.f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131064,
            )
            composer.p(false)
        } else {
            composer.b0(1792368825)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // TabCountBadge stores a ListComposable, the same class TabList uses, with 1 as the last
        // argument where TabList passes 0.
        scope.d = ListComposable(modifier, tab, enabled, onClick, changedFlags, 1)
    }
}
