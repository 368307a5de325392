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
        @JvmField val b: i_2 = NodeSetters.Constructor
        @JvmField val d: h_2 = NodeSetters.SetModifier
        @JvmField val e: h_2 = NodeSetters.SetResolvedCompositionLocals
        @JvmField val f: h_2 = NodeSetters.SetMeasurePolicy
        @JvmField val g: h_2 = NodeSetters.SetCompositeKeyHash
        @JvmStatic fun a(): i_2 = NodeSetters.Constructor
        @JvmStatic fun b(): h_2 = NodeSetters.SetCompositeKeyHash
        @JvmStatic fun c(): h_2 = NodeSetters.SetMeasurePolicy
        @JvmStatic fun d(): h_2 = NodeSetters.SetModifier
        @JvmStatic fun e(): h_2 = NodeSetters.SetResolvedCompositionLocals
    }
}

/** ComposeUiNode.Constructor: makes a node. */
interface i_2 : Function0<Any>

/** A node setter (ComposeUiNode.SetModifier ...): a function of the node and the value. */
interface h_2 : Function2<Any?, Any?, Unit>
