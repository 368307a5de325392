// Stand-in for ComposeUiNode.Companion's constructor and setters under the restorer's name
// node.UiNodeFactory.
@file:Suppress("unused")
package node

object UiNodeFactory {
    @JvmField val nodeFactory: u2.i_2 = u2.j_2.b
    @JvmField val setMeasurePolicy: u2.h_2 = u2.j_2.f
    @JvmField val setLocals: u2.h_2 = u2.j_2.e
    @JvmField val setKeyHash: u2.h_2 = u2.j_2.g
    @JvmField val setModifier: u2.h_2 = u2.j_2.d
}
