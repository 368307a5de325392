// Stand-in for compose-ui's IntOffset statics under the restorer's name density.PackedOffset (Java
// callers hold the offset packed in a long): format is IntOffset's toString, areEqual its equals.
@file:Suppress("unused")
package density

import androidx.compose.ui.unit.IntOffset

object PackedOffset {
    @JvmStatic fun format(packed: Long): String = IntOffset(packed).toString()
    @JvmStatic fun areEqual(first: Long, second: Long): Boolean = IntOffset(first) == IntOffset(second)
}
