/*
 * Invokes the stored content with p2 and 0 when p2.S accepts the two values derived from p3, and
 * otherwise calls p2.V. The variant only picks between three branches whose bodies are identical.
 */
package app.ui.actions

import i1.r_2
import q1.b_2

class ButtonContentWrapper(
    private val content: b_2,
    private val variant: Int,
) : Function3<Any?, r_2, Int, Unit> {
    override fun invoke(p1: Any?, p2: r_2, p3: Int) {
        when (variant) {
            0 -> {
                // S gets p3's lowest bit and whether bits 0 and 4 together differ from 16. So p3 =
                // 16 passes 0 and false, p3 = 17 passes 1 and true, and p3 = 0 passes 0 and true.
                if (p2.S(p3 and 1, (p3 and 17) != 16)) {
                    content.invoke(p2, 0)
                } else {
                    p2.V()
                }
            }

            1 -> {
                if (p2.S(p3 and 1, (p3 and 17) != 16)) {
                    content.invoke(p2, 0)
                } else {
                    p2.V()
                }
            }

            else -> {
                if (p2.S(p3 and 1, (p3 and 17) != 16)) {
                    content.invoke(p2, 0)
                } else {
                    p2.V()
                }
            }
        }
    }
}
