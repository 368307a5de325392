/*
 * Captures a host, modifier, state, text style, shape, border, enabled flag, interactions and
 * content lambda so they can be supplied later as a (composer, Int) function that forwards them to
 * l.a.
 */
package app.compose3

import compose.layout.f_2
import compose.layout.h_2
import compose.layout.z0_2
import i1.b_2
import i1.r_2
import text.format.l
import v1.p_2
import w9.a_2
import app.compose3.c0_2
import app.compose3.w_2

internal class ComposableContent(
    private val host: w_2,
    private val modifier: p_2,
    private val state: c0_2,
    private val textStyle: z0_2,
    private val shape: h_2,
    private val border: f_2,
    private val enabled: Boolean,
    private val interactions: a_2,
    private val content: (Any?) -> Any?,
) : (r_2, Int) -> Unit {
    override fun invoke(composer: r_2, changed: Int) {
        // Arguments go in constructor order with the composer last, and the flags are a fixed
        // value run through b_2.F whatever changed holds.
        l.a(
            host,
            modifier,
            state,
            textStyle,
            shape,
            border,
            enabled,
            interactions,
            content,
            composer,
            b_2.F(12582913)
        )
    }
}
