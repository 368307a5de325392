/*
 * Turns a scroll direction and speed multiplier into a WebTab scrollTo call, clamping the step and
 * notifying the optional direction listener first.
 */
package app.actions2

import app.loading.progress.ScrollDirection
import app.webview2.WebTab

class DirectionStepper(
    private val controllerProvider: () -> Any?,
    private val onDirectionChanged: ((ScrollDirection) -> Unit)?
) : Function2<ScrollDirection, Float, Unit> {

    override fun invoke(direction: ScrollDirection, multiplier: Float) {
        // toInt truncates before clamping, so a multiplier of 2.9 becomes 2 and then 3, while
        // 100.0 becomes 60.
        val step = multiplier.toInt().coerceIn(3, 60)
        onDirectionChanged?.invoke(direction)

        val webTab = controllerProvider.invoke() as WebTab?

        when (direction) {
            ScrollDirection.Down -> webTab?.scrollTo(0, -step)
            ScrollDirection.Up -> webTab?.scrollTo(0, step)
            ScrollDirection.Start -> webTab?.scrollTo(-step, 0)
            ScrollDirection.End -> webTab?.scrollTo(step, 0)
        }
    }
}
