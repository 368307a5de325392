package app.browser.ui2

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The loading bar's stop indicator: takes the draw scope and draws nothing.
 * (Kind 22 of the R8-merged app.dispatch3.ArgumentDispatchFunction, moved into its own class; the hub
 * hands it on.)
 */
class NoStopIndicator : kp.k_2 {
    override fun invoke(p0: Any?): Any? {
        p0 as DrawScope
        return Unit
    }
}
