/*
 * Runs one of 22 behaviours chosen by type, with target and arg cast to whatever that branch
 * needs, so a type paired with the wrong objects fails with a ClassCastException. Most branches
 * return Unit, but some return a value: the listener registrations, the new registry and popup
 * objects, the Boolean focus match and the list of span constraints.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.internal.ads.ac0
import com.google.android.gms.internal.ads.rr_2
import java.util.concurrent.CancellationException

class SwitchLambda(
 val type: Int,
 val target: Any?,
 val arg: Any?): (Any?) -> Any? {

	// Drops a pending frame callback from the dispatcher's queue.
	private fun removePendingCallback(value: Any?): Any {
		val dispatcher = target as v2.r0_2
		val callback = arg as v2.s0_2
		// N is changed only while holding dispatcher.z.
		synchronized(dispatcher.z) {
			dispatcher.N.remove(callback)
		}
		return Unit
	}

	 override fun invoke(value: Any?): Any? {
		return when (type) {
		 // Draws the radio ring and then the inner dot, both in the color from the first state.
		 0 -> {
			val drawScope = value as e2.d_2
			val strokeWidth = drawScope.T(RadioButtonDefaults.radioSpacing)
			val colorState = target as i1.p2_2<Any?>
			val color = (colorState.value as c2.u_2).a
			val half = 2f
			val outerRadius = drawScope.T(ba.f_2.a / half)
			val halfStroke = strokeWidth / half
			// The ring is centred at outerRadius minus half the stroke so its outer edge lands on
			// outerRadius; with 10 and 2 it is centred at 9 and spans 8 to 10.
			cc.j_2.e(drawScope, color, outerRadius - halfStroke, 0L, e2.h_2(strokeWidth, 0.0f, 0, 0, 30), 108)
			val dotState = arg as i1.p2_2<Any?>
			// The inner dot is only drawn while its radius is positive.
			if ((dotState.value as r3.f_2).f.compareTo(0f) > 0) {
				cc.j_2.e(drawScope, (colorState.value as c2.u_2).a,
					drawScope.T((dotState.value as r3.f_2).f) - halfStroke, 0L, e2.g_2.a, 108)
			}
			Unit
		 }
		 // Notifies target, closes the channel with the error, then drains it, failing each
		 // pending update; a null error becomes a CancellationException.
		 1 -> {
			val error = value as Throwable?
			(target as b3.e_2).invoke(error)
			val channel = (arg as ra.n_2).M as hs.g_2
			channel.h(error, false)
			// Fails every update still waiting in the channel.
			do {
				val pending = hs.o_2.b(channel.a())
				if (pending != null) {
					(pending as b5.h0_2).b.Z(error
						?: CancellationException("DataStore scope was cancelled before updateData could complete"))
				}
			} while (pending != null)
			Unit
		 }
		 2 -> {
			// Types 2 and 3 differ only in which field of arg is passed as the last argument.
			s2.b1.o(value as s2.b1, target as s2.c1, 0, 0, (arg as c2.p_2).X, 4)
			Unit
		 }
		 3 -> {
			s2.b1.o(value as s2.b1, target as s2.c1, 0, 0, (arg as c2.p0_2).i0, 4)
			Unit
		 }
		 4 -> {
			// Only a ja.s_2 error stops target, but arg is cancelled in every case.
			val error = value as Throwable?
			if (error is ja.s_2) (target as ia.s_2).stop(error.f)
			(arg as mk.r_2).cancel(false)
			Unit
		 }
		 5 -> {
			// The job is cancelled before the result is offered to the channel.
			val result = value as na.c_2
			(target as kotlinx.coroutines.Job).cancel(null)
			(arg as hs.l).trySend(result)
			Unit
		 }
		 6 -> {
			// Only ACTION_DOWN decides the dispatching state; other events still pass through the
			// filter, and its result is ignored.
			val event = value as MotionEvent
			val filter = arg as o2.c0_2
			if (event.actionMasked == MotionEvent.ACTION_DOWN) {
				(target as rr_2).z =
					if (filter.f.invoke(event) as Boolean) o2.a0_2.Dispatching else o2.a0_2.NotDispatching
			} else {
				filter.f.invoke(event)
			}
			Unit
		 }
		 7 -> {
			val scope = value as u2.m0_2
			val insets = target as s2.i1_2
			// Nothing is set up unless insets.X.P.g() is positive.
			if (insets.X.P.g() > 0) {
				scope.f = true
				val owner = scope.M
				val coordinates = owner.o0()
				// The position and size are filled in from the coordinates only while scope.i
				// still compares equal to this fixed value.
				if (r3.k_2.b(scope.i, 9223372034707292159L)) {
					scope.i = ri.f_2.f0(coordinates.p(0L))
					scope.z = coordinates.k()
				}
				owner.q0().o0.b()
				val size = coordinates.k()
				val rulers = (arg as s2.t_2).O
				// The width sits in the upper 32 bits and the height in the lower 32 bits:
				// 0x0000006400000032 gives width 100 and height 50.
				val width = (size shr 32).toInt()
				val height = (size and 0xffffffffL).toInt()
				for (ruler in androidx.compose.ui.layout.b_2.b) {
					val values = rulers.g(ruler)!! as s2.z1_2
					val rulerPair = ruler as s2.y1_2
					androidx.compose.ui.layout.b_2.a(scope, rulerPair.c, values.h, width, height)
					// The two inner rulers are set only while values.b is true.
					if (values.b.value as Boolean) {
						androidx.compose.ui.layout.b_2.a(scope, values.f, values.j, width, height)
						androidx.compose.ui.layout.b_2.a(scope, values.g, values.k, width, height)
					}
					androidx.compose.ui.layout.b_2.a(scope, rulerPair.d, values.i, width, height)
				}
				if (insets.X.Q.h()) {
					val states = insets.X.Q
					val items = states.a
					val count = states.b
					// The rect state at each index pairs with the ruler set at the same index of
					// insets.X.R.
					for (index in 0 until count) {
						val rectState: i1.p2_2<Any?> = items[index] as i1.a1<Any?>
						val rulerSet = insets.X.R[index] as s2.s_2
						val rect = rectState.value as Rect
						scope.b(rulerSet.b(), rect.left)
						scope.b(rulerSet.d(), rect.top)
						scope.b(rulerSet.c(), rect.right)
						scope.b(rulerSet.a(), rect.bottom)
					}
				}
			}
			Unit
		 }
		 8 -> {
			(target as u2.h0_2).g0((value as v1.p_2).a(arg as v1.p_2))
			Unit
		 }
		 9 -> {
			(value as s2.b1).f(target as s2.c1, 0, 0, (arg as v1.s_2).X)
			Unit
		 }
		 10 -> {
			val context = target as Context
			val applicationContext = context.applicationContext
			val callbacks = arg as v2.l0_2
			// Callbacks are registered on the application context, and the returned e.h_2 carries
			// the original context and the callbacks.
			applicationContext.registerComponentCallbacks(callbacks)
			e.h_2(16, context, callbacks)
		 }
		 11 -> {
			val context = target as Context
			val applicationContext = context.applicationContext
			val callbacks = arg as v2.m0_2
			applicationContext.registerComponentCallbacks(callbacks)
			e.h_2(17, context, callbacks)
		 }
		 // Creates a new registry from target, wrapping arg in an a2.c0_2.
		 12 -> v2.a2_2(
			target as x0.n_2,
			a2.c0_2(18, arg as v2.o0_2)
		 )
		 13 -> {
			val registry = target as v2.a2_2
			// While holding registry.c, marks the registry, flushes each holder's pending value
			// once, and then clears the list.
			synchronized(registry.c) {
				registry.e = true
				val entries = registry.d
				val items = entries.f
				val count = entries.z
				for (index in 0 until count) {
					// Entries are references read with get, so a cleared entry yields null and is
					// skipped.
					val holder = (items[index] as u2.d2_2).get() as k3.n_2?
					if (holder != null) {
						val pending = holder.b
						if (pending != null) {
							holder.a(pending)
							holder.b = null
						}
					}
				}
				registry.d.h()
			}
			// The state is reset after the lock has been released.
			val state = (arg as v2.o0_2).i
			state.b.set(null)
			state.a.d()
			Unit
		 }
		 14 -> removePendingCallback(value)
		 15 -> {
			((target as i1.k1_2).i as Choreographer)
				.removeFrameCallback(arg as v2.s0_2)
			Unit
		 }
		 // Returns whether the next-focus search starting at value finds exactly arg.
		 16 -> {
			var view = value as View
			val root = target as View
			val matcher = a2.m_2(view.nextFocusForwardId, 2)
			var found: View? = null
			var skipped: View? = null
			// Walks up from the view until a match is found or the root is reached.
			while (true) {
				// Each search excludes the child just left; with C inside B inside root, a miss in
				// C searches B skipping C, and the walk stops at root or at a parent that is not a
				// View.
				val candidate = v2.j0_2.s(view, matcher, skipped)
				if (candidate == null && view !== root) {
					val parent = view.parent
					if (parent != null && parent is View) {
						skipped = view
						view = parent
						continue
					}
				} else {
					found = candidate
				}
				break
			}
			found === (arg as View?)
		 }
		 17 -> {
			val owner = value as v2.m_2
			@Suppress("UNCHECKED_CAST")
			val content = arg as (i1.r_2, Int) -> Unit
			val composition = target as v2.e3_2
			// Does nothing once composition.z is set; otherwise the content is stored first.
			if (!composition.z) {
				val lifecycle = owner.a.i()
				composition.N = content
				// The first call only attaches the lifecycle observer, and later calls recompose
				// right away only when the lifecycle is at least CREATED.
				if (composition.M == null) {
					composition.M = lifecycle
					lifecycle.a(composition)
				} else if (lifecycle.d.compareTo(androidx.lifecycle.Lifecycle.State.CREATED) >= 0) {
					val original = composition.i
					val body = v2.d3_2(composition, content, 1)
					original.B(q1.b_2(body, true, 1330788943))
				}
			}
			Unit
		 }
		 18 -> {
			val popup = target as v3.x_2
			// Applies the new position provider and calls n before returning a new v3.j_2.
			popup.setPositionProvider(arg as v3.a0_2)
			popup.n()
			v3.j_2()
		 }
		 19 -> {
			(value as s2.b1).f(target as s2.c1, 0, 0, (arg as x.w_2).c.g())
			Unit
		 }
		 20 -> {
			val error = value as Throwable?
			val future = target as w3.i_2
			// A cancellation marks the future and clears its references only if the delegate
			// really cancels; other errors fail it, and success completes it with the deferred's
			// result.
			if (error != null) {
				if (error is CancellationException) {
					future.d = true
					val delegate = future.b
					if (delegate != null && delegate.i.cancel(true)) {
						future.a = null
						future.b = null
						future.c = null
					}
				} else {
					future.b(error)
				}
			} else {
				future.a((arg as kotlinx.coroutines.Deferred<Any?>).z())
			}
			Unit
		 }
		 else -> {
			// Pairs each item of the line with constraints taken at its running offset: line.a 5
			// with spans 2 and 1 gives (5, c(0,2)) and (6, c(2,1)).
			val lineIndex = (value as Number).toInt()
			val line = (target as a6.i_2).B(lineIndex)
			var itemIndex = line.a
			val spans = line.b
			val list = ArrayList<Pair<Int, r3.a_2>>(spans.size)
			val constraintsProvider = arg as ac0
			val size = spans.size
			var offset = 0
			for (i in 0 until size) {
				val span = (spans[i] as x9.x_2).a.toInt()
				val key: Int = itemIndex
				val constraints = constraintsProvider.c(offset, span)
				list.add(Pair(key, r3.a_2(constraints)))
				itemIndex++
				offset += span
			}
			list
		 }
		}
	 }
}
