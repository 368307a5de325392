/*
 * Builds a value on demand: kind 0 passes owner.f to owner.l; any other kind resolves a Type
 * through owner.i and gq.c_2.c.
 */
package app.ui10

import java.lang.reflect.Type

class DeferredValue(@JvmField val owner: s1_2, @JvmField val kind: Int) :
    kp.a_2 {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                owner.l(owner.f)
            }

            else -> {
                val type = owner.i?.invoke() as Type?
                gq.c_2.c(type!!)
            }
        }
    }
}
