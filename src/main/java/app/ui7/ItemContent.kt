/*
 * Acts as a three-argument content function whose branch is set by kind. Kind 0 draws a
 * SectionHeader with defaultContent, or skips the group, using the composer and Int flags from the
 * second and third arguments. Kind 1 wraps a KeypadContent of the label and passes it, two u_2
 * colors and the action to k_2.a. The first argument is never read.
 */
package app.ui7

import app.ui.home.KeypadContent
import c2.u_2
import i1.r_2
import q1.c_2
import app.ui9.k_2

/** Content of a list item header (kind 0) or of an animated clickable row (kind 1). */
class ItemContent private constructor(
    @JvmField val kind: Int,
    @JvmField val label: String,
    @JvmField val action: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Putting the label first selects kind 0, and putting the action first selects kind 1.
     */
    constructor(label: String, action: () -> Unit) : this(0, label, action)
    constructor(action: () -> Unit, label: String) : this(1, label, action)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val content = defaultContent
                val composer = second as r_2
                // Flags 16 mask with 0x11 to 16, so S gets false; flags 17 mask to 17, so it gets
                // true.
                val flags = third as Int
                // Draws the header only when the composer needs it; otherwise skips the group.
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    SectionHeader(label, action, content, composer, 0, 0)
                } else {
                    composer.V()
                }
            }
            else -> {
                val composer = second as r_2
                val contentColor = u_2.g
                val background = u_2.f
                val content = c_2.e(-18872064, KeypadContent(label, 1), composer)
                k_2.a(
                    null, false, action, null, null, 0.0f, 0.0f, 0.0f, false, 0.0f, 0L, 0L, null, 0L, 0L, 0L, 0L,
                    contentColor, background, content, composer, 0, 905969664, 6, 262139,
                )
            }
        }
        return Unit
    }
}
