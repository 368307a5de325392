/*
 * Routes one argument to one of many unrelated operations, chosen by kind, which is fixed at
 * construction. Kinds 0–15 forward to Ktor request, URL and auth-header helpers. Kinds 18–23
 * compute text-editing spans around a selection's cursor. Kinds 24–26 restore an orientation
 * value, split styled link ranges, and call e on a c3.k_2. Kinds 27–28 unwrap a ContextWrapper,
 * and any other kind builds an o8.m_2. Each branch casts its argument, so a mismatched type throws
 * ClassCastException.
 */
package app.ui.bridge

import android.content.Context
import android.content.ContextWrapper
import app.compose.lambdas.a1
import sorting.t_2
import cs.h_2
import f3.j0_2
import f3.m_2
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestKt
import io.ktor.http.URLBuilder
import io.ktor.http.auth.HttpAuthHeaderKt
import textinput.e_2
import textinput.y_2
import kp.k_2
import app.callbacks.i1_2
import app.callbacks.k0_2
import t5.c_2
import uo.e0_2
import up.d2_2
import z0.i0_2

class DispatchingFunction(@JvmField val kind: Int) : k_2 {
	override fun invoke(o: Any?): Any? {
		// Kinds 0–12 each call a different BuildersJvmKt helper on the request builder. Kinds
		// 13–14 take a URLBuilder instead.
		return when (kind) {
			0 -> BuildersJvmKt.a(o as HttpRequestBuilder)
			1 -> BuildersJvmKt.p(o as HttpRequestBuilder)
			2 -> BuildersJvmKt.g(o as HttpRequestBuilder)
			3 -> BuildersJvmKt.i(o as HttpRequestBuilder)
			4 -> BuildersJvmKt.o(o as HttpRequestBuilder)
			5 -> BuildersJvmKt.l(o as HttpRequestBuilder)
			6 -> BuildersJvmKt.h(o as HttpRequestBuilder)
			7 -> BuildersJvmKt.f(o as HttpRequestBuilder)
			8 -> BuildersJvmKt.k(o as HttpRequestBuilder)
			9 -> BuildersJvmKt.c(o as HttpRequestBuilder)
			10 -> BuildersJvmKt.e(o as HttpRequestBuilder)
			11 -> BuildersJvmKt.j(o as HttpRequestBuilder)
			12 -> BuildersJvmKt.b(o as HttpRequestBuilder)
			13 -> HttpRequestKt.b(o as URLBuilder)
			14 -> HttpRequestKt.a(o as URLBuilder)
			15 -> HttpAuthHeaderKt.a(o as h_2)
			// Kinds 16 and 17 only cast the argument, so a wrong type still throws; both return
			// e0_2.a.
			16 -> {
				o as j0_2
				e0_2.a
			}
			17 -> {
				o as y_2
				e0_2.a
			}
			// Computes a span before the cursor. With text "ab", cursor 2 and no finder,
			// previousOffset is 1 and the result is e_2(1, 0). At cursor 0 the result is null.
			18 -> {
				val selection = o as i0_2
				val text = selection.g.i
				// Low 32 bits of the packed selection.
				val cursor = (selection.f and 0xffffffffL).toInt()
				val previousOffset: Int
				if (cursor > 0) {
					// With no finder, or a negative finder result, the code steps back one code
					// point, so a surrogate pair counts as one character.
					val finder = k0_2.u()
					if (finder == null) {
						previousOffset = Character.offsetByCodePoints(text, cursor, -1)
					} else {
						val found = finder.b(text, cursor - 1)
						previousOffset = if (found < 0) Character.offsetByCodePoints(text, cursor, -1) else found
					}
				} else {
					previousOffset = -1
				}
				if (previousOffset != -1) e_2((selection.f and 0xffffffffL).toInt() - previousOffset, 0) else null
			}
			// Mirrors kind 18 forward: k0_2.q gives the next offset and the span e_2(0, next -
			// cursor) lies after the cursor. -1 yields null.
			19 -> {
				val selection = o as i0_2
				val text = selection.g.i
				val nextOffset = k0_2.q((selection.f and 0xffffffffL).toInt(), text)
				if (nextOffset != -1) e_2(0, nextOffset - (selection.f and 0xffffffffL).toInt()) else null
			}
			// Kinds 20–23 use the selection's e, d, c and b offsets. Even kinds give a span before
			// the cursor, odd kinds a span after it, and a null offset gives null.
			20 -> {
				val selection = o as i0_2
				val offset = selection.e()
				if (offset != null) e_2((selection.f and 0xffffffffL).toInt() - offset.toInt(), 0) else null
			}
			21 -> {
				val selection = o as i0_2
				val offset = selection.d()
				if (offset != null) e_2(0, offset.toInt() - (selection.f and 0xffffffffL).toInt()) else null
			}
			22 -> {
				val selection = o as i0_2
				val offset = selection.c()
				if (offset != null) e_2((selection.f and 0xffffffffL).toInt() - offset.toInt(), 0) else null
			}
			23 -> {
				val selection = o as i0_2
				val offset = selection.b()
				if (offset != null) e_2(0, offset.toInt() - (selection.f and 0xffffffffL).toInt()) else null
			}
			24 -> {
				// Restores from a saved [value, isVertical] list.
				val list = o as List<*>
				// A list with fewer than two elements throws IndexOutOfBoundsException.
				val orientation = if (list[1] as Boolean) a1.Vertical else a1.Horizontal
				val value = list[0] as Float
				i1_2(orientation, value)
			}
			// Returns the range alone unless its item is an m_2 whose styles set any of a–d. In
			// that case it adds a copy spanning b to c with base style a, or a new f3.e0_2 when a
			// is null.
			25 -> {
				val range = o as f3.e_2
				val item = range.a
				if (item is m_2) {
					val styles = item.a()
					if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
						// A styled link is paired with a range carrying its base style.
						val style = (range.a as m_2).a()?.a ?: f3.e0_2()
						return d2_2.e(arrayOf(range, f3.e_2(style, range.b, range.c)))
					}
				}
				d2_2.e(arrayOf(range))
			}
			// Calls e with t_2.z and e0_2.a for its effect, then returns e0_2.a.
			26 -> {
				(o as c3.k_2).e(t_2.z, e0_2.a)
				e0_2.a
			}
			// Kinds 27 and 28 behave identically: they return the base context of a
			// ContextWrapper, or null for any other Context.
			27 -> {
				val context = o as Context
				if (context is ContextWrapper) context.baseContext else null
			}
			28 -> {
				val context = o as Context
				if (context is ContextWrapper) context.baseContext else null
			}
			else -> {
				// Any kind outside 0–28 lands here, and the argument must still be a c_2.
				o as c_2
				o8.m_2()
			}
		}
	}
}
