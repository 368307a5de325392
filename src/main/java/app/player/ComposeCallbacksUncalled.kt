package app.player

import app.config.HostUrlConfig
import app.input.HitTestType
import app.relay.ControlModeLayer
import ui.image.ImageItem

/**
 * Kinds 5, 6, 10 and 22 of ComposeCallbacks, lambdas R8 merged into it that nothing calls, as the
 * first commit had them. The class stays out of the build until the types it names exist; other
 * kinds go to ComposeCallbacks.
 */
class ComposeCallbacksUncalled(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> p1 as ImageItem

        6 -> (p1 as ControlModeLayer).let { "(${it.id} - ${it.label} : ${it.mode.name})" }

        10 -> {
            p1 as HitTestType
            ","
        }

        22 -> {
            p1 as HostUrlConfig
            Unit
        }

        else -> ComposeCallbacks(kind).invoke(p1)
    }
}
