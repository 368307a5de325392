// Stand-in for androidx.compose.ui.node.ComposeUiNode: its companion's node constructor and
// setters, the same markers as u2.j_2.
package androidx.compose.ui.node

interface ComposeUiNode {
    companion object {
        val Constructor: u2.i_2 = u2.j_2.b
        val SetModifier: u2.h_2 = u2.j_2.d
        val SetMeasurePolicy: u2.h_2 = u2.j_2.f
        val SetResolvedCompositionLocals: u2.h_2 = u2.j_2.e
        val SetCompositeKeyHash: u2.h_2 = u2.j_2.g
    }
}
