// R8-merged static holder m2.c_2: its Compose members (clickable buttons f/e/d with onClick second,
// b: the screen-view tracking effect, I key-event type, O onKeyEvent, Y float text, icons A and
// icon caches f/P).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package m2

import androidx.compose.runtime.Ui

class c_2 private constructor() {
    companion object {
        @JvmField var f: i2.f_2? = null
        @JvmField var P: i2.f_2? = null
        @JvmStatic fun A(): i2.f_2 = i2.f_2("Icon")

        /** f(modifier, onClick, ...): a button; e(modifier, onClick, ?, text, ...): a labelled button */
        @JvmStatic fun f(vararg args: Any?) = Ui.emit(1201, args, 1, g0.ScopeInstance)
        @JvmStatic fun e(vararg args: Any?) {
            val c = Ui.composerOf(args)
            val g = c.startGroupInternal(1202, null, node = true)
            g.node!!.onClick = Ui.click(args[1])
            Ui.text(c, args[3])
            c.endGroupInternal()
        }
        @JvmStatic fun d(vararg args: Any?) = Ui.emit(1203, args, 1, g0.ScopeInstance)

        /** KeyEvent.type as its int: 2 down, 1 up, 0 unknown */
        @JvmStatic fun I(event: android.view.KeyEvent): Int = when (event.action) {
            android.view.KeyEvent.ACTION_DOWN -> 2
            android.view.KeyEvent.ACTION_UP -> 1
            else -> 0
        }

        /** onKeyEvent(modifier, handler) */
        @JvmStatic fun O(modifier: androidx.compose.ui.Modifier, handler: Any?): v1.p_2 =
            androidx.compose.ui.input.key.a_2.a(modifier, handler)

        /** a float with one decimal, as geometry values print */
        @JvmStatic fun Y(value: Float): String = String.format(java.util.Locale.ROOT, "%.1f", value)

        /** b(screenName, composer, changed): the screen-view effect; nothing to show */
        @JvmStatic fun b(name: String, composer: androidx.compose.runtime.Composer, changed: Int) {}
    }
}
