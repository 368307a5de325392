// Stand-in for androidx.compose.foundation.layout's R8-renamed facades (PaddingKt a_2, SizeKt d_2,
// BoxScopeInstance b_2) and BackgroundKt/ClickableKt (foundation.a_2): layout modifiers pass the
// modifier on unchanged, since nothing is measured; clickable keeps its handler.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import v1.p_2

private fun pass(x: Modifier?): p_2 = v1.a_2.wrap(x ?: Modifier)

/** PaddingKt (and OffsetKt): padding in its lowered forms. */
class a_2 private constructor() {
    companion object {
        @JvmField val b: Any? = null
        @JvmStatic fun p(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun l(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun n(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun k(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun m(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun o(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun j(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)

        /** PaddingValues(...) */
        @JvmStatic fun c(vararg v: Any?): g0.a1 = g0.a1(0f, 0f, 0f, 0f)
        @JvmStatic fun a(vararg v: Any?): g0.a1 = g0.a1(0f, 0f, 0f, 0f)
    }
}

/** SizeKt: a FillWholeMaxWidth, b FillWholeMaxHeight, c FillWholeMaxSize; the size modifiers. */
class d_2 private constructor() {
    companion object {
        @JvmField val a: androidx.compose.foundation.layout.FillElement = androidx.compose.foundation.layout.FillElement("Horizontal", 1f)
        @JvmField val b: androidx.compose.foundation.layout.FillElement = androidx.compose.foundation.layout.FillElement("Vertical", 1f)
        @JvmField val c: androidx.compose.foundation.layout.FillElement = androidx.compose.foundation.layout.FillElement("Both", 1f)
        @JvmStatic fun h(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun c(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun l(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun i(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun a(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun b(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun e(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun o(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
        @JvmStatic fun g(modifier: Modifier?, vararg v: Any?): p_2 = pass(modifier)
    }
}

/** BoxScopeInstance: a(modifier, alignment) is align. */
class b_2 private constructor() : BoxScope {
    fun a(modifier: Modifier?, alignment: Any?): p_2 = pass(modifier)

    companion object {
        @JvmField val a: b_2 = b_2()
    }
}
