/*
 * Lays out text and an optional icon in a row-like node, both drawn in textColor, and adds an
 * extra padding layer when one is given. The node is created or reused through the composer, and
 * then its measure policy, locals, composite key and modifier are set in turn before the children
 * are emitted.
 */
package app.compose4

import i1.r_2

/**
 * Composable content showing [text] followed by an optional [icon], both in [textColor].
 */
class TextFieldContent(
    val padding: r3.f_2?,
    val text: String,
    val textColor: Long,
    val textStyle: f3.m0_2,
    val icon: i2.f_2?
): (Any?, r_2, Int) -> Unit {
    override fun invoke(
        p1: Any?,
        composer: r_2,
        changed: Int
    ) {
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val alignment = v1.c_2.T
            val spacing = 16f
            val baseModifier = v1.m_2.f
            val paddedModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, spacing)
            // The spacing padding is always applied, and padding.f is layered on top only when
            // padding is not null.
            val modifier = if (padding != null) {
                androidx.compose.foundation.layout.d_2.l(paddedModifier, padding.f)
            } else {
                paddedModifier
            }
            val measurePolicy = g0.e1_2.a(g0.i_2.e, alignment, composer, 54)
            val keyHash = composer.T
            // Folds the 64-bit key into an Int. For example, 0x0000000100000002 xor 0x1 gives
            // 0x0000000100000003, which becomes 3.
            val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materializedModifier = v1.a_2.c(composer, modifier)
            val factory = u2.j_2.b
            composer.f0()
            // When composer.S is true, a new node is created with factory; otherwise the existing
            // one is reused through p0().
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, measurePolicy, u2.j_2.f)
            i1.b_2.C(composer, localMap, u2.j_2.e)
            val setCompositeKey = u2.j_2.g
            // The key is written only for a new node or when the stored key differs from it.
            if (composer.S || composer.P() != compositeKey) {
                wk.j_2.m(compositeKey, composer, compositeKey, setCompositeKey)
            }
            i1.b_2.C(composer, materializedModifier, u2.j_2.d)
            // Copies textStyle with its color replaced by textColor, so the text and the icon
            // share one color.
            val style = f3.m0_2.a(textStyle, textColor, 0L, null, null, null, 0L, 0L, null, null, 16777214)
            aa.e3_2.b(text, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
            // Each branch pairs composer.b0 with composer.p(false), under different keys, so the
            // composer sees a balanced structure with or without an icon.
            icon?.let { _icon ->
                composer.b0(402679385)
                aa.n0_2.b(
                    _icon,
                    null,
                    androidx.compose.foundation.layout.a_2.p(baseModifier, spacing, 0f, 0f, 0f, 14),
                    textColor,
                    composer,
                    432, 0
                )
                composer.p(false)
            } ?: run {
                composer.b0(402907576)
                composer.p(false)
            }
            // Closes the node opened by composer.f0().
            composer.p(true)
        } else {
            composer.V()
        }
    }
}
