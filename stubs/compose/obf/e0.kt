// Stand-in for androidx.compose.foundation.interaction under R8's package e0: j_2 Interaction,
// k_2 MutableInteractionSource (a emit, b tryEmit), the interactions h_2 Press, d_2 Focus, m_2
// Hover enter, and l / n_2 the ones that end an interaction they are given; i_2, b_2, e_2 others.
@file:Suppress("ClassName")
package e0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

interface j_2 : Interaction

interface k_2 : MutableInteractionSource {
    suspend fun a(interaction: Interaction) = emit(interaction)
    fun b(interaction: Interaction): Boolean = tryEmit(interaction)
}

open class h_2 : j_2
open class d_2 : j_2
open class m_2 : j_2
open class i_2 : j_2
open class b_2 : j_2
open class e_2 : j_2

/** An interaction that ends the one it is given (release, unfocus ...). */
class l(@JvmField val a: Any?) : j_2

/** An interaction that cancels the one it is given. */
class n_2(@JvmField val a: Any?) : j_2
