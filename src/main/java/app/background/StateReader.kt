/*
 * Reads state afresh on each call and converts it by kind. Kinds 2 and 6 divide by 100, so 75
 * gives 0.75. Kind 3 keeps entries whose i.f is composable, and kind 9 evaluates z0.e0_2.a before
 * copying a into a new b2.b_2.
 */
package app.background

import i1.p2_2

class StateReader(val source: p2_2<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (source.value as Number).toFloat() > 0f
        1 -> (source.value as Number).toFloat() > 0f
        2 -> (source.value as Number).toFloat() / 100f
        3 -> (source.value as List<*>).filter { (it as o8.j_2).i.f == "composable" }
        4 -> (source.value as Number).toFloat()
        5 -> (source.value as Number).toFloat()
        6 -> (source.value as Number).toFloat() / 100f
        7 -> source.value as Boolean
        8 -> b2.b_2((source.value as b2.b_2).a)
        9 -> {
            z0.e0_2.a
            b2.b_2((source.value as b2.b_2).a)
        }
        else -> source.value as Boolean
    }
}
