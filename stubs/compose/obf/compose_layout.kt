// Stand-in for androidx.compose.foundation.layout's R8 classes under the names the restorer gave
// them in compose.layout (the same classes as in g0): Arrangement i_2, RowKt e1_2, ColumnKt t_2,
// BoxKt n_2, the row/column policies f1_2/v_2, PaddingValues z0_2/a1, the content scopes g1_2/r_2,
// RowScopeInstance h1_2.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package compose.layout

import androidx.compose.runtime.Composer

class i_2 private constructor() : g0.i_2() {
    companion object {
        @JvmField val a: Any = g0.i_2.a
        @JvmField val b: Any = g0.i_2.b
        @JvmField val c: Any = g0.i_2.c
        @JvmField val d: Any = g0.i_2.d
        @JvmField val e: Any = g0.i_2.e
    }
}

class e1_2 private constructor() : g0.e1_2() {
    companion object {
        @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): f1_2 = f1_2()
    }
}

class t_2 private constructor() : g0.t_2() {
    companion object {
        @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): v_2 = v_2()
    }
}

class n_2 private constructor() : g0.n_2() {
    companion object {
        @JvmStatic fun d(alignment: Any?, propagate: Boolean): app.functions.p0_2 = g0.n_2.d(alignment, propagate)
    }
}

/** RowMeasurePolicy */
class f1_2 : g0.MeasurePolicy("Row")

/** ColumnMeasurePolicy */
class v_2 : g0.MeasurePolicy("Column")

/** PaddingValues */
interface z0_2 : androidx.compose.foundation.layout.PaddingValues

class a1(a: Float, b: Float, c: Float, d: Float) : g0.a1(a, b, c, d)

/** RowScope */
interface g1_2 : g0.r_2

/** RowScope / ColumnScope: a(modifier, weight) is weight. */
interface r_2 : g0.r_2

/** RowScopeInstance */
class h1_2 private constructor() {
    companion object {
        @JvmField val a: g1_2 = g0.ScopeInstance
    }
}

/** CrossAxisAlignment: how a row or column child is placed across the main axis (RowColumnParentData). */
abstract class CrossAxisAlignment
