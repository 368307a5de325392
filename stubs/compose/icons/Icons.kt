// Stand-in for androidx.compose.material.icons: Icons and its themes. Each icon is an ImageVector
// with its name (the files below); a shown icon's content description comes from its Icon call.
package androidx.compose.material.icons

import androidx.compose.ui.graphics.vector.ImageVector

object Icons {
    val Default = Filled

    object Filled
    object Outlined
    object Rounded
    object AutoMirrored {
        object Filled
    }
}

private val made = HashMap<String, i2.f_2>()

/** The icon of this name, made once. */
fun materialIcon(name: String): i2.f_2 = synchronized(made) { made.getOrPut(name) { i2.f_2(name) } }
