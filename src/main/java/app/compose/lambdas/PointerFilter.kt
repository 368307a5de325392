package app.compose.lambdas

import kotlin.coroutines.Continuation

/**
 * The press handler (onPress: the press scope and its offset) of a tap detector; [kind] is its
 * place in the merged lambda class. Its callers capture nothing for it, so a press only passes on
 * to the tap and long-press callbacks.
 */
class PointerFilter(arity: Int, @JvmField val kind: Int, completion: Continuation<*>?) : kp.o_2 {
    override fun invoke(pressScope: Any?, offset: Any?, continuation: Any?): Any? = Unit
}
