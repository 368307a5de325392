package handlers

import i1.a1

/**
 * A no-argument action that writes one Boolean state, chosen by kind (R8 merged several into this
 * class). Kind 28 clears it (the videos header's cancel leaves selection mode), kind 29 sets it
 * (the header's delete opens the videos menu). Written from its caller.
 */
class StateAction(private val state: a1<Any?>, private val kind: Int) : kp.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            28 -> state.value = false
            29 -> state.value = true
            else -> throw IllegalArgumentException("StateAction kind $kind")
        }
        return Unit
    }
}
