/*
 * Turns one function reference into a single-argument lambda whose behaviour is picked by kind, so
 * one class backs many unrelated callbacks. invoke casts the argument and the bound receiver to
 * the types each branch expects. It then forwards to a receiver method, launches coroutines on the
 * receiver's scope, or, for key events, produces text or runs a bound action and returns whether
 * the key was consumed. A receiver or argument of another runtime type fails with
 * ClassCastException at the first cast.
 */
package app.data

import android.view.KeyCharacterMap
import android.view.KeyEvent
import kotlin.concurrent.withLock
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        // True calls K0 on the host; false launches one job per stored press, but only when host.Z
        // is set, and then calls a() on the map and L0 on the host either way.
        0 -> {
            val show = o as Boolean
            val host = receiver as a0.k_2
            val presses = host.m0
            if (show) {
                host.K0()
            } else {
                if (host.Z != null) {
                    // Walks the occupied slots of the map and launches a job for each stored press
                    val values = presses.c
                    val metadata = presses.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slots = metadata[index]
                            // The masked value equals the mask only when every byte of the group
                            // has its top bit set and its lowest bit clear; such a group is
                            // skipped without checking its slots.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 for each group before the last and 7 for the last. With
                                // lastIndex 2, index 0 gives (-2).inv() = 1 and 1 ushr 31 = 0, so
                                // 8; index 2 gives (0).inv() = -1 and -1 ushr 31 = 1, so 7. The
                                // count != 8 check below then ends the walk.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    // A low byte below 0x80 marks a filled slot; the shift at the
                                    // end of the loop moves the next slot's byte down.
                                    if ((slots and 0xffL) < 0x80L) {
                                        // The value slot is the group index times 8 plus the
                                        // offset, e.g. index 1 and offset 3 read values[11].
                                        val press = values[(index shl 3) + offset] as e0.m_2
                                        host.o0().launch(
                                            block = a0.i_2(host, press, null, 0) as suspend CoroutineScope.() -> Unit
                                        )
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) break
                            }
                            if (index == lastIndex) break
                            index++
                        }
                    }
                }
                presses.a()
                host.L0()
            }
            Unit
        }
        1 -> {
            val acc = o as Set<Int>
            val host = receiver as f9.j_2
            // Observers are copied while holding host.d so the callbacks below run without the
            // lock.
            val observers = host.d.withLock { host.c.values.toList() }
            for (route in observers) {
                val tableIds = route.b
                var matched: Set<String> = emptySet()
                if (tableIds.isNotEmpty()) {
                    // With several ids, each id found in acc adds the name at the same position in
                    // route.c: ids [3, 7], names ["a", "b"] and acc {7} give {"b"}. A route with
                    // no match gets no call.
                    if (tableIds.size != 1) {
                        matched = buildSet {
                            tableIds.forEachIndexed { i, idx ->
                                if (acc.contains(idx)) add(route.c[i])
                            }
                        }
                    } else if (acc.contains(tableIds[0])) {
                        matched = route.d
                    }
                }
                if (matched.isNotEmpty()) route.a.a(matched)
            }
            Unit
        }
        2 -> {
            val t = o as Throwable
            val host = receiver as fs.j1_2
            host.i(t)
            Unit
        }
        3 -> {
            val c: KeyEvent = (o as m2.b_2).a
            val owner = receiver as o0.b1
            var event: k3.a_2? = null
            if (c.action == 0 && !Character.isISOControl(c.unicodeChar)) {
                val keymap = owner.i
                val n = c.unicodeChar
                // A dead key has the COMBINING_ACCENT bit set: its accent is kept in keymap.a and
                // this press emits nothing.
                val nn = if (n and Integer.MIN_VALUE != 0) {
                    keymap.a = n and Integer.MAX_VALUE
                    null
                } else {
                    // A stored accent is used once; getDeadChar returns 0 when the pair does not
                    // combine, and then the plain character is emitted without the accent.
                    val acc = keymap.a
                    if (acc != null) {
                        keymap.a = null
                        KeyCharacterMap.getDeadChar(acc, n).takeIf { it != 0 } ?: n
                    } else {
                        n
                    }
                }
                if (nn != null) event = k3.a_2(StringBuilder().appendCodePoint(nn).toString(), 1)
            }
            val eventValue = event
            // Text is consumed only while owner.d is set, and a key that produced text never
            // reaches the binding lookup.
            val nextConsume = if (eventValue != null) {
                if (owner.d) {
                    owner.a(listOf(eventValue))
                    owner.f.a = null
                    true
                } else false
            } else if (m2.c_2.I(c) == 2) {
                val keyMap = owner.j
                val binding = keyMap.a(c)
                if (binding != null && (!binding.f || owner.d)) {
                    // The action may clear this flag; its final value is what invoke returns.
                    val consumed = Ref.BooleanRef()
                    consumed.element = true
                    val action = kf.h_2(binding, owner, consumed, 7)
                    val start = owner.c
                    val state = owner.g
                    val mutableState = z0.i0_2(start, state, owner.a.d(), owner.f)
                    action.invoke(mutableState)
                    // k is called only when the action's state differs from start, comparing f
                    // against start.b and g against start.a.
                    if (!f3.l0_2.b(mutableState.f, start.b) || mutableState.g != start.a) {
                        owner.k.invoke(k3.y_2.a(start, mutableState.g, mutableState.f, 4))
                    }
                    val hint = owner.h
                    hint?.e = true
                    consumed.element
                } else false
            } else false
            nextConsume
        }
        4 -> {
            val videosResult = (o as b2.b_2).a
            val host = receiver as u0.e_2
            val mount = u2.f_2.i(host, v0.i_2.a) as v0.g_2?
            if (mount != null) {
                val callback = u0.d_2(host, videosResult)
                host.o0().launch(
                    block = h9.t_2(host, mount, callback, null, 28) as suspend CoroutineScope.() -> Unit
                )
            }
            Unit
        }
        5 -> {
            val callback = o as (Any?) -> Any?
            val listeners = receiver as q0.a_2
            listeners.b.a(callback)
            Unit
        }
        6 -> {
            val f = receiver as us.s_2
            f.a(o) as ts.a_2
        }
        7 -> {
            val host = receiver as us.n_2
            val value = host.a
            val i = (value.a.a(o) as Number).toInt()
            // With value.b 1, a value of 3 reads host.b[2]; positions out of range, negative ones
            // included, return the message instead of throwing.
            host.b.getOrNull(i - value.b) as String?
                ?: "The value $i of ${value.d} does not have a corresponding string representation"
        }
        8 -> {
            val v = (receiver as us.s_2).f[o]
            v
        }
        9 -> {
            val f = (receiver as us.r_2)
            f.test(o)
        }
        10 -> {
            receiver as us.u_2
            true
        }
        11 -> {
            throw NullPointerException()
        }
        12 -> {
            val f = receiver as us.s_2
            val result = f.a(o)
            result as Int?
        }
        else -> {
            val f = receiver as us.s_2
            val result = f.a(o)
            result as Int?
        }
    }
}
