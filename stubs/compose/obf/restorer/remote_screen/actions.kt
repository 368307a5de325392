// Stand-in for material3's IconButton with an icon under the restorer's name actions.FileSizes:
// headerButton(modifier, onClick, icon, ...), a clickable node that shows its icon.
@file:Suppress("unused")
package actions

import androidx.compose.runtime.Ui

object FileSizes {
    @JvmStatic fun headerButton(vararg args: Any?) {
        val c = Ui.composerOf(args)
        Ui.node(c, 1704, args[0], args[1], { Ui.description(c, null, args[2]) }, null)
    }
}
