// R8-merged static holder v0.e_2: f is a voice-input button (modifier, onClick, ..., onText,
// scale ...): a clickable node; the text a recognizer would hand to onText never comes, since
// nothing listens here.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package v0

import androidx.compose.runtime.Ui

class e_2 private constructor() {
    companion object {
        @JvmStatic fun f(vararg args: Any?) {
            val c = Ui.composerOf(args)
            Ui.node(c, 1711, args.firstOrNull { it is androidx.compose.ui.Modifier }, args.getOrNull(1), null, null)
        }
    }
}
