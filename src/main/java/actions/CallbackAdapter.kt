package actions

import kp.k_2

/**
 * A no-argument action handing on to a one-argument callback, chosen by kind (R8 merged several
 * into this class). Kind 5 (the videos header's toolbar action): runs [callback] with no value (the
 * screen's openSettings, which reads none). Written from its caller.
 */
class CallbackAdapter(private val kind: Int, private val callback: k_2) : kp.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            5 -> callback.invoke(null)
            else -> throw IllegalArgumentException("CallbackAdapter kind $kind")
        }
        return Unit
    }
}
