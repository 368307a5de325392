// Stand-in for foundation.layout's measure policies, arrangements, ColumnScope.weight and Spacer
// under the names the restorer gave them in package layout (Arrangements, BoxLayout, ColumnLayout,
// RowLayout, ColumnWeight, Spacers): they forward to g0's.
@file:Suppress("unused", "UNUSED_PARAMETER")
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Arrangements {
    @JvmField val row: Any = g0.i_2.a
    @JvmField val column: Any = g0.i_2.c
    @JvmField val header: Any = g0.i_2.d
}

object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: Any?, propagateMinConstraints: Boolean): Any = g0.n_2.d(alignment, propagateMinConstraints)
}

object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): Any =
        g0.t_2.a(arrangement, alignment, composer, changed)
}

object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): Any =
        g0.e1_2.a(arrangement, alignment, composer, changed)
}

/** ColumnScope: weight(modifier, weight). */
class ColumnWeight private constructor() {
    fun weight(modifier: Modifier?, weight: Float): v1.p_2 = g0.ScopeInstance.a(modifier, weight)

    companion object {
        @JvmField val instance = ColumnWeight()
    }
}

object Spacers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier?) = g0.d_2.d(composer, modifier)
}
