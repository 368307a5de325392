// Stand-in for foundation's Image(painterResource(id), description, modifier ...) under the restorer's
// name images.ResourceImages: it shows its content description.
@file:Suppress("unused", "UNUSED_PARAMETER")
package images

import androidx.compose.runtime.Ui

object ResourceImages {
    /** image(resource, contentDescription, modifier, ..., composer, changed, defaults) */
    @JvmStatic fun image(resId: Int, description: String?, modifier: Any?, vararg rest: Any?) {
        val c = Ui.composerOf(rest)
        Ui.node(c, 5, modifier, null, null, null)
        Ui.description(c, description)
    }
}
