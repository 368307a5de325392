/*
 * Packs many unrelated callbacks into one class: a constructor records a kind number and four
 * captured values, and invoke casts those values back to the types its branch expects, using the
 * three call arguments as extra inputs. Kind 0 launches a job from its arguments, kind 10 passes
 * everything to ResetPinDialogBody, and kind 11 and above calls zf.a_2.f. Kinds 1 to 9 emit UI: a
 * subtitle list, a page with a top bar and embedded view, option lists, a tabs panel, and a
 * confirm dialog. The captured values never change after construction, so an instance must only be
 * invoked with arguments that fit its kind; any mismatch fails at the first cast.
 */
package app.browser

import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import app.ui5.g1_2
import app.ui5.z0_2
import compose.layout.e1_2
import i1.a1
import i1.i1_2
import i1.p2_2
import up.d2_2
import up.q1_2

/**
 * Three-argument callback whose body is picked by [kind]; the four held values are what that body captures.
 */
class ResultHolder : kp.o_2 {
    /**
     * Selects the branch in invoke. Values 0 to 10 each have their own branch, and any other value
     * falls to the else branch, which expects the layout set up by the four-argument model
     * constructor.
     */
    val kind: Int
    /**
     * The four value fields have no fixed meaning. Each branch of invoke casts them to its own
     * types, and the constructors fill them in different orders.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(context: Context, callback: kp.a_2, prefs: gd.c_2, loader: be.h_2) {
        // Kind 6 expects first to be a Context, second the click callback, third the prefs and
        // fourth the loader, which is the order this constructor stores them in.
        kind = 6
        this.first = context
        this.second = callback
        this.third = prefs
        this.fourth = loader
    }

    /**
     * Generic constructor for any kind: a goes to second and b to first, so callers must pass the
     * swapped order that the chosen branch reads. For example, in kind 7 the message is the first
     * argument and the details are the second.
     */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, mode: Int) {
        kind = mode
        this.second = a
        this.first = b
        this.third = c
        this.fourth = d
    }

    /**
     * Always yields kind 11, which lands in the else branch. That branch reads webTab from first,
     * g from second, viewModel from third and tab from fourth, matching these assignments.
     */
    constructor(viewModel: me.l0_2, tab: m0_2, g: zd.g_2, webTab: pc.d_2) {
        kind = 11
        this.third = viewModel
        this.fourth = tab
        this.second = g
        this.first = webTab
    }


    /**
     * Every branch casts p1, p2 and p3 to the types its body needs, so a wrong argument type
     * throws a ClassCastException before any work is done. Kinds 0 to 9 and the else branch return
     * unit, while kind 10 returns whatever ResetPinDialogBody.invoke returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val baseModifier = v1.m_2.f
        // Compared against values read back with composer.P(): when a slot still holds this
        // object, nothing was stored there yet and the object must be created.
        val empty = i1.m_2.a
        val unit = uo.e0_2.a
        // The fields are copied into locals once, and each branch casts the copies it uses.
        val firstRef = first
        val secondRef = second
        val fourthRef = fourth
        val thirdRef = third
        when (kind) {
            // Non-UI branch: it passes the three arguments and the three captured objects to
            // ag.y_2 and hands the result to fs.c0_2.C on the captured scope. invoke returns at
            // once, without waiting for that work.
            0 -> {
                val scope = secondRef as fs.a0_2
                val context = firstRef as Context
                val viewModel = thirdRef as me.l0_2
                val tab = fourthRef as m0_2
                // p1 must be a non-null String and p3 a Boolean, while p2 may be null.
                val rawQuery = p1 as String
                val extraText = p2 as String?
                val flag = p3 as Boolean
                fs.c0_2.C(scope, null, null, ag.y_2(context, viewModel, tab, rawQuery, extraText, flag, null), 3)
                return unit
            }
            // Lists a fixed "no subtitles" entry followed by one entry per subtitle, marking the
            // one equal to the captured current subtitle.
            1 -> {
                val subtitle = secondRef as ie.n0_2?
                val player = firstRef as ie.v0_2
                val subtitles = thirdRef as List<*>
                val state = fourthRef as a1<Any?>
                val scope = p1 as g0.r_2
                val composer = p2 as i1.r_2
                val flags = p3 as Int
                // The body runs only when composer.S accepts the low flag bits. For example, flags
                // = 0x10 gives (0x10 and 0x11) == 16, so the second argument is false; flags =
                // 0x11 gives 17, so it is true. When the check fails, only composer.V() runs.
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val columnMeasure = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                    val columnKeyHash = composer.T
                    // Folds the 64-bit value into an Int by XOR-ing its high half into its low
                    // half before truncating. For example, 0x1_0000_0002 becomes 0x1_0000_0003 and
                    // then 3.
                    val columnKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnNodeModifier = v1.a_2.c(composer, baseModifier)
                    composer.f0()
                    // The same node is either created through composer.k or reused through
                    // composer.p0, depending on composer.S. After that, measure policy, locals and
                    // modifier are written in the same order in both cases.
                    if (composer.S) {
                        composer.k(u2.j_2.b)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, columnMeasure, u2.j_2.f)
                    i1.b_2.C(composer, columnLocals, u2.j_2.e)
                    // The key is written again only on the creating pass or when the stored value
                    // differs from the newly computed key.
                    if (composer.S || composer.P() != columnKey) {
                        wk.j_2.m(columnKey, composer, columnKey, u2.j_2.g)
                    }
                    i1.b_2.C(composer, columnNodeModifier, u2.j_2.d)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val spacing = 8F
                    val noneModifier = androidx.compose.foundation.layout.a_2.p(fillWidth, 0.0F, 0.0F, 0.0F, spacing, 7)
                    // A null current subtitle selects the "no subtitles" entry; otherwise that
                    // entry stays unselected.
                    val noneSelected = subtitle == null
                    val noneColor = c2.u_2.b
                    val noneLabel = u3_2.S(R.string.no_subtitles, composer)
                    val changed = composer.h(player)
                    var noneClick = composer.P()
                    // Reuses the stored click handler unless player changed or nothing was stored
                    // yet. This keeps one handler per player instead of building a new one on each
                    // pass.
                    if (changed || noneClick == empty) {
                        noneClick = fg.h_2(1, state, player)
                        composer.m0(noneClick)
                    }
                    m2.c_2.d(noneModifier, noneSelected, noneClick as kp.a_2, null, noneColor, noneLabel, false, null, composer, 24582, 200)
                    // The loop is wrapped between b0(-990398600) and p(false), and the two p calls
                    // after the loop close that wrapper and then the column opened above.
                    composer.b0(-990398600)
                    // An empty list shows only the "no subtitles" entry. Entries are compared with
                    // ==, so when two items are equal, both appear selected when either one is
                    // current.
                    for (item in subtitles as List<ie.n0_2>) {
                        val selected = item == subtitle
                        val itemModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.a,
                            0.0F, 0.0F, 0.0F, spacing, 7)
                        val itemColor = c2.u_2.b
                        val label = item.a
                        // Uses a non-short-circuit or so that both h checks always run, even when
                        // the first one already reports a change.
                        val itemChanged = composer.h(player) or composer.h(item)
                        var itemClick = composer.P()
                        if (itemChanged || itemClick == empty) {
                            itemClick = ae.j_2(player, item, state, 15)
                            composer.m0(itemClick)
                        }
                        m2.c_2.d(itemModifier, selected, itemClick as kp.a_2, null, itemColor, label, false, null, composer, 24582, 200)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            // Builds a box that stacks a column (top bar plus the view created from playerState)
            // with the output of uo.e_2.c over the full size. Three p(true) calls close the row,
            // column and box.
            2 -> {
                val playerState = secondRef as pc.p_2
                val config = firstRef as gd.c_2
                val controller = thirdRef as gl.a_2
                val onBack = fourthRef as kp.a_2
                val scope = p1 as g0.r_2
                val composer = p2 as i1.r_2
                val flags = p3 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // The padding state is read again when the box modifier is built, so the box
                    // is padded by its current value.
                    val paddingState = ia.z_2.B(true, null, composer, 6, 2)
                    val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
                    val urlState = i1.b_2.n(playerState.getTab().i.q, composer)
                    var created = composer.P()
                    // pageState is created only on the first pass, from config, the current View
                    // and three fixed f3.y_2 objects. Later passes reuse the stored instance, even
                    // if config or the view change.
                    if (created == empty) {
                        created = zd.g_2(eg.l(config, 7), hf.g_2(view, 0), f3.y_2(28), f3.y_2(24))
                        composer.m0(created)
                    }
                    val pageState = created as zd.g_2
                    // pageState and playerState are passed to vc.b_2.b before any layout is
                    // emitted.
                    vc.b_2.b(pageState, playerState, composer, 72)
                    val fillSize = androidx.compose.foundation.layout.d_2.c
                    val paddedModifier = ia.z_2.e(fillSize, paddingState.getValue() as ke.u_2)
                    val keyChanged = composer.h(pageState)
                    var keyHandler = composer.P()
                    // The key handler is rebuilt only when pageState changes, and is then attached
                    // to the padded modifier for the whole box.
                    if (keyChanged || keyHandler == empty) {
                        keyHandler = hf.h_2(pageState, 0)
                        composer.m0(keyHandler)
                    }
                    val boxModifier = androidx.compose.ui.input.key.a_2.b(paddedModifier, keyHandler as kp.k_2)
                    val boxMeasure = g0.n_2.d(v1.c_2.f, false)
                    val boxKeyHash = composer.T
                    val boxKey = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val boxLocals = composer.l()
                    val boxNodeModifier = v1.a_2.c(composer, boxModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(u2.j_2.b)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, boxMeasure, u2.j_2.f)
                    i1.b_2.C(composer, boxLocals, u2.j_2.e)
                    if (composer.S || composer.P() != boxKey) {
                        wk.j_2.m(boxKey, composer, boxKey, u2.j_2.g)
                    }
                    i1.b_2.C(composer, boxNodeModifier, u2.j_2.d)
                    // A column nested inside the box: the first child is the top bar row, the
                    // second is the view created from playerState.
                    val columnMeasure = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                    val columnKeyHash = composer.T
                    val columnKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnNodeModifier = v1.a_2.c(composer, baseModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(u2.j_2.b)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, columnMeasure, u2.j_2.f)
                    i1.b_2.C(composer, columnLocals, u2.j_2.e)
                    if (composer.S || composer.P() != columnKey) {
                        wk.j_2.m(columnKey, composer, columnKey, u2.j_2.g)
                    }
                    i1.b_2.C(composer, columnNodeModifier, u2.j_2.d)
                    // The row background uses a literal ARGB long, and the row centres its
                    // children with verticalAlignment.
                    val barModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.a,
                        c2.k0_2.d(4282664004L), c2.k0_2.a)
                    val verticalAlignment = v1.c_2.T
                    val rowPolicy = e1_2.a(g0.i_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.T
                    val rowKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowNodeModifier = v1.a_2.c(composer, barModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(u2.j_2.b)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, rowPolicy, u2.j_2.f)
                    i1.b_2.C(composer, rowLocals, u2.j_2.e)
                    if (composer.S || composer.P() != rowKey) {
                        wk.j_2.m(rowKey, composer, rowKey, u2.j_2.g)
                    }
                    i1.b_2.C(composer, rowNodeModifier, u2.j_2.d)
                    // Each focus modifier object is created once and then reused; it depends on no
                    // captured value.
                    var firstButtonFocus = composer.P()
                    if (firstButtonFocus == empty) {
                        firstButtonFocus = f3.y_2(25)
                        composer.m0(firstButtonFocus)
                    }
                    val firstButtonModifier = androidx.compose.ui.focus.a_2.a(baseModifier, firstButtonFocus as kp.k_2)
                    val backgroundColor = c2.u_2.k
                    val foregroundColor = c2.u_2.f
                    // The first button calls onBack directly, so no handler needs to be cached for
                    // it.
                    q1_2.c(firstButtonModifier, onBack, false, false, false, null, 0L, 0L,
                        aa.j0_2.b(backgroundColor, foregroundColor, 0L, 0L, 0L, composer, 252),
                        false, 0L, null, hf.b_2.a, composer, 0, 24576, 15868)
                    val gap = 8F
                    g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.l(baseModifier, gap))
                    // Shows the current value of urlState as text, limited by the two numeric
                    // arguments, between two 8-unit spacers. The weight lets it fill whatever
                    // width the two buttons leave.
                    val url = (urlState.getValue() as Uri).toString()
                    if (!(1.0F > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    e3_2.b(url, LayoutWeightElement(1.0F, true), foregroundColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                        null, composer, 384, 3504, 116728)
                    g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.l(baseModifier, gap))
                    var secondButtonFocus = composer.P()
                    if (secondButtonFocus == empty) {
                        secondButtonFocus = f3.y_2(26)
                        composer.m0(secondButtonFocus)
                    }
                    val secondButtonModifier = androidx.compose.ui.focus.a_2.a(baseModifier, secondButtonFocus as kp.k_2)
                    // The second button's click handler is rebuilt only when controller changes.
                    val secondChanged = composer.h(controller)
                    var secondButtonClick = composer.P()
                    if (secondChanged || secondButtonClick == empty) {
                        secondButtonClick = hf.e_2(0, controller)
                        composer.m0(secondButtonClick)
                    }
                    q1_2.c(secondButtonModifier, secondButtonClick as kp.a_2, false, false, false, null, 0L, 0L,
                        aa.j0_2.b(backgroundColor, foregroundColor, 0L, 0L, 0L, composer, 252), false, 0L, null, hf.b_2.b,
                        composer, 0, 24576, 15868)
                    composer.p(true)
                    // The view's create callback is cached per playerState and its update callback
                    // per controller. Each is rebuilt only when that one object changes.
                    val factoryChanged = composer.h(playerState)
                    var createdFactory = composer.P()
                    if (factoryChanged || createdFactory == empty) {
                        createdFactory = hf.f_2(playerState, 0)
                        composer.m0(createdFactory)
                    }
                    val factory = createdFactory as kp.k_2
                    val updateChanged = composer.h(controller)
                    var update = composer.P()
                    if (updateChanged || update == empty) {
                        update = gt.a1(5, controller)
                        composer.m0(update)
                    }
                    androidx.compose.ui.viewinterop.a_2.b(factory, fillSize, null, update as kp.k_2, null, composer, 48, 20)
                    composer.p(true)
                    // Reads the config's current enum value and maps its ordinal to a display mode
                    // passed to uo.e_2.c.
                    val ordinal = ((config.m.M as i1_2).getValue() as rc.e_2).ordinal
                    // Only ordinals 0 and 1 are mapped: 0 gives zd.k_2.a, 1 gives zd.k_2.b, and
                    // any other ordinal throws a3.e_2, so adding an enum constant without a case
                    // here breaks this branch.
                    val mode: v9.z_2 = when (ordinal) {
                        0 -> zd.k_2.a
                        1 -> zd.k_2.b
                        else -> throw a3.e_2(0)
                    }
                    // level is read from the config on each pass and forwarded unchanged.
                    val level = (config.l_2.P as i1.f1_2).g()
                    val dismissChanged = composer.h(pageState)
                    var createdDismiss = composer.P()
                    // The dismiss callback is tied to pageState and rebuilt only when pageState
                    // changes, while onEvent below is created once.
                    if (dismissChanged || createdDismiss == empty) {
                        createdDismiss = i_2(pageState, 1)
                        composer.m0(createdDismiss)
                    }
                    val onDismiss = createdDismiss as kp.a_2
                    var onEvent = composer.P()
                    if (onEvent == empty) {
                        onEvent = f3.y_2(27)
                        composer.m0(onEvent)
                    }
                    uo.e_2.c(pageState, fillSize, mode, level, false, onDismiss, onEvent as kp.k_2, null, composer, 1572920, 144)
                    // Closes the outer box; together with the two earlier p(true) calls this
                    // matches the three nodes opened in this branch.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            // Emits one item only while visibleState holds true. The checked value and both
            // content lambdas read the captured states, and onClick is passed through unchanged.
            3 -> {
                val visibleState = secondRef as p2_2<Any?>
                val checkedState = firstRef as a1<Any?>
                val onClick = thirdRef as kp.a_2
                val labelState = fourthRef as p2_2<Any?>
                val itemScope = p1 as i0.b_2
                val composer = p2 as i1.r_2
                val flags = p3 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // Either case opens a group with its own key and closes it with p(false), so
                    // both paths leave the composer balanced.
                    if (visibleState.getValue() as Boolean) {
                        composer.b0(1795058992)
                        // Adds 16 units of top padding only; the mask 13 leaves the other sides at
                        // their defaults.
                        val itemModifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 0.0F, 16f, 0.0F, 0.0F, 13)
                        d2_2.b(onClick, true, checkedState.getValue() as Boolean, itemModifier,
                            q1.c_2.e(179254972, eg.b0_2(labelState, 1), composer),
                            q1.c_2.e(-98315842, cf.d_2(checkedState, 5), composer), mf.a_2.a, 0.0F, 0.0F, 0L, 0L, 0L, null,
                            composer, 14183472, 0, 16160)
                        composer.p(false)
                    } else {
                        composer.b0(1796284825)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
                return unit
            }
            // Lists options from the iterable in second, marking the one equal to current?.b. It
            // shows only those the filter below allows, and each click is handled through selector
            // and state.
            4 -> {
                val current = firstRef as qc.g_2?
                val selector = thirdRef as qc.i_2
                val state = fourthRef as a1<Any?>
                val scope = p1 as g0.r_2
                val composer = p2 as i1.r_2
                val flags = p3 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val heightPixels = (composer.j(AndroidCompositionLocals_androidKt.b) as Context).resources
                        .displayMetrics.heightPixels
                    val columnMeasure = g0.t_2.a(g0.i_2.c, v1.c_2.W, composer, 48)
                    val columnKeyHash = composer.T
                    val columnKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnNodeModifier = v1.a_2.c(composer, baseModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(u2.j_2.b)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, columnMeasure, u2.j_2.f)
                    i1.b_2.C(composer, columnLocals, u2.j_2.e)
                    if (composer.S || composer.P() != columnKey) {
                        wk.j_2.m(columnKey, composer, columnKey, u2.j_2.g)
                    }
                    i1.b_2.C(composer, columnNodeModifier, u2.j_2.d)
                    // An empty group, opened and closed at once, comes before the options group.
                    composer.b0(1215760580)
                    composer.p(false)
                    composer.b0(-1207704807)
                    // Goes through second as an Iterable, but the filter below also casts it to
                    // List, so second must be a List.
                    val iterator: Iterator<*> = (secondRef as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        val option = iterator.next() as qc.j_2
                        // With a null current no option matches, so nothing is marked current.
                        // P144 and P240 then appear only when the list has at most four entries.
                        val isCurrent = option == current?.b
                        // P144 and P240 are only listed when current or when there are at most four options; AUTO never
                        if ((option != qc.j_2.P144 && option != qc.j_2.P240 || isCurrent || (secondRef as List<*>).size <= 4)
                            && option != qc.j_2.AUTO) {
                            // Each row takes a fixed width of 140 units with 2 units of vertical
                            // padding.
                            val optionModifier = androidx.compose.foundation.layout.d_2.l(
                                androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0F, 2f, 1), 140f)
                            val optionColor = c2.u_2.b
                            // The handler key uses the option's ordinal together with selector, so
                            // changing selector or reordering options rebuilds the handler.
                            val changed = composer.h(selector) or composer.d(option.ordinal)
                            var optionClick = composer.P()
                            if (changed || optionClick == empty) {
                                // The captured state is passed into each option's handler together
                                // with selector and the option.
                                optionClick = j1.l0_2(selector, option, state, 10)
                                composer.m0(optionClick)
                            }
                            m2.c_2.f(optionModifier, optionClick as kp.a_2, null, isCurrent, isCurrent, optionColor,
                                q1.c_2.e(266509820, pf.f_2(option, 1), composer), composer, 1769478, 4)
                        }
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            // No flag check: this branch always emits a column holding the tab icon header and a
            // list of items, then closes the column with p(true).
            5 -> {
                val contentModifier = secondRef as v1.p_2
                val items = firstRef as List<*>
                val onSelect = thirdRef as kp.k_2
                val target = fourthRef as oc.l
                val visibilityScope = p1 as x.t_2
                val composer = p2 as i1.r_2
                // p2 is the only argument cast here besides the visibility scope; p3 is never
                // read.
                val columnMeasure = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                val columnKeyHash = composer.T
                val columnKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocals = composer.l()
                val columnNodeModifier = v1.a_2.c(composer, baseModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(u2.j_2.b)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, columnMeasure, u2.j_2.f)
                i1.b_2.C(composer, columnLocals, u2.j_2.e)
                if (composer.S || composer.P() != columnKey) {
                    wk.j_2.m(columnKey, composer, columnKey, u2.j_2.g)
                }
                i1.b_2.C(composer, columnNodeModifier, u2.j_2.d)
                // The tab icon is built once and cached
                var icon = ri.f_2.R
                // After the first build the icon is kept in ri.f_2.R, so later passes and other
                // callers reuse the same vector image instead of rebuilding its path.
                if (icon == null) {
                    val builder = i2.e_2("Filled.Tab", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType = i2.i0_2.a
                    val fill = c2.q0_2(c2.u_2.b)
                    val path = i2.g_2()
                    path.k(21.0F, 3.0F)
                    path.i(3.0F, 3.0F)
                    path.f(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                    path.o(14.0F)
                    path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                    path.h(18.0F)
                    path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                    path.i(23.0F, 5.0F)
                    path.f(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                    path.d()
                    path.k(21.0F, 19.0F)
                    path.i(3.0F, 19.0F)
                    path.i(3.0F, 5.0F)
                    path.h(10.0F)
                    path.o(4.0F)
                    path.h(8.0F)
                    path.o(10.0F)
                    path.d()
                    i2.e_2.a(builder, path.a, fill)
                    icon = builder.b()
                    ri.f_2.R = icon
                }
                // The header shows the cached icon with the tabs string from resources.
                wf.j_2.h(null, icon, u3_2.S(R.string.tabs, composer), composer, 0, 1)
                val listModifier = androidx.compose.foundation.layout.d_2.c(
                    contentModifier.a(androidx.compose.foundation.layout.d_2.a), 140f)
                val alignment = v1.c_2.T
                // The list content is rebuilt when items, onSelect or target changes. onSelect is
                // compared with f, while the other two use h.
                val changed = composer.h(items) or composer.f(onSelect) or composer.h(target)
                var content = composer.P()
                if (changed || content == empty) {
                    content = kf.h_2(items, onSelect, target, 16, false)
                    composer.m0(content)
                }
                tt.l.d(listModifier, null, null, null, alignment, null, false, null, content as kp.k_2, composer, 196608, 478)
                composer.p(true)
                return unit
            }
            // Emits a padded row only when ke.j0_2.l(context) returns true; otherwise it emits an
            // empty group with a different key.
            6 -> {
                val context = firstRef as Context
                val onClick = secondRef as kp.a_2
                val config = thirdRef as gd.c_2
                val loader = fourthRef as be.h_2
                val itemScope = p1 as i0.b_2
                val composer = p2 as i1.r_2
                val flags = p3 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    if (ke.j0_2.l(context)) {
                        composer.b0(1372477037)
                        val padding = 16F
                        // 16 units of horizontal padding and 12 units at the bottom, with the top
                        // left at its default.
                        val rowModifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, padding, 0.0F, padding, 12f, 2)
                        // The row content captures config, onClick and loader, and is rebuilt when
                        // any of the three changes.
                        val changed = composer.f(onClick) or composer.h(config) or composer.h(loader)
                        var content = composer.P()
                        if (changed || content == empty) {
                            content = kf.h_2(config, onClick, loader, 17)
                            composer.m0(content)
                        }
                        tt.l.d(rowModifier, null, null, null, null, null, false, null, content as kp.k_2, composer, 0, 510)
                        composer.p(false)
                    } else {
                        composer.b0(1373516839)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
                return unit
            }
            // Confirmation body: a message, optional details and a row with cancel and OK buttons.
            // Clicks on OK go through a handler built from both onConfirm and onCancel.
            7 -> {
                var message = secondRef as String?
                val details = firstRef as String?
                val onCancel = thirdRef as kp.a_2
                val onConfirm = fourthRef as kp.a_2
                val scope = p1 as g0.r_2
                val composer = p2 as i1.r_2
                val flags = p3 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val columnMeasure = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                    val columnKeyHash = composer.T
                    val columnKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val modifier = v1.m_2.f
                    val columnNodeModifier = v1.a_2.c(composer, modifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(u2.j_2.b)
                    } else {
                        composer.p0()
                    }
                    val setMeasure = u2.j_2.f
                    i1.b_2.C(composer, columnMeasure, setMeasure)
                    i1.b_2.C(composer, columnLocals, u2.j_2.e)
                    if (composer.S || composer.P() != columnKey) {
                        wk.j_2.m(columnKey, composer, columnKey, u2.j_2.g)
                    }
                    i1.b_2.C(composer, columnNodeModifier, u2.j_2.d)
                    // With a null message, the default text comes from R.string.ask_delete inside
                    // its own group. When a message is given, an empty group with another key
                    // keeps the group structure the same.
                    if (message == null) {
                        message = p4.d_2.z(composer, 801153368, R.string.ask_delete, composer, false)
                    } else {
                        composer.b0(801153059)
                        composer.p(false)
                    }
                    val typography = g3_2.a
                    val messageStyle = (composer.j(typography) as f3_2).f
                    val bottomPadding = 16F
                    e3_2.b(message, androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7), 0L, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65532)
                    // Details appear only when non-null, styled differently from the message. Both
                    // texts have 16 units of bottom padding.
                    if (details != null) {
                        composer.b0(-933790237)
                        val detailsStyle = (composer.j(typography) as f3_2).j
                        e3_2.b(details, androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7), 0L, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, detailsStyle, composer, 48, 0, 65532)
                        composer.p(false)
                    } else {
                        composer.b0(-933573454)
                        composer.p(false)
                    }
                    val rowPolicy = e1_2.a(g0.i_2.a, v1.c_2.S, composer, 0)
                    val rowKeyHash = composer.T
                    val rowKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowNodeModifier = v1.a_2.c(composer, modifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(u2.j_2.b)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, rowPolicy, setMeasure)
                    i1.b_2.C(composer, rowLocals, u2.j_2.e)
                    if (composer.S || composer.P() != rowKey) {
                        wk.j_2.m(rowKey, composer, rowKey, u2.j_2.g)
                    }
                    i1.b_2.C(composer, rowNodeModifier, u2.j_2.d)
                    // The cancel button calls onCancel directly and has 8 units of end padding
                    // separating it from OK.
                    val cancelText = u3_2.S(android.R.string.cancel, composer)
                    val cancelIcon = ri.f_2.X()
                    val colors = aa.e0_2.a
                    val cancelColor = (composer.j(colors) as aa.c0_2).o()
                    buttons.DialogButtons.button(cancelText, onCancel, androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 0.0F, 8f, 0.0F, 11), false,
                        false, cancelIcon, null, cancelColor, null, composer, 384, 856)
                    val okColor = (composer.j(colors) as aa.c0_2).e()
                    val okText = u3_2.S(android.R.string.ok, composer)
                    val okIcon = x4_2.q()
                    // The OK handler is rebuilt when either callback changes, since it captures
                    // both.
                    val changed = composer.f(onConfirm) or composer.f(onCancel)
                    var okClick = composer.P()
                    if (changed || okClick == empty) {
                        okClick = fg.e_2(onConfirm, onCancel, 4)
                        composer.m0(okClick)
                    }
                    buttons.DialogButtons.button(okText, okClick as kp.a_2, null, true, false, okIcon, null, okColor, null, composer, 3072, 852)
                    // The first p(true) closes the button row and the second closes the column.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            // Places the four captured content lambdas into g1_2.a inside a column. p1 is not
            // read.
            8 -> {
                val firstContent = secondRef as kp.n_2
                val secondContent = firstRef as kp.n_2
                val thirdContent = thirdRef as kp.n_2
                val fourthContent = fourthRef as kp.n_2
                val composer = p2 as i1.r_2
                val flags = p3 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val columnMeasure = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                    val columnKeyHash = composer.T
                    val columnKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnNodeModifier = v1.a_2.c(composer, baseModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(u2.j_2.b)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, columnMeasure, u2.j_2.f)
                    i1.b_2.C(composer, columnLocals, u2.j_2.e)
                    if (composer.S || composer.P() != columnKey) {
                        wk.j_2.m(columnKey, composer, columnKey, u2.j_2.g)
                    }
                    i1.b_2.C(composer, columnNodeModifier, u2.j_2.d)
                    g1_2.a(firstContent, null, secondContent, thirdContent, fourthContent, z0_2.a(c2.u_2.k, composer),
                        0.0F, 0.0F, composer, 0, 386)
                    // An empty group follows the content inside the column.
                    composer.b0(-1031833906)
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            // Emits a single home entry whose click runs onNavigate through a cached handler, with
            // focusTarget passed along.
            9 -> {
                val destination = secondRef as xf.p_2?
                val selectedState = firstRef as a1<Any?>
                val onNavigate = thirdRef as kp.k_2
                val focusTarget = fourthRef as a2.v_2
                val itemScope = p1 as i0.b_2
                val composer = p2 as i1.r_2
                val flags = p3 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // isHome is true only when destination equals xf.l.a; a null destination gives
                    // false.
                    val isHome = destination == xf.l.a
                    val label = u3_2.S(R.string.label_home, composer)
                    val icon = du.b_2.w()
                    // The entry is highlighted when selectedState is true or when it is home. For
                    // example, selectedState false with isHome true still gives true.
                    val highlighted = (selectedState.getValue() as Boolean) || isHome
                    val changed = composer.f(onNavigate)
                    var onClick = composer.P()
                    if (changed || onClick == empty) {
                        onClick = dg.l(12, onNavigate)
                        composer.m0(onClick)
                    }
                    xf.a_2.f(label, icon, isHome, highlighted, null, onClick as kp.a_2, focusTarget, composer, 12582960, 32)
                } else {
                    composer.V()
                }
                return unit
            }
            // Reads the fields directly rather than the local copies, with second and first in
            // that order as the first two arguments, and returns whatever the dialog body's invoke
            // returns.
            10 -> return app.lockscreen.ResetPinDialogBody(second as kp.a_2, first as String?, third as a1<Any?>, fourth as kp.a_2).invoke(p1, p2, p3)
            else -> {
                // Reached for kind 11 (the model constructor) and for any kind value without its
                // own branch. It passes the four captured objects to zf.a_2.f with no flag check,
                // and p3 is not read.
                val viewModel = thirdRef as me.l0_2
                val tab = fourthRef as m0_2
                val pageState = secondRef as zd.g_2
                val webTab = firstRef as pc.d_2
                val visibilityScope = p1 as x.t_2
                val composer = p2 as i1.r_2
                zf.a_2.f(viewModel, tab, pageState, webTab, false, false, composer, 36352)
                return unit
            }
        }
    }
}
