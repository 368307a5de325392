// Stand-in for material3's VerticalDivider under the restorer's name dividers.Dividers: it shows
// nothing to read.
@file:Suppress("unused", "UNUSED_PARAMETER")
package dividers

object Dividers {
    @JvmStatic fun divider(modifier: Any?, thickness: Float, color: Long, composer: androidx.compose.runtime.Composer, changed: Int) {}
}
