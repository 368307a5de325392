/*
 * Builds one of three premium upsell panels for a dialog, picked by kind: 0 gives the app-lock
 * panel, 1 the homepage panel, and any other value the shortcuts panel. Each panel is an outer
 * padded column holding a header row with a 40-unit icon and a title, a body row with a
 * description, and a button column with an upgrade button and a "(PREMIUM)" label. Only the
 * app-lock panel also puts a screenshot image beside its text in the body row. Every block is
 * opened with composer.f0(), given its measure policy, locals, key hash and modifier in a fixed
 * order, and later closed with composer.p(true), so opens and closes must nest like brackets. The
 * button's click handler is a PremiumFeatureClickAction built from host, onAction and a numeric
 * code, stored through composer.m0 and read back through composer.P() on later calls.
 */
package app.premium2

import app.ui.c0_2
import app.ui.e0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import c2.u_2
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import f3.m0_2
import compose.layout.e1_2
import compose.layout.i_2
import compose.layout.r_2
import compose.layout.t_2
import app.browser.ui2.SelectTabAction as PremiumFeatureClickAction
import kp.a_2
import kp.o_2
import analytics.AnalyticsTracker
import u2.j_2
import v1.m_2

// Body of the premium feature dialog: icon and title, description and the upgrade button.
class PremiumFeatureDialogContent(
    @JvmField val host: AnalyticsTracker,
    @JvmField val onAction: a_2,
    @JvmField val kind: Int
) : o_2 {

    /**
     * Casts its three untyped arguments to the layout scope, the composer and the changed-bit
     * mask, so a call with any other argument types throws ClassCastException. The three when
     * branches share one skeleton. They differ only in the icon, the string resources, the click
     * code, the button content and the extra image column of kind 0, so a change to the shared
     * layout has to be made in all three branches.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as r_2
                val composer = p2 as i1.r_2
                var changed = p3 as Int
                // When bits 2 and 4 of changed (mask 6) are both clear, composer.f is asked about
                // scope and 4 or 2 is ORed in. Example: changed 0 with f returning true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                // The second argument is false only when the bits under mask 0x13 read exactly 18,
                // that is 16 and 2 set and 1 clear. Example: changed 18 survives the step above
                // unchanged because 18 and 6 is 2, and 18 and 0x13 is 18, so false is passed.
                // Changed 4 gives 4 and 0x13 = 0, so true is passed.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val centerHorizontally = v1.c_2.N
                    val modifier = m_2.f
                    val alignedModifier = modifier.a(HorizontalAlignElement(centerHorizontally))
                    val padding = 10f
                    // The 10-unit padding is chained after the centering element, so it applies to
                    // the already centered outer column. The same padding value is reused later as
                    // the title's first offset.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(alignedModifier, padding)
                    val columnAlignment = v1.c_2.V
                    val topArrangement = i_2.c
                    val columnPolicy = t_2.a(topArrangement, columnAlignment, composer, 48)
                    val columnHashLong = composer.T
                    // Folds the 64-bit composer.T into an Int by XOR-ing the high half into the
                    // low half before truncating. Example: 0x0000000100000002 shifted right by 32
                    // gives 1, the XOR keeps 0x0000000100000003, and toInt leaves 3. Every block
                    // below repeats this fold for its own key hash.
                    val columnKeyHash = (columnHashLong xor (columnHashLong ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnModifier = v1.a_2.c(composer, paddedModifier)
                    // The setters j_2.b, j_2.f, j_2.e, j_2.g and j_2.d fetched here and just below
                    // are reused for every nested block in this branch.
                    val constructor = j_2.b
                    composer.f0()
                    // Each block forks on composer.S right after f0: when S is set, k receives the
                    // constructor; otherwise p0 is called.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = j_2.f
                    // For every block the calls run in this order: measure policy, then locals,
                    // then the key hash, then the modifier.
                    i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = j_2.e
                    i1.b_2.C(composer, columnLocals, setLocals)
                    val setKeyHash = j_2.g
                    // wk.j_2.m runs only when S is set or when P() differs from the folded hash,
                    // so an unchanged hash skips the write.
                    if (composer.S || composer.P() != columnKeyHash) {
                        wk.j_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = j_2.d
                    i1.b_2.C(composer, columnModifier, setModifier)
                    val centerVertically = v1.c_2.T
                    // The header row uses the default i_2.a arrangement with the icon and title
                    // centered on one vertical line.
                    val headerPolicy = e1_2.a(i_2.a, centerVertically, composer, 54)
                    val headerHashLong = composer.T
                    val headerKeyHash = (headerHashLong xor (headerHashLong ushr 32)).toInt()
                    val headerLocals = composer.l()
                    val headerModifier = v1.a_2.c(composer, modifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, headerPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, headerLocals, setLocals)
                    if (composer.S || composer.P() != headerKeyHash) {
                        wk.j_2.m(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, headerModifier, setModifier)
                    // In each branch the icon source is one of the few lines that differ. Kind 0
                    // takes it from ri.f_2.a0(), kind 1 from BundleFactory.homepageIcon() and the
                    // else branch from du.b_2.w().
                    val icon = ri.f_2.a0()
                    val iconModifier = d_2.h(modifier, 40f)
                    val textColor = u_2.f
                    // The icon is tinted with textColor, the same u_2.f color passed to every text
                    // style in the panel, and takes the 40f-sized modifier.
                    n0_2.b(icon, null, iconModifier, textColor, composer, 3504, 0)
                    // Only the first of the four values is set, and it reuses padding, so the gap
                    // between icon and title matches the outer column's 10 units.
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, padding, 0f, 0f, 0f, 14)
                    val title = u3_2.S(R.string.setup_app_lock, composer)
                    val typography = g3_2.a
                    // The title style is built from the typography slot e. The description uses
                    // slot g and the premium label uses slot k, and each is recolored with
                    // textColor through m0_2.a.
                    e3_2.b(title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        m0_2.a((composer.j(typography) as f3_2).e, textColor, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                        composer, 48, 0, 65532)
                    // Closes the header row. The body row that follows is offset by 20 in the
                    // second of its four values.
                    composer.p(true)
                    val bodyArrangement = i_2.e
                    val bodyRowModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 20f, 0f, 0f, 13)
                    val bodyPolicy = e1_2.a(bodyArrangement, centerVertically, composer, 54)
                    val bodyHashLong = composer.T
                    val bodyKeyHash = (bodyHashLong xor (bodyHashLong ushr 32)).toInt()
                    val bodyLocals = composer.l()
                    val bodyModifier = v1.a_2.c(composer, bodyRowModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, bodyPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, bodyLocals, setLocals)
                    if (composer.S || composer.P() != bodyKeyHash) {
                        wk.j_2.m(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, bodyModifier, setModifier)
                    val textColumnPadding = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.a_2.p(modifier, 0f, 12f, 0f, 12f, 5), 0f, 0f, 6f, 0f, 11)
                    // The body is shared between the text column and the screenshot in the ratio
                    // 0.6 to 0.4. Both weights go through the same greater-than-zero check and the
                    // Float.MAX_VALUE cap before reaching LayoutWeightElement. With these literals
                    // the guard is not taken and the cap leaves the value as it is.
                    val textWeight = 0.6f
                    if (!(textWeight > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightedTextModifier = textColumnPadding.a(
                        LayoutWeightElement(if (textWeight > Float.MAX_VALUE) Float.MAX_VALUE else textWeight, true))
                    val startAlignment = v1.c_2.W
                    // The text column aligns its children to the start, unlike the outer column,
                    // which uses columnAlignment.
                    val textColumnPolicy = t_2.a(topArrangement, startAlignment, composer, 48)
                    val textColumnHashLong = composer.T
                    val textColumnKeyHash = (textColumnHashLong xor (textColumnHashLong ushr 32)).toInt()
                    val textColumnLocals = composer.l()
                    val textColumnModifier = v1.a_2.c(composer, weightedTextModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, textColumnPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, textColumnLocals, setLocals)
                    if (composer.S || composer.P() != textColumnKeyHash) {
                        wk.j_2.m(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, textColumnModifier, setModifier)
                    // The description has no modifier of its own. Its position comes entirely from
                    // the padded, weighted text column around it.
                    e3_2.b(u3_2.S(R.string.app_lock_description, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null,
                        m0_2.a((composer.j(typography) as f3_2).g, textColor, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0, 0, 65534)
                    // Closes only the text column. The screenshot below therefore still lands in
                    // the body row, beside the text.
                    composer.p(true)
                    val fillModifier = d_2.a
                    val imageWeight = 0.4f
                    if (!(imageWeight > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val imageModifier = fillModifier.a(
                        LayoutWeightElement(if (imageWeight > Float.MAX_VALUE) Float.MAX_VALUE else imageWeight, true))
                    // The pin_lock_screenshot drawable fills its 0.4 share through imageModifier.
                    // This image exists only in the app-lock branch.
                    com.google.android.gms.internal.play_billing.o1_2.c(
                        com.google.ads.interactivemedia.v3.impl.u_2.s(R.drawable.pin_lock_screenshot, composer, 6),
                        null, imageModifier, null, null, 0f, null, composer, 48, 120)
                    // Closes the body row. This branch opens five blocks with f0 (outer, header,
                    // body, text, button) and closes five with p(true), the most recently opened
                    // first.
                    composer.p(true)
                    // The button column sits 30 units below the body in the second value slot and
                    // is aligned to the start by the same startAlignment as the text column.
                    val buttonColumnModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 30f, 0f, 0f, 13)
                        .a(HorizontalAlignElement(startAlignment))
                    val buttonColumnPolicy = t_2.a(topArrangement, startAlignment, composer, 48)
                    val buttonColumnHashLong = composer.T
                    val buttonColumnKeyHash = (buttonColumnHashLong xor (buttonColumnHashLong ushr 32)).toInt()
                    val buttonColumnLocals = composer.l()
                    val buttonColumnNodeModifier = v1.a_2.c(composer, buttonColumnModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, buttonColumnPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, buttonColumnLocals, setLocals)
                    if (composer.S || composer.P() != buttonColumnKeyHash) {
                        wk.j_2.m(buttonColumnKeyHash, composer, buttonColumnKeyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, buttonColumnNodeModifier, setModifier)
                    val buttonModifier = HorizontalAlignElement(startAlignment)
                    val colorScheme = e0_2.a
                    // accentColor and accentColor2 come from the same m() call on the color
                    // scheme, so the two color slots of the button always match.
                    val accentColor = (composer.j(colorScheme) as c0_2).m()
                    val accentColor2 = (composer.j(colorScheme) as c0_2).m()
                    val currentHost = host
                    val currentOnAction = onAction
                    // Kotlin's or does not short-circuit, so composer.h and composer.f are both
                    // evaluated on every pass even when the first already returns true.
                    val invalid = composer.h(currentHost) or composer.f(currentOnAction)
                    // Cached click action, recreated when host or onAction change
                    var clickAction: Any? = composer.P()
                    // A new action is built when invalid is true or when P() returns the i1.m_2.a
                    // sentinel. Otherwise the instance read from P() is reused as it is.
                    if (invalid || clickAction === i1.m_2.a) {
                        // Kind 0 passes code 1 and kind 1 passes code 2. The else branch passes 3
                        // whatever the value of kind.
                        clickAction = PremiumFeatureClickAction(currentHost, currentOnAction, 1)
                        composer.m0(clickAction)
                    }
                    // The cast to Function0 holds on both paths. clickAction is either the cached value
                    // from P() or the PremiumFeatureClickAction just stored with m0.
                    ui.SelectableButton(buttonModifier, true, clickAction as Function0<*>, null, null, 0f, 0f, 0f, false, 0f, 0L, 0L, null,
                        0L, 0L, accentColor, 0L, accentColor2, 0L, PremiumFeatureButtonContent.appLock, composer, 48, 0, 6, 720888)
                    // "(PREMIUM)" is a literal rather than a string resource, so unlike the title
                    // and description it is the same text in every locale. It sits 8 units below
                    // the button.
                    e3_2.b("(PREMIUM)", androidx.compose.foundation.layout.a_2.p(modifier, 0f, 8f, 0f, 0f, 13), 0L,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        m0_2.a((composer.j(typography) as f3_2).k, textColor, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                        composer, 54, 0, 65532)
                    // The first call closes the button column and the second closes the outer
                    // column. Both must follow the label so that the label stays inside the button
                    // column.
                    composer.p(true)
                    composer.p(true)
                } else {
                    // When the check at the top fails, no part of the panel is built and only V is
                    // called.
                    composer.V()
                }
                // Every branch yields uo.e0_2.a, whether the panel was built or skipped.
                uo.e0_2.a
            }
            // The homepage panel reuses the outer column, header and button column of kind 0. Its
            // body row holds only the description, with no weighted split and no image.
            1 -> {
                val scope = p1 as r_2
                val composer = p2 as i1.r_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val centerHorizontally = v1.c_2.N
                    val modifier = m_2.f
                    val alignedModifier = modifier.a(HorizontalAlignElement(centerHorizontally))
                    val padding = 10f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(alignedModifier, padding)
                    val columnAlignment = v1.c_2.V
                    val topArrangement = i_2.c
                    val columnPolicy = t_2.a(topArrangement, columnAlignment, composer, 48)
                    val columnHashLong = composer.T
                    val columnKeyHash = (columnHashLong xor (columnHashLong ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnModifier = v1.a_2.c(composer, paddedModifier)
                    val constructor = j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = j_2.f
                    i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = j_2.e
                    i1.b_2.C(composer, columnLocals, setLocals)
                    val setKeyHash = j_2.g
                    if (composer.S || composer.P() != columnKeyHash) {
                        wk.j_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = j_2.d
                    i1.b_2.C(composer, columnModifier, setModifier)
                    val centerVertically = v1.c_2.T
                    val headerPolicy = e1_2.a(i_2.a, centerVertically, composer, 54)
                    val headerHashLong = composer.T
                    val headerKeyHash = (headerHashLong xor (headerHashLong ushr 32)).toInt()
                    val headerLocals = composer.l()
                    val headerModifier = v1.a_2.c(composer, modifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, headerPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, headerLocals, setLocals)
                    if (composer.S || composer.P() != headerKeyHash) {
                        wk.j_2.m(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, headerModifier, setModifier)
                    // The icon comes from BundleFactory.homepageIcon() and is sized and tinted
                    // exactly as in the other branches.
                    val icon = app.core3.BundleFactory.homepageIcon()
                    val iconModifier = d_2.h(modifier, 40f)
                    val textColor = u_2.f
                    n0_2.b(icon, null, iconModifier, textColor, composer, 3504, 0)
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, padding, 0f, 0f, 0f, 14)
                    // Both the title and the description come from the homepage string resources,
                    // so the text here changes with the locale.
                    val title = u3_2.S(R.string.set_homepage, composer)
                    val typography = g3_2.a
                    e3_2.b(title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        m0_2.a((composer.j(typography) as f3_2).e, textColor, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                        composer, 48, 0, 65532)
                    composer.p(true)
                    val bodyArrangement = i_2.e
                    val bodyRowModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 20f, 0f, 0f, 13)
                    val bodyPolicy = e1_2.a(bodyArrangement, centerVertically, composer, 54)
                    val bodyHashLong = composer.T
                    val bodyKeyHash = (bodyHashLong xor (bodyHashLong ushr 32)).toInt()
                    val bodyLocals = composer.l()
                    val bodyModifier = v1.a_2.c(composer, bodyRowModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, bodyPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, bodyLocals, setLocals)
                    if (composer.S || composer.P() != bodyKeyHash) {
                        wk.j_2.m(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, bodyModifier, setModifier)
                    // Placed straight into the body row without a weighted column, so the
                    // description takes whatever width the row gives it.
                    e3_2.b(u3_2.S(R.string.set_homepage_description, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null,
                        m0_2.a((composer.j(typography) as f3_2).g, textColor, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0, 0, 65534)
                    // Closes the body row. This branch opens four blocks with f0 and closes four
                    // with p(true), one fewer than kind 0 because the text column is not used.
                    composer.p(true)
                    val buttonColumnPadding = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 30f, 0f, 0f, 13)
                    val startAlignment = v1.c_2.W
                    // Built in two steps, unlike kind 0, but the resulting chain is the same: 30
                    // in the second value slot, then start alignment.
                    val buttonColumnModifier = buttonColumnPadding.a(HorizontalAlignElement(startAlignment))
                    val buttonColumnPolicy = t_2.a(topArrangement, startAlignment, composer, 48)
                    val buttonColumnHashLong = composer.T
                    val buttonColumnKeyHash = (buttonColumnHashLong xor (buttonColumnHashLong ushr 32)).toInt()
                    val buttonColumnLocals = composer.l()
                    val buttonColumnNodeModifier = v1.a_2.c(composer, buttonColumnModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, buttonColumnPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, buttonColumnLocals, setLocals)
                    if (composer.S || composer.P() != buttonColumnKeyHash) {
                        wk.j_2.m(buttonColumnKeyHash, composer, buttonColumnKeyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, buttonColumnNodeModifier, setModifier)
                    val buttonModifier = HorizontalAlignElement(startAlignment)
                    val colorScheme = e0_2.a
                    val accentColor = (composer.j(colorScheme) as c0_2).m()
                    val accentColor2 = (composer.j(colorScheme) as c0_2).m()
                    val currentHost = host
                    val currentOnAction = onAction
                    // As in kind 0, both checks run every time, so a change to either host or
                    // onAction makes a fresh action.
                    val invalid = composer.h(currentHost) or composer.f(currentOnAction)
                    // Cached click action, recreated when host or onAction change
                    var clickAction: Any? = composer.P()
                    if (invalid || clickAction === i1.m_2.a) {
                        // Code 2 ties this button to the homepage feature. The other branches
                        // differ only in this number and in the button content passed below.
                        clickAction = PremiumFeatureClickAction(currentHost, currentOnAction, 2)
                        composer.m0(clickAction)
                    }
                    // All arguments except the click action and
                    // PremiumFeatureButtonContent.homepage are the same in every branch, trailing
                    // ints included. The cast cannot fail because clickAction is either the value
                    // read from P() or the action just stored.
                    ui.SelectableButton(buttonModifier, true, clickAction as Function0<*>, null, null, 0f, 0f, 0f, false, 0f, 0L, 0L, null,
                        0L, 0L, accentColor, 0L, accentColor2, 0L, PremiumFeatureButtonContent.homepage, composer, 48, 0, 6, 720888)
                    e3_2.b("(PREMIUM)", androidx.compose.foundation.layout.a_2.p(modifier, 0f, 8f, 0f, 0f, 13), 0L,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        m0_2.a((composer.j(typography) as f3_2).k, textColor, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                        composer, 54, 0, 65532)
                    // Closes the button column. The next call closes the outer column opened at
                    // the top of the branch.
                    composer.p(true)
                    composer.p(true)
                } else {
                    // When the top check fails the homepage panel is skipped in the same way as in
                    // kind 0.
                    composer.V()
                }
                uo.e0_2.a
            }
            else -> {
                // Any kind other than 0 or 1 lands here. An out-of-range value such as 7 shows the
                // shortcuts panel with click code 3.
                val scope = p1 as r_2
                val composer = p2 as i1.r_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val centerHorizontally = v1.c_2.N
                    val modifier = m_2.f
                    val alignedModifier = modifier.a(HorizontalAlignElement(centerHorizontally))
                    val padding = 10f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(alignedModifier, padding)
                    val columnAlignment = v1.c_2.V
                    val topArrangement = i_2.c
                    val columnPolicy = t_2.a(topArrangement, columnAlignment, composer, 48)
                    val columnHashLong = composer.T
                    val columnKeyHash = (columnHashLong xor (columnHashLong ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnModifier = v1.a_2.c(composer, paddedModifier)
                    val constructor = j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = j_2.f
                    i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = j_2.e
                    i1.b_2.C(composer, columnLocals, setLocals)
                    val setKeyHash = j_2.g
                    if (composer.S || composer.P() != columnKeyHash) {
                        wk.j_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = j_2.d
                    i1.b_2.C(composer, columnModifier, setModifier)
                    val centerVertically = v1.c_2.T
                    val headerPolicy = e1_2.a(i_2.a, centerVertically, composer, 54)
                    val headerHashLong = composer.T
                    val headerKeyHash = (headerHashLong xor (headerHashLong ushr 32)).toInt()
                    val headerLocals = composer.l()
                    val headerModifier = v1.a_2.c(composer, modifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, headerPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, headerLocals, setLocals)
                    if (composer.S || composer.P() != headerKeyHash) {
                        wk.j_2.m(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, headerModifier, setModifier)
                    // The shortcuts icon comes from du.b_2.w(). Size, tint and the title offset
                    // after it are unchanged from the other branches.
                    val icon = du.b_2.w()
                    val iconModifier = d_2.h(modifier, 40f)
                    val textColor = u_2.f
                    n0_2.b(icon, null, iconModifier, textColor, composer, 3504, 0)
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, padding, 0f, 0f, 0f, 14)
                    // The shortcuts string is used for the title and edit_shortcuts_description
                    // for the body, so this panel shows both of these resources.
                    val title = u3_2.S(R.string.shortcuts, composer)
                    val typography = g3_2.a
                    e3_2.b(title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        m0_2.a((composer.j(typography) as f3_2).e, textColor, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                        composer, 48, 0, 65532)
                    composer.p(true)
                    val bodyArrangement = i_2.e
                    val bodyRowModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 20f, 0f, 0f, 13)
                    val bodyPolicy = e1_2.a(bodyArrangement, centerVertically, composer, 54)
                    val bodyHashLong = composer.T
                    val bodyKeyHash = (bodyHashLong xor (bodyHashLong ushr 32)).toInt()
                    val bodyLocals = composer.l()
                    val bodyModifier = v1.a_2.c(composer, bodyRowModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, bodyPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, bodyLocals, setLocals)
                    if (composer.S || composer.P() != bodyKeyHash) {
                        wk.j_2.m(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, bodyModifier, setModifier)
                    // As in kind 1, the description sits directly in the body row with no image
                    // beside it.
                    e3_2.b(u3_2.S(R.string.edit_shortcuts_description, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null,
                        m0_2.a((composer.j(typography) as f3_2).g, textColor, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0, 0, 65534)
                    // Closes the body row. As in kind 1, four blocks are opened and four closed in
                    // this branch.
                    composer.p(true)
                    val buttonColumnPadding = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 30f, 0f, 0f, 13)
                    val startAlignment = v1.c_2.W
                    val buttonColumnModifier = buttonColumnPadding.a(HorizontalAlignElement(startAlignment))
                    val buttonColumnPolicy = t_2.a(topArrangement, startAlignment, composer, 48)
                    val buttonColumnHashLong = composer.T
                    val buttonColumnKeyHash = (buttonColumnHashLong xor (buttonColumnHashLong ushr 32)).toInt()
                    val buttonColumnLocals = composer.l()
                    val buttonColumnNodeModifier = v1.a_2.c(composer, buttonColumnModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, buttonColumnPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, buttonColumnLocals, setLocals)
                    if (composer.S || composer.P() != buttonColumnKeyHash) {
                        wk.j_2.m(buttonColumnKeyHash, composer, buttonColumnKeyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, buttonColumnNodeModifier, setModifier)
                    val buttonModifier = HorizontalAlignElement(startAlignment)
                    val colorScheme = e0_2.a
                    val accentColor = (composer.j(colorScheme) as c0_2).m()
                    val accentColor2 = (composer.j(colorScheme) as c0_2).m()
                    val currentHost = host
                    val currentOnAction = onAction
                    // Both the tracker and the callback are rechecked here. If either changed
                    // since the value was stored, the check at the next line rebuilds the action.
                    val invalid = composer.h(currentHost) or composer.f(currentOnAction)
                    // Cached click action, recreated when host or onAction change
                    var clickAction: Any? = composer.P()
                    if (invalid || clickAction === i1.m_2.a) {
                        // Code 3 is the only code the else branch produces, whatever the value of
                        // kind.
                        clickAction = PremiumFeatureClickAction(currentHost, currentOnAction, 3)
                        composer.m0(clickAction)
                    }
                    // PremiumFeatureButtonContent.shortcuts is passed as the button content. The
                    // rest of the call matches the other two branches.
                    ui.SelectableButton(buttonModifier, true, clickAction as Function0<*>, null, null, 0f, 0f, 0f, false, 0f, 0L, 0L, null,
                        0L, 0L, accentColor, 0L, accentColor2, 0L, PremiumFeatureButtonContent.shortcuts, composer, 48, 0, 6, 720888)
                    // The same literal label, offset and style slot k as in the other branches are
                    // used here.
                    e3_2.b("(PREMIUM)", androidx.compose.foundation.layout.a_2.p(modifier, 0f, 8f, 0f, 0f, 13), 0L,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        m0_2.a((composer.j(typography) as f3_2).k, textColor, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                        composer, 54, 0, 65532)
                    // Closes the button column first and then, with the next call, the outer
                    // column. Keeping this order preserves the nesting opened at the top of the
                    // branch.
                    composer.p(true)
                    composer.p(true)
                } else {
                    // Reached when the top check fails. None of the shortcuts panel is built.
                    composer.V()
                }
                // The same result value as the other two branches.
                uo.e0_2.a
            }
        }
    }
}
