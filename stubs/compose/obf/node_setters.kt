// Stand-in for ComposeUiNode.Companion's node setters under the restorer's name node.NodeSetters.
@file:Suppress("unused")
package node

object NodeSetters {
    @JvmField val factory: u2.i_2 = u2.j_2.b
    @JvmField val FACTORY: u2.i_2 = u2.j_2.b
    @JvmField val constructor: u2.i_2 = u2.j_2.b
    @JvmField val create: u2.i_2 = u2.j_2.b
    @JvmField val setModifier: u2.h_2 = u2.j_2.d
    @JvmField val modifier: u2.h_2 = u2.j_2.d
    @JvmField val setMeasurePolicy: u2.h_2 = u2.j_2.f
    @JvmField val setPolicy: u2.h_2 = u2.j_2.f
    @JvmField val measurePolicy: u2.h_2 = u2.j_2.f
    @JvmField val setLocalMap: u2.h_2 = u2.j_2.e
    @JvmField val setLocals: u2.h_2 = u2.j_2.e
    @JvmField val locals: u2.h_2 = u2.j_2.e
    @JvmField val setKeyHash: u2.h_2 = u2.j_2.g
    @JvmField val setHash: u2.h_2 = u2.j_2.g
    @JvmField val keyHash: u2.h_2 = u2.j_2.g
}
