/*
 * Draws one of four composable bodies, chosen by kind, which each constructor fixes while storing
 * its arguments in the shared fields. invoke casts those fields back according to kind, so the
 * slot a constructor fills and the cast in the matching branch must stay in step. Kind 0 draws a
 * padded row with an optional "RSS Feeds" title, an action from mp.a_2.g and an add button; kind 1
 * draws a row with a site icon, a title and a focusable close icon; kind 2 passes everything on to
 * KeyboardDialogContent; any other kind draws an icon and title header above a list. Each layout
 * node is built in the same order: f0, create or reuse the node, then set the measure policy,
 * locals, key hash and modifier.
 */
package app.ui.content

import app.ui.c0_2
import app.ui.e0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import f3.d0
import f3.m0_2
import compose.layout.e1_2
import i1.a1
import i1.p2_2

/**
 * Composable content bodies; [kind] selects which one [invoke] draws.
 */
class ComposeLambda : kp.o_2 {
    /**
     * Fixed by the constructor that ran: 0, 1, 2 or 3. Every value other than 0, 1 and 2 falls to
     * the last branch of invoke.
     */
    val kind: Int
    /**
     * Holds a different state per kind: the item list for kind 0, the focus flag for kind 1, the
     * enable state for kind 2 and the list handed to gg.a_2.f for kind 3.
     */
    val state: a1<*>
    /**
     * primary through callback are untyped slots whose meaning depends on kind; the casts in
     * invoke are the only record of what each one holds.
     */
    val primary: Any?
    val secondary: Any?
    val enabled: Boolean
    /**
     * For kind 1 this holds the title String, while for kind 3 the title sits in callback instead.
     */
    val tertiary: Any?
    val quaternary: Any?
    val callback: Any?

    constructor(
        state: a1<*>,
        firstCallback: kp.k_2,
        secondCallback: kp.k_2,
        enabled: Boolean,
        items: Set<*>,
        icon: i2.f_2,
        title: String,
    ) {
        // Kind 3 is drawn by the else branch of invoke, which reads state as a List and tertiary
        // as a Set.
        kind = 3
        this.state = state
        primary = firstCallback
        secondary = secondCallback
        this.enabled = enabled
        tertiary = items
        quaternary = icon
        callback = title
    }

    /**
     * Stores keyState in primary, not in state; state receives focusedState, which drives the
     * close icon's border.
     */
    constructor(
        keyState: a1<*>,
        site: pc.d_2,
        title: String,
        focusTarget: zd.g_2,
        enabled: Boolean,
        focusedState: a1<*>,
        onClose: kp.a_2,
    ) {
        // Kind 1 casts primary to p2_2 when it reads it, so the keyState passed here must also be
        // a p2_2 at run time.
        kind = 1
        primary = keyState
        secondary = site
        tertiary = title
        quaternary = focusTarget
        this.enabled = enabled
        state = focusedState
        callback = onClose
    }

    /**
     * Both firstState and secondState go only to the action built in kind 0, while itemsState
     * decides whether the add button appears.
     */
    constructor(
        enabled: Boolean,
        scope: fs.a0_2,
        repository: dd.c_2,
        itemsState: a1<*>,
        onAdd: kp.a_2,
        firstState: a1<*>,
        secondState: a1<*>,
    ) {
        kind = 0
        this.enabled = enabled
        primary = scope
        secondary = repository
        state = itemsState
        callback = onAdd
        tertiary = firstState
        quaternary = secondState
    }

    /**
     * The installed flag is kept in enabled and passed on unchanged as the first argument to
     * KeyboardDialogContent.
     */
    constructor(
        installed: Boolean,
        keyboardHelper: nd.p_2,
        context: Context,
        scope: fs.a0_2,
        enableState: a1<*>,
        onDismiss: kp.a_2,
        preferences: gd.c_2,
    ) {
        kind = 2
        enabled = installed
        secondary = keyboardHelper
        tertiary = context
        primary = scope
        state = enableState
        callback = onDismiss
        quaternary = preferences
    }

    /**
     * Returns uo.e0_2.a from every inline branch; kind 2 returns whatever the delegated invoke
     * returns.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = primary as fs.a0_2
                val repository = secondary as dd.c_2
                val onAdd = callback as kp.a_2
                val firstState = tertiary as a1<*>
                val secondState = quaternary as a1<*>
                val composer = composerArg as i1.r_2
                val changed = changedArg as Int
                // S receives the low bit of changed and whether bits 0x11 differ from exactly 16.
                // For example, changed = 16 gives false as the second argument, and changed = 17
                // gives true. When S returns false, only V() runs and nothing is emitted.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    val largePadding = 16f
                    val smallPadding = 8f
                    // The smaller padding goes on the left and bottom and the larger on the top,
                    // with 12 as the trailing argument to a_2.o.
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(
                        fillMaxWidth, smallPadding, largePadding, smallPadding, 12
                    )
                    val verticalAlignment = v1.c_2.T
                    val rowPolicy = e1_2.a(g0.i_2.a, verticalAlignment, composer, 48)
                    val hashLong = composer.T
                    // Folds the 64-bit value into an Int by XOR-ing its high half into its low
                    // half. For example, 0x0000000100000002 becomes 0x...03, and toInt gives 3.
                    val keyHash = (hashLong xor (hashLong ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, rowModifier)
                    val nodeFactory = u2.j_2.b
                    // The node must be created by k or reused through p0 before the C calls below
                    // set its properties, which then apply to that node.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, rowPolicy, u2.j_2.f)
                    i1.b_2.C(composer, localMap, u2.j_2.e)
                    val setKeyHash = u2.j_2.g
                    // The key hash is written on the first pass and again whenever the stored
                    // value read by P() differs from the current hash.
                    if (composer.S || composer.P() != keyHash) {
                        wk.j_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, materialized, u2.j_2.d)
                    // Each side of the if is wrapped in a b0 call with its own key and a matching
                    // p(false), so both paths leave the composer at the same nesting depth.
                    composer.b0(2104350164)
                    composer.p(false)
                    val showTitle = enabled
                    val baseModifier = v1.m_2.f
                    // When enabled is false, only the empty group is recorded and the title and
                    // icon are left out.
                    if (showTitle) {
                        composer.b0(2104405809)
                        val iconModifier = androidx.compose.foundation.layout.a_2.p(
                            baseModifier, largePadding, 0.0f, 0.0f, 0.0f, 14
                        )
                        val rssIcon = tt.l.C()
                        val colorSchemeLocal = e0_2.a
                        // The icon is tinted with the k() colour from the local colour scheme, the
                        // same colour that the title style below uses.
                        n0_2.b(rssIcon, null, iconModifier, (composer.j(colorSchemeLocal) as c0_2).k(), composer, 432, 0)
                        val titleModifier = androidx.compose.foundation.layout.a_2.p(
                            baseModifier, smallPadding, 0.0f, 0.0f, 0.0f, 14
                        )
                        val baseStyle = (composer.j(g3_2.a) as f3_2).h
                        val fontWeight = j3.k_2.X
                        e3_2.b(
                            "RSS Feeds", titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            m0_2.a(
                                baseStyle, (composer.j(colorSchemeLocal) as c0_2).k(), 0L, fontWeight, null, null,
                                0L, 0L, null, null, 16777210
                            ),
                            composer, 54, 0, 65532
                        )
                        composer.p(false)
                    } else {
                        composer.b0(2105085236)
                        composer.p(false)
                    }
                    // The weight must be positive; the constant 1.0 passes the check, so the
                    // message is not raised.
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A filled weight-1 element that takes its share of the row's width between
                    // the title and the buttons.
                    g0.d_2.d(composer, LayoutWeightElement(1.0f, true))
                    // Both calls must run, which is why or is used rather than ||, so each
                    // dependency is checked on every pass.
                    val changedDeps = composer.h(scope) or composer.h(repository)
                    var addAction = composer.P()
                    // A new action is built and passed to m0 only when scope or repository changed
                    // or the slot still holds the marker i1.m_2.a; otherwise the value read by P()
                    // is reused. firstState and secondState are not checked, so replacing only
                    // those does not rebuild the action.
                    if (changedDeps || addAction === i1.m_2.a) {
                        val action = ae.a_2(scope, firstState, repository, secondState, 1)
                        composer.m0(action)
                        addAction = action
                    }
                    mp.a_2.g(
                        null, addAction as kp.a_2, ia.z_2.n(), false, false, false, null, null, 0L,
                        composer, 0, 505
                    )
                    // The add button only shows once there are items.
                    if (!(state.value as Collection<*>).isEmpty()) {
                        composer.b0(2105978005)
                        m2.c_2.d(
                            androidx.compose.foundation.layout.a_2.p(baseModifier, smallPadding, 0.0f, 0.0f, 0.0f, 14),
                            false, onAdd, null, 0L,
                            d0.c(u3_2.S(R.string.add, composer), m3.f_2.a.d().a()),
                            false, a_2.b, composer, 12582918, 90
                        )
                        composer.p(false)
                    } else {
                        composer.b0(2106561332)
                        composer.p(false)
                    }
                    // p(true) closes the row node opened by f0 above.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return uo.e0_2.a
            }

            1 -> {
                val keyState = primary as p2_2<*>
                val site = secondary as pc.d_2
                val title = tertiary as String
                val focusTarget = quaternary as zd.g_2
                val onClose = callback as kp.a_2
                val composer = composerArg as i1.r_2
                val changed = changedArg as Int
                // Uses the same skip test as kind 0, so changed = 16 also skips this row and only
                // V() runs.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val padding = 8f
                    val rowModifier = androidx.compose.foundation.layout.a_2.p(
                        fillMaxSize, padding, 0.0f, padding, 0.0f, 10
                    )
                    val verticalAlignment = v1.c_2.T
                    val rowPolicy = e1_2.a(g0.i_2.a, verticalAlignment, composer, 48)
                    val hashLong = composer.T
                    val keyHash = (hashLong xor (hashLong ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, rowModifier)
                    val nodeFactory = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, rowPolicy, u2.j_2.f)
                    i1.b_2.C(composer, localMap, u2.j_2.e)
                    val setKeyHash = u2.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        wk.j_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, materialized, u2.j_2.d)
                    // The group opened here carries keyState's current value and wraps only the
                    // site icon; it closes with p(false) before the title.
                    composer.Z(-1299738652, keyState.value)
                    val baseModifier = v1.m_2.f
                    ff.a_2.h(
                        androidx.compose.foundation.layout.a_2.p(baseModifier, 4f, 0.0f, 0.0f, 0.0f, 14),
                        site, 30, composer, 454
                    )
                    composer.p(false)
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The title takes the remaining width through a weight-1 element, which keeps
                    // the close icon at the end of the row.
                    e3_2.b(
                        title,
                        androidx.compose.foundation.layout.a_2.p(
                            LayoutWeightElement(1.0f, true), padding, 0.0f, 0.0f, 0.0f, 14
                        ),
                        0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120828
                    )
                    val closeModifier = androidx.compose.foundation.layout.a_2.p(
                        baseModifier, padding, 0.0f, padding, 0.0f, 10
                    )
                    var focusAction = composer.P()
                    val focusedState = state
                    val empty = i1.m_2.a
                    // This action is checked only against the marker, so it is built once from the
                    // first focusedState and never rebuilt.
                    if (focusAction === empty) {
                        focusAction = ae.q_2(focusedState, 25)
                        composer.m0(focusAction)
                    }
                    val focusModifier = f9.x_2.E(closeModifier, focusTarget, focusAction as kp.k_2, composer)
                    val isEnabled = enabled
                    // The focus callback is rebuilt whenever enabled changes, so it always sees
                    // the current value of enabled.
                    val enabledChanged = composer.g(isEnabled)
                    var focusChanged = composer.P()
                    if (enabledChanged || focusChanged === empty) {
                        focusChanged = ef.y_2(isEnabled, 3)
                        composer.m0(focusChanged)
                    }
                    // Border is drawn only while the close button is focused.
                    val borderModifier = androidx.compose.foundation.layout.d_2.h(
                        a.a_2.n(
                            androidx.compose.ui.focus.a_2.a(focusModifier, focusChanged as kp.k_2),
                            if (focusedState.value as Boolean) 1f else 0f,
                            if (focusedState.value as Boolean) c2.u_2.f else c2.u_2.k,
                            n0.f_2.a
                        ),
                        20f
                    )
                    // A new onClose instance makes f report a change, which rebuilds the click
                    // action and keeps an outdated callback from being kept.
                    val closeChanged = composer.f(onClose)
                    var clickAction = composer.P()
                    if (closeChanged || clickAction === empty) {
                        clickAction = af.b_2(12, onClose)
                        composer.m0(clickAction)
                    }
                    val clickableModifier = androidx.compose.foundation.a_2.e(
                        borderModifier, null, clickAction as kp.a_2, 15
                    )
                    // The close icon carries the content description "Close" and is clickable
                    // through the chain built above.
                    n0_2.b(ri.f_2.X(), "Close", clickableModifier, 0L, composer, 48, 8)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return uo.e0_2.a
            }

            // Kind 2 (the keyboard help dialog's content) is now app.browser.ui2.KeyboardDialogContent.
            2 -> return app.browser.ui2.KeyboardDialogContent(enabled, secondary, tertiary as Context, primary as fs.a0_2, state, callback as kp.a_2, quaternary).invoke(receiver, composerArg, changedArg)

            else -> {
                // Reached for kind 3 and any unknown kind; changedArg is never read here, so this
                // body has no skip path and always emits.
                val firstCallback = primary as kp.k_2
                val secondCallback = secondary as kp.k_2
                val items = tertiary as Set<*>
                val icon = quaternary as i2.f_2
                val title = callback as String
                val composer = composerArg as i1.r_2
                val baseModifier = v1.m_2.f
                // Padding of 18 is applied only at the bottom of the column, separating the list
                // from the content below it.
                val columnModifier = androidx.compose.foundation.layout.a_2.p(
                    baseModifier, 0.0f, 0.0f, 0.0f, 18f, 7
                )
                val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                val columnHashLong = composer.T
                val columnKeyHash = (columnHashLong xor (columnHashLong ushr 32)).toInt()
                val columnLocalMap = composer.l()
                val columnMaterialized = v1.a_2.c(composer, columnModifier)
                val nodeFactory = u2.j_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                // These property setters are kept in locals because both the column and the nested
                // row use them.
                val setMeasurePolicy = u2.j_2.f
                i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = u2.j_2.e
                i1.b_2.C(composer, columnLocalMap, setLocalMap)
                val setKeyHash = u2.j_2.g
                if (composer.S || composer.P() != columnKeyHash) {
                    wk.j_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = u2.j_2.d
                i1.b_2.C(composer, columnMaterialized, setModifier)
                val padding = 8f
                // The row gets 16 on the left and 8 at the bottom, with 6 as the trailing
                // argument.
                val rowModifier = androidx.compose.foundation.layout.a_2.p(
                    baseModifier, 16f, 0.0f, 0.0f, padding, 6
                )
                val verticalAlignment = v1.c_2.T
                val rowPolicy = e1_2.a(g0.i_2.a, verticalAlignment, composer, 48)
                val rowHashLong = composer.T
                val rowKeyHash = (rowHashLong xor (rowHashLong ushr 32)).toInt()
                val rowLocalMap = composer.l()
                val rowMaterialized = v1.a_2.c(composer, rowModifier)
                // The row is opened inside the column, which is still open, so it becomes a child
                // of the column and sits above the list.
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, rowPolicy, setMeasurePolicy)
                i1.b_2.C(composer, rowLocalMap, setLocalMap)
                if (composer.S || composer.P() != rowKeyHash) {
                    wk.j_2.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                i1.b_2.C(composer, rowMaterialized, setModifier)
                val colorSchemeLocal = e0_2.a
                // The icon and the title both use the h() colour from the local colour scheme, so
                // changing one means changing the other to keep them matched.
                val iconColor = (composer.j(colorSchemeLocal) as c0_2).h()
                // The icon is drawn at 32 with no content description, because the title next to
                // it carries the text.
                n0_2.b(
                    icon, null, androidx.compose.foundation.layout.d_2.h(baseModifier, 32f), iconColor,
                    composer, 432, 0
                )
                e3_2.b(
                    title,
                    androidx.compose.foundation.layout.a_2.p(baseModifier, padding, 0.0f, 0.0f, 0.0f, 14),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    m0_2.a(
                        (composer.j(g3_2.a) as f3_2).g, (composer.j(colorSchemeLocal) as c0_2).h(), 0L, null,
                        null, null, 0L, 0L, null, null, 16777214
                    ),
                    composer, 48, 0, 65532
                )
                // This first p(true) closes the row; the list below is therefore added to the
                // column, not placed beside the title.
                composer.p(true)
                // state must hold a List here; both callbacks, the true flag, enabled and the
                // items set are passed on unchanged.
                gg.a_2.f(state.value as List<*>, firstCallback, secondCallback, true, enabled, items, composer, 0, 0)
                // Closes the column opened at the top of this branch, which balances the two f0
                // calls.
                composer.p(true)
                return uo.e0_2.a
            }
        }
    }
}
