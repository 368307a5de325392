/*
 * Composes one of two bodies. Variant 0 emits a layout node around the stored content and adds a
 * border modifier while the Boolean state is true. Variant 1 delegates to
 * ControllerOverlay.CursorContent with the cursor, pointer style and alpha. The private
 * constructor is reached only through the two public ones, which fix the variant together with the
 * types stored in content and owner.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.loading.progress.CursorController
import app.overlay.ControllerOverlay
import app.pointer.PointerStyle
import c2.u_2
import i1.r_2
import q1.b_2

class SurfaceContent private constructor(
    private val content: Any?,
    private val alpha: Float,
    private val owner: Any?,
    private val variant: Int,
) : Function3<Any?, r_2, Int, Unit> {

    constructor(content: b_2, alpha: Float, owner: MutableState<Boolean>) : this(content, alpha, owner, 0)

    constructor(content: CursorController, owner: PointerStyle, alpha: Float) : this(content, alpha, owner, 1)

    override fun invoke(p1: Any?, p2: r_2, p3: Int) {
        when (variant) {
            0 -> {
                val body = content as b_2
                val animatedBorder = owner as State<Boolean>
                if (p2.S(p3 and 1, (p3 and 17) != 16)) {
                    val base = v1.m_2.f
                    // Box layout, bordered while the state is set
                    val modifier = if (animatedBorder.value) {
                        // The border has width 1, a color from u_2.b(0.7F, u_2.b) and alpha passed
                        // to n0.f_2.a. When the state is false, only the plain base modifier is
                        // used.
                        a.a_2.n(base, 1.0F, u_2.b(0.7F, u_2.b), n0.f_2.a(alpha))
                    } else {
                        base
                    }
                    val measurePolicy = g0.n_2.d(v1.c_2.f, false)
                    val keyHash = p2.T
                    // Folds the 64-bit key into 32 bits by XORing its high half into the low half.
                    // For example, 0x0000000100000002 becomes 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val compositionLocalMap = p2.l()
                    val materialized = v1.a_2.c(p2, modifier)
                    val factory = u2.j_2.b
                    p2.f0()
                    // Picks between p2.k(factory) and p2.p0(). The f0 call before it and p(true)
                    // after the body bracket this sequence, so their order must be kept.
                    if (p2.S) {
                        p2.k(factory)
                    } else {
                        p2.p0()
                    }
                    i1.b_2.C(p2, measurePolicy, u2.j_2.f)
                    i1.b_2.C(p2, compositionLocalMap, u2.j_2.e)
                    val setKeyHash = u2.j_2.g
                    // wk.j_2.m is skipped only when p2.S is false and p2.P() already equals
                    // compositeKeyHash.
                    if (p2.S || p2.P() != compositeKeyHash) {
                        wk.j_2.m(compositeKeyHash, p2, compositeKeyHash, setKeyHash)
                    }
                    i1.b_2.C(p2, materialized, u2.j_2.d)
                    body.invoke(androidx.compose.foundation.layout.b_2.a, p2, 6)
                    p2.p(true)
                } else {
                    p2.V()
                }
            }

            else -> {
                val cursor = content as CursorController
                val style = owner as PointerStyle
                if (p2.S(p3 and 1, (p3 and 17) != 16)) {
                    ControllerOverlay.CursorContent(cursor, style, alpha, p2, 0)
                } else {
                    p2.V()
                }
            }
        }
    }
}
