// Stand-in for animation-core's TransitionState under the restorer's name app.core.e2_2:
// z0() is the state the transition shows now.
@file:Suppress("ClassName")
package app.core

interface e2_2 {
    fun z0(): Any?
}
