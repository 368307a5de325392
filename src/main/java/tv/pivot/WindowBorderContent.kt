/*
 * Renders window content as a composable lambda with three forms picked by kind. Kind 0 passes
 * padding and content to RestartIconCache.render. Kind 1 emits a layout node whose modifier is
 * built from padding and invokes content inside it. Any other kind styles the hosting window
 * through a remembered DialogWindowStyler effect, then draws a bordered surface whose body is
 * SurfaceContent(padding, content). The three-argument constructor always gives kind 0; the
 * four-argument one takes kind from the caller.
 */
package tv.pivot

import app.ui.c0_2
import app.ui.e0_2
import app.ui.k1_2
import app.ui.l1_2
import app.ui.q1_2
import android.view.View
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.support.RestartIconCache
import c2.q0_2
import app.webscreen.DialogWindowStyler
import i1.r_2
import outline.ComposeOutline
import rp.g0_2
import app.compose4.SurfaceContent
import u2.j_2
import v1.m_2
import remotecontrol.u_2

class WindowBorderContent : (Any?, Any?) -> Any {
    @JvmField
    val kind: Int

    @JvmField
    val padding: Float

    @JvmField
    val content: q1.b_2

    constructor(padding: Float, content: q1.b_2, ignored: Int) {
        kind = 0
        this.padding = padding
        this.content = content
    }

    constructor(padding: Float, content: q1.b_2, kind: Int, marker: Byte) {
        this.kind = kind
        this.padding = padding
        this.content = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            // Kind 0 neither reads p2 nor checks S, and always calls render.
            0 -> {
                val composer = p1 as r_2
                RestartIconCache.render(
                    padding, content, composer,
                    i1.b_2.F(385)
                )
            }
            1 -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                if (composer.S(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    val modifier = androidx.compose.foundation.layout.a_2.l(m_2.f, padding)
                    val measurePolicy = g0.n_2.d(v1.c_2.f, false)
                    val key = composer.T
                    // Folds the upper and lower halves of the 64-bit T into one Int, which is the
                    // key compared with P below.
                    val keyHash = (key xor (key ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, modifier)
                    // Create or reuse the layout node, then apply its properties
                    val factory = j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, j_2.f)
                    i1.b_2.C(composer, localMap, j_2.e)
                    val setKeyHash = j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        ComposeOutline.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, materialized, j_2.d)
                    // content runs after all the C calls and before p(true), and gets layout.b_2.a
                    // and the flag 6.
                    content.invoke(
                        androidx.compose.foundation.layout.b_2.a,
                        composer, 6
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            else -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                if (composer.S(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    val parent = (composer.j(AndroidCompositionLocals_androidKt.f) as View).parent
                    // window stays null unless the View's parent is a u_2.
                    val provider = if (parent is u_2) parent else null
                    val window = provider?.window_2
                    val windowChanged = composer.h(window)
                    var effect = composer.P()
                    // A new DialogWindowStyler is built and stored with m0 only when h(window)
                    // returns true or the value from P is i1.m_2.a; otherwise the stored effect is
                    // reused.
                    if (windowChanged || effect === i1.m_2.a) {
                        effect = DialogWindowStyler(window, null, 1)
                        composer.m0(effect)
                    }
                    i1.b_2.g(
                        composer, window,
                        effect as (Any?, Any?) -> Any?
                    )
                    val borderColor = c2.u_2.d
                    val shapesLocal = l1_2.a
                    val shape = (composer.j(shapesLocal) as k1_2).c
                    // The border is 1f wide and uses the shape read from l1_2.a; that same shape
                    // is read again for the surface.
                    val border = BorderModifierNodeElement(1f, q0_2(borderColor), shape)
                    val colors = q1_2.a((composer.j(e0_2.a) as c0_2).p(), 0L, composer, 0, 2)
                    g0_2.x(
                        border, 0F,
                        (composer.j(shapesLocal) as k1_2).c,
                        colors,
                        null,
                        null,
                        q1.c_2.e(
                            -1775074666,
                            SurfaceContent(padding, content),
                            composer
                        ), composer, 50
                    )
                } else {
                    composer.V()
                }
            }
        }
        // Every branch ends by returning Unit.
        return Unit
    }
}
