// R8-merged static holder rp.g0_2: x is tv-material's Surface(modifier, tonalElevation, shape,
// colors, border, glow, content, composer, changed): a node around its content (the video download
// dialog's panel).
@file:Suppress("ClassName", "unused")
package rp

class g0_2 private constructor() {
    companion object {
        @JvmStatic fun x(vararg args: Any?) = androidx.compose.runtime.Ui.emit(1731, args, -1, g0.ScopeInstance)
    }
}
