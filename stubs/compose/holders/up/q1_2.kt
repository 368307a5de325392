// R8-merged static holder up.q1_2: c is a clickable surface (modifier, onClick, ..., content,
// composer, changed ...): a clickable node around its content; e is the alpha modifier.
@file:Suppress("ClassName", "unused")
package up

import androidx.compose.runtime.Ui

class q1_2 private constructor() {
    companion object {
        @JvmStatic fun c(vararg args: Any?) = Ui.emit(1701, args, 1, g0.ScopeInstance)
        /** c as Kotlin callers write it, the content a trailing lambda */
        @JvmStatic fun c(vararg args: Any?, content: () -> Unit) = Ui.emit(1701, arrayOf(*args, content), 1, g0.ScopeInstance)

        /** alpha(modifier, alpha) */
        @JvmStatic fun e(modifier: androidx.compose.ui.Modifier, alpha: Float): v1.p_2 = v1.a_2.wrap(modifier)
    }
}
