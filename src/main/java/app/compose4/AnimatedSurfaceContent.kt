/*
 * A three-argument callback whose body is picked by mode, and mode is set only by which
 * constructor runs. Mode 0 treats the second argument as the composer, provides a value read
 * through that composer, and wraps a ContentBody built from content and state. Any other mode
 * reads state.value and passes it, with the scope, to content.
 */
package app.compose4

import c2.o0_2
import app.browser.LocalValues
import i1.a1
import i1.r_2
import app.ui7.ContentBody

/**
 * Content lambda: mode 0 is the content of an AnimatedVisibility block,
 * mode 1 is the content of a Surface that passes [state] on to [content].
 */
class AnimatedSurfaceContent : (Any?, Any?, Any?) -> Any? {
    val mode: Int
    val content: q1.b_2
    val state: a1<Any?>

    constructor(content: q1.b_2, state: a1<Any?>) {
        mode = 0
        this.content = content
        this.state = state
    }

    /**
     * The variant argument is not stored; choosing this constructor matters only because it sets
     * mode to 1.
     */
    constructor(content: q1.b_2, state: a1<Any?>, variant: o0_2) {
        mode = 1
        this.content = content
        this.state = state
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p2 as r_2
                val local = aa.h0_2.a
                i1.b_2.a(
                    LocalValues.provide((composer.j(aa.e0_2.a) as aa.c0_2).k(), local),
                    q1.c_2.e(2095583146, ContentBody(18, content, state), composer),
                    composer,
                    56
                )
            }
            else -> {
                val scope = p1 as g0.r_2
                val composer = p2 as r_2
                var changed = p3 as Int
                // If the low two bits of changed are clear, 4 is added when composer.f(scope)
                // returns true and 2 otherwise, so a changed of 0 becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                // With changed 4, changed and 0x13 is 0, which differs from 18, so the second
                // argument is true; when the check fails, composer.V() runs instead.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val value = state.value
                    content.invoke(scope, value, composer, changed and 0xe)
                    composer.b0(371918083)
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
        }
        return Unit
    }
}
