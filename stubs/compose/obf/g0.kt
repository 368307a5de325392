// Stand-in for androidx.compose.foundation.layout under R8's package g0 (and its relabelled copy
// compose.layout): Arrangement, the row/column/box measure policies (plain markers, nothing is
// measured), the scopes of Row/Column content, PaddingValues, Spacer.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package g0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import v1.p_2

/** Arrangement: a Start, b Center, c Top, d SpaceBetween, e End; g(space) spacedBy. */
open class i_2 protected constructor() {
    companion object {
        @JvmField val a: Any = "Arrangement.Start"
        @JvmField val b: Any = "Arrangement.Center"
        @JvmField val c: Any = "Arrangement.Top"
        @JvmField val d: Any = "Arrangement.SpaceBetween"
        @JvmField val e: Any = "Arrangement.End"
        @JvmStatic fun g(space: Float): Any = "Arrangement.spacedBy($space)"
    }
}

/** RowScope / ColumnScope: a(modifier, weight) is weight. */
interface r_2 : androidx.compose.foundation.layout.RowScope, androidx.compose.foundation.layout.ColumnScope {
    fun a(modifier: Modifier?, weight: Float): p_2 = v1.a_2.wrap(modifier ?: Modifier)
}

/** A measure policy: a marker, nothing is measured. */
open class MeasurePolicy(val kind: String) : androidx.compose.ui.layout.MeasurePolicy

/** BoxKt: d(alignment, propagateMinConstraints) the box policy. */
open class n_2 protected constructor() {
    companion object {
        @JvmStatic fun d(alignment: Any?, propagate: Boolean): app.functions.p0_2 = app.functions.p0_2()
        @JvmStatic fun a(modifier: Modifier?, composer: Composer, changed: Int) {
            androidx.compose.runtime.Ui.node(composer, 1, modifier, null, null, null)
        }
    }
}

/** ColumnKt: a(arrangement, alignment, composer, changed) the column policy. */
open class t_2 protected constructor() {
    companion object {
        @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): compose.layout.v_2 = compose.layout.v_2()
    }
}

/** RowKt: a(arrangement, alignment, composer, changed) the row policy. */
open class e1_2 protected constructor() {
    companion object {
        @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): compose.layout.f1_2 = compose.layout.f1_2()
    }
}

/** SpacerKt: d(composer, modifier) a Spacer. */
open class d_2 protected constructor() {
    companion object {
        @JvmStatic fun d(composer: Composer, modifier: Modifier?) {
            androidx.compose.runtime.Ui.node(composer, 2, modifier, null, null, null)
        }
    }
}

/** PaddingValues(start, top, end, bottom) */
open class a1(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) :
    compose.layout.z0_2

/** RowScopeInstance / ColumnScopeInstance; also the Box scope of the clickable surfaces (up.q1_2.c) that pass it */
object ScopeInstance : r_2, compose.layout.g1_2, compose.layout.r_2, androidx.compose.foundation.layout.BoxScope

/** RowScopeInstance under h1_2.a */
class h1_2 private constructor() {
    companion object {
        @JvmField val a: r_2 = ScopeInstance
    }
}
