// Stand-in for the Compose runtime's lowered group ends under the restorer's name
// groups.GroupHelpers.closeGroups: ends three groups in turn, each a node (true) or a plain group
// (false), innermost first.
@file:Suppress("unused")
package groups

import androidx.compose.runtime.Composer

object GroupHelpers {
    @JvmStatic fun closeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.endGroup(first)
        composer.endGroup(second)
        composer.endGroup(third)
    }
}
