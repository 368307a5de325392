/*
 * Renders one row of a lazily built list from the index it is handed, with listKind picking the
 * row type: kind 0 casts state to a VideoListController, kind 1 to an HlsMasterOption and any
 * other kind to a Destination. Each branch computes a dirty mask from the changed flags, looks up
 * items[index], reuses or rebuilds a click callback held by the composer, and then draws the row.
 * The two constructors differ only in that the second fixes listKind to 0 and takes the controller
 * as state.
 */
package app.ui7

import app.ui.c0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import app.db.entity.Video
import app.download4.HlsMasterOption
import app.download4.ResetLambda
import app.download4.VariantInfo
import app.download4.showOptionSelector
import app.feed.VideoListController
import app.ui.ClickCallback
import app.ui.menu.Destination
import app.ui.menu.ParameterizedDestination
import app.ui.menu.TabItem
import c2.u_2
import com.google.android.gms.internal.measurement.u3_2

// Lazy list item content: kind 0 shows videos, kind 1 stream variants, any other kind menu tabs.
class ListItemContent : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Fixed at construction; values other than 0 and 1 all select the tab branch.
     */
    val listKind: Int
    val items: List<*>
    val state: Any?
    val onAction: (Any?) -> Unit

    constructor(items: List<*>, state: Any?, onAction: (Any?) -> Unit, listKind: Int) {
        this.listKind = listKind
        this.items = items
        this.state = state
        this.onAction = onAction
    }

    constructor(items: List<*>, onAction: (Any?) -> Unit, controller: VideoListController) {
        listKind = 0
        this.items = items
        this.onAction = onAction
        state = controller
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (listKind) {
            0 -> {
                val scope = p1 as i0.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as i1.r_2
                val changed = (p4 as Number).toInt()
                val controller = state as VideoListController
                // Bits 6 of changed decide whether scope is checked here; if they are 0, dirty
                // gets 4 when composer.f(scope) returns true and 2 otherwise.
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.f(scope)) 4 else 2)
                } else {
                    changed
                }
                // Same for the index in bits 0x30: 32 when composer.d(index) is true, else 16.
                // Example: changed 0 and both checks false give dirty 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // Skipped when the arguments are unchanged and the composer allows skipping.
                if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as Video
                    composer.b0(1065207991)
                    val invalid = composer.f(controller) or composer.h(item)
                    var cb = composer.P()
                    // A new ClickCallback is built and stored with m0 only when the checks on
                    // controller or item are true or P returned i1.m_2.a; otherwise the earlier
                    // instance from P is reused.
                    if (invalid || cb === i1.m_2.a) {
                        cb = ClickCallback(9, controller, item)
                        composer.m0(cb)
                    }
                    VideoCard(item, onAction, cb as () -> Unit, false, composer, 8)
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as i0.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as i1.r_2
                val changed = (p4 as Number).toInt()
                val option = state as HlsMasterOption
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.f(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as VariantInfo
                    composer.b0(-943114972)
                    // Example: selectedVariantIndex 2 marks only the row at index 2 as selected.
                    val selected = index == option.selectedVariantIndex
                    val invalid = composer.g(selected) or composer.f(onAction) or composer.h(option) or
                        ((((dirty and 0x70) xor 0x30) > 32 && composer.d(index)) || (dirty and 0x30) == 32)
                    var cb = composer.P()
                    if (invalid || cb === i1.m_2.a) {
                        // The callback captures selected, onAction, option and index, and the
                        // invalid test above checks each of them, so a change in any one rebuilds
                        // it.
                        cb = ResetLambda(selected, onAction, option, index)
                        composer.m0(cb)
                    }
                    showOptionSelector(item, selected, cb as () -> Unit, composer, 0)
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val scope = p1 as i0.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as i1.r_2
                val changed = (p4 as Number).toInt()
                val current = state as Destination
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.f(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as TabItem
                    composer.b0(890702016)
                    val destination = item.destination
                    // Parameterized destinations match by type, others by equality.
                    val selected = if (destination is ParameterizedDestination) {
                        current is ParameterizedDestination
                    } else {
                        current == destination
                    }
                    val alignment = v1.c_2.W
                    val invalid = composer.f(onAction) or composer.f(item)
                    var cb = composer.P()
                    if (invalid || cb === i1.m_2.a) {
                        cb = ClickCallback(25, onAction, item)
                        composer.m0(cb)
                    }
                    val clicked = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.e(v1.m_2.f, null, cb as () -> Unit, 15),
                        0.0f,
                        12,
                        1
                    )
                    val measurePolicy = g0.t_2.a(g0.i_2.c, alignment, composer, 48)
                    val keyHash = composer.T
                    // Folds the 64-bit T into an Int: T = 0x1_0000_0002 gives 0x2 xor 0x1 = 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val modifier = v1.a_2.c(composer, clicked)
                    val factory = u2.j_2.b
                    composer.f0()
                    // S chooses between k(factory) and p0(); the C calls that follow then set
                    // measure policy, local map and modifier in turn.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, localMap, u2.j_2.e)
                    val setKeyHash = u2.j_2.g
                    // The key hash is written only when S is true or P differs from it.
                    if (composer.S || composer.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, modifier, u2.j_2.d)
                    val icon = item.icon
                    val iconTint: Long
                    // Selected tabs use u_2.f; others use u_2.b with 0.7f on the l() color of the
                    // c0_2 read from aa.e0_2.a. Each branch pairs its own b0 with p(false), so
                    // both leave the same balance.
                    if (selected) {
                        composer.b0(1213260123)
                        composer.p(false)
                        iconTint = u_2.f
                    } else {
                        composer.b0(1213263326)
                        iconTint = u_2.b(0.7f, (composer.j(aa.e0_2.a) as c0_2).l())
                        composer.p(false)
                    }
                    n0_2.b(icon, null, null, iconTint, composer, 48, 4)
                    val title = u3_2.S(item.titleRes, composer)
                    val textColor: Long
                    // Text color follows the same rule as the icon tint, with its own pair of b0
                    // keys.
                    if (selected) {
                        composer.b0(1213271003)
                        composer.p(false)
                        textColor = u_2.f
                    } else {
                        composer.b0(1213274206)
                        textColor = u_2.b(0.7f, (composer.j(aa.e0_2.a) as c0_2).l())
                        composer.p(false)
                    }
                    e3_2.b(
                        title, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.j(g3_2.a) as f3_2).n, composer, 0, 0, 65530
                    )
                    // Two closing calls in this order: p(true), then p(false), which pairs with
                    // b0(890702016) as in the other branches.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
