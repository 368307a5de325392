// Stand-in for androidx.compose.ui names under their R8 packages: u2.j_2 (ComposeUiNode's node
// setters), c2.* (Color, SolidColor, Shape ...), i2.* (ImageVector and its builders), r3.* (Dp,
// Density), j3.k_2 (FontWeight), f3.m0_2 (TextStyle). Values only; nothing is drawn.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package u2

import androidx.compose.runtime.NodeSetters

/** ComposeUiNode.Companion: b Constructor, d SetModifier, e SetResolvedCompositionLocals,
 *  f SetMeasurePolicy, g SetCompositeKeyHash; a()..e() the same under the other build's names. */
class j_2 private constructor() {
    companion object {
        @JvmField val b: Any = NodeSetters.Constructor
        @JvmField val d: Any = NodeSetters.SetModifier
        @JvmField val e: Any = NodeSetters.SetResolvedCompositionLocals
        @JvmField val f: Any = NodeSetters.SetMeasurePolicy
        @JvmField val g: Any = NodeSetters.SetCompositeKeyHash
        @JvmStatic fun a(): Any = NodeSetters.Constructor
        @JvmStatic fun b(): Any = NodeSetters.SetCompositeKeyHash
        @JvmStatic fun c(): Any = NodeSetters.SetMeasurePolicy
        @JvmStatic fun d(): Any = NodeSetters.SetModifier
        @JvmStatic fun e(): Any = NodeSetters.SetResolvedCompositionLocals
    }
}
