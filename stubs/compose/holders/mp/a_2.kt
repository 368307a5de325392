// R8-merged static holder mp.a_2: its Compose members (g: an icon button with an onClick, c: a
// clickable chip with a content lambda, J: an icon, d0: roundToInt) and, beside them, kotlinx.coroutines' Channel
// factory (b: Channel(capacity), a real channel).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package mp

import androidx.compose.runtime.Ui

class a_2 private constructor() {
    companion object {
        @JvmStatic fun J(): i2.f_2 = i2.f_2("Icon")

        /** Channel(capacity) with the default overflow and no undelivered-element handler. */
        @JvmStatic fun b(capacity: Int, defaults: Int, onUndeliveredElement: Any?): kotlinx.coroutines.channels.Channel<Any?> =
            kotlinx.coroutines.channels.Channel(capacity)

        /** roundToInt */
        @JvmStatic fun d0(x: Float): Int = Math.round(x)

        /** g(modifier?, onClick, icon, ..., composer, changed, defaults) */
        @JvmStatic fun g(vararg args: Any?) = Ui.emit(1101, args, 1, null)

        /** c(onClick, content, modifier, ..., composer, ...) */
        @JvmStatic fun c(vararg args: Any?) = Ui.emit(1102, args, 0, null)
    }
}
