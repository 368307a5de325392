// R8-merged static holders in package up (named app.ui10 by the restorer): their Compose and
// collection members. d2_2: m/n/e list builders, s scale modifier. q1_2 (beside, in q1_2.kt): e alpha
// modifier. z1_2: e clip, f clip to bounds, d a selectable chip (onClick first, its content slots).
// q_2: c a list item (modifier, onClick, selected, headline, overline, leading, trailing ...). l: a text.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package up

import androidx.compose.runtime.Ui
import androidx.compose.ui.Modifier

class d2_2 private constructor() {
    companion object {
        @JvmStatic fun m(element: Any?): List<Any?> = listOf(element)
        @JvmStatic fun n(elements: Array<out Any?>): List<Any?> = elements.toList()
        @JvmStatic fun e(elements: Array<out Any?>): List<Any?> = elements.toList()

        /** scale(modifier, scaleX, scaleY) */
        @JvmStatic fun s(modifier: Modifier, scaleX: Float, scaleY: Float): v1.p_2 = v1.a_2.wrap(modifier)
    }
}

class z1_2 private constructor() {
    companion object {
        /** clip(modifier, shape) */
        @JvmStatic fun e(modifier: Modifier, shape: Any?): v1.p_2 = v1.a_2.wrap(modifier)

        /** clipToBounds(modifier) */
        @JvmStatic fun f(modifier: Modifier): v1.p_2 = v1.a_2.wrap(modifier)

        /** a chip: onClick, selected, its content slots, modifier ... */
        @JvmStatic fun d(vararg args: Any?) = Ui.emitSlots(1711, args, 0, null)
    }
}

class q_2 private constructor() {
    companion object {
        /**
         * ListItem(modifier, onClick, selected, headline, overline, leading, trailing ...); its 15th
         * argument is the focus-change callback, not content.
         */
        @JvmStatic fun c(vararg args: Any?) = Ui.emitSlots(1721, Array(args.size) { if (it == 14) null else args[it] }, 1, null)
    }
}

/** l.a(text, modifier, long, composer, changed, defaults): a line of text (records the text) */
class l private constructor() {
    companion object {
        @JvmStatic fun a(vararg args: Any?) = Ui.text(Ui.composerOf(args), args[0])
    }
}
