// Stand-in for androidx.compose.foundation.text.selection under R8's package z0: e0_2 holds the
// selection magnifier's defaults, read here only for the field access the lowered code keeps.
@file:Suppress("ClassName")
package z0

object e0_2 {
    @JvmField val a: Any = "SelectionMagnifier"
}
