/*
 * Holds the arguments for one e_2.b call and exposes them as a (composer, Int) function, so the
 * same call can be made again with any composer.
 */
package app.compose3

import compose.layout.f_2
import compose.layout.h_2
import compose.layout.z0_2
import i1.b_2
import i1.r_2
import app.service.e_2
import v1.p_2
import w9.a_2
import app.compose3.c0_2

internal class ComposableWrapper(
    private val modifier: p_2,
    private val state: c0_2,
    private val content: (Any?, Any?) -> Any?,
    private val textStyle: z0_2,
    private val enabled: Boolean,
    private val shape: h_2,
    private val border: f_2,
    private val interactions: a_2,
    private val builder: (Any?) -> Any?,
    private val changed: Int,
    private val defaults: Int
) : (r_2, Int) -> Unit {
    override fun invoke(composer: r_2, changedFlags: Int) {
        // Flags are the stored changed value with its lowest bit forced on, so 4 becomes 5 and 5
        // stays 5; defaults is passed as stored.
        e_2.b(
            modifier,
            state,
            content,
            textStyle,
            enabled,
            shape,
            border,
            interactions,
            builder,
            composer,
            b_2.F(changed or 1),
            b_2.F(defaults)
        )
    }
}
