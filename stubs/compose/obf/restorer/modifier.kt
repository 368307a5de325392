// Stand-in for androidx.compose.ui.Modifier and its empty companion under the names the restorer
// gave them in package modifier.
@file:Suppress("unused")
package modifier

import androidx.compose.ui.Modifier

interface Modifier2 : Modifier

object EmptyModifier {
    @JvmField val instance: v1.p_2 = Modifier
    @JvmField val INSTANCE: v1.p_2 = Modifier
}
