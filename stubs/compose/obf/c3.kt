// Stand-in for androidx.compose.ui.semantics under R8's package c3: k_2 the semantics receiver
// (e(key, value) sets a property), w_2 a property key (a(receiver, value) sets it), t_2 the
// properties' keys, j_2 the actions' keys, v_2 the setters (c contentDescription, f role, d state
// description, e live region, g disabled unless enabled, a heading), a_2 an accessibility action,
// e_2 a live-region mode, g_2 its values, h_2 a boxed role.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package c3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

open class k_2 : SemanticsPropertyReceiver() {
    fun e(key: w_2<*>, value: Any?) {
        properties[key.name] = value
    }
}

open class w_2<T>(val name: String) {
    fun a(receiver: k_2, value: T) = receiver.e(this, value)
    override fun toString() = name
}

object t_2 {
    @JvmField val a = w_2<Any?>("ContentDescription")
    @JvmField val b = w_2<Any?>("StateDescription")
    @JvmField val i = w_2<Any?>("Disabled")
    @JvmField val j = w_2<Any?>("LiveRegion")
    @JvmField val k = w_2<Any?>("Focused")
    @JvmField val q = w_2<Any?>("Heading")
    @JvmField val r = w_2<Any?>("IsDialog")
    @JvmField val s = w_2<Float>("TraversalIndex")
    @JvmField val x = w_2<Any?>("Role")
}

object j_2 {
    @JvmField val b = w_2<Any?>("OnClick")
    @JvmField val c = w_2<Any?>("OnLongClick")
    @JvmField val h = w_2<Any?>("ScrollBy")
    @JvmField val j = w_2<Any?>("SetText")
    @JvmField val v = w_2<Any?>("RequestFocus")
}

class a_2(@JvmField val a: String?, @JvmField val b: Any?)

class e_2(@JvmField val a: Int)

object g_2 {
    @JvmField val c = e_2(1)
}

class h_2(@JvmField val a: Int)

object v_2 {
    @JvmStatic fun c(receiver: k_2, text: String) = receiver.e(t_2.a, text)
    @JvmStatic fun d(receiver: k_2, text: String) = receiver.e(t_2.b, text)
    @JvmStatic fun e(receiver: k_2, mode: e_2) = receiver.e(t_2.j, mode)
    @JvmStatic fun f(receiver: k_2, role: Int) = receiver.e(t_2.x, h_2(role))
    @JvmStatic fun g(receiver: k_2, enabled: Boolean) { if (!enabled) receiver.e(t_2.i, Unit) }
    @JvmStatic fun a(receiver: k_2) = receiver.e(t_2.q, Unit)
}
