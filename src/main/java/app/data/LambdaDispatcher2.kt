/*
 * Routes a single invoke(value) entry point to one of thirty branches, chosen by the kind fixed at
 * construction, each working on the object captured in second. Every branch casts second, and most
 * also cast value, to the types it expects, so pairing a kind with the wrong object fails with
 * ClassCastException. The largest branch, kind 0, turns a packed size and an outline into one of
 * several result objects passed to cacheScope.b, and keeps a path, bitmap, canvas and draw scope
 * in node.Z between calls. Kind 4 moves a position and carries the fractional remainder forward,
 * kind 20 re-enters another dispatcher, and kind 21 walks parallel arrays to pass values to a
 * SQLiteStatement. Any state lives in the captured objects, not in this class.
 */
package app.data

import android.app.Dialog

/**
 * kind picks the branch in invoke and second is the object it operates on; neither changes after
 * construction, so each instance always runs the same branch.
 */
class LambdaDispatcher2(@JvmField val kind: Int, @JvmField val second: Any?) : kp.k_2 {

    /**
     * Returns the branch's result: Unit for side-effect branches, a Boolean, Float, Int-indexed
     * field or other object for the rest, so callers must know what their kind yields.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val node = second as c0_2
                val cacheScope = value as z1.c_2
                // The whole computation runs only when the product of cacheScope.a() and node.a0
                // is not negative and b2.e_2.c of the packed size is positive; otherwise the else
                // branch hands over x_2(0).
                if (cacheScope.a() * node.a0 >= 0.0f && b2.e_2.c(cacheScope.f.g()) > 0.0f) {
                    // When r3.f_2.a(node.a0, 0.0f) holds the stroke is forced to 1; otherwise the
                    // scaled value is rounded up, e.g. 2.3 becomes 3.
                    val strokeWidthPx = if (r3.f_2.a(node.a0, 0.0f)) {
                        1.0f
                    } else {
                        Math.ceil((cacheScope.a() * node.a0).toDouble()).toFloat()
                    }
                    // Half of b2.e_2.c of the size, rounded up: 10 gives 5 and 7 gives 4; min caps
                    // the stroke at that value, so with stroke 3 min stays 3 and halfStroke is
                    // 1.5.
                    val halfMinDimension = Math.ceil((b2.e_2.c(cacheScope.f.g()) / 2f).toDouble()).toFloat()
                    val min = Math.min(strokeWidthPx, halfMinDimension)
                    val halfStroke = min / 2f
                    // Both coordinates packed as raw float bits into one long
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The high 32 bits of the packed size hold one float and the low 32 bits the
                    // other; both are shrunk by min, e.g. 100 and 40 with min 3 give 97 and 37,
                    // repacked in the same order.
                    val insetWidth = Float.fromBits((cacheScope.f.g() shr 32).toInt()) - min
                    val insetHeight = Float.fromBits((cacheScope.f.g() and 0xffffffffL).toInt()) - min
                    val insetSize = (insetHeight.toRawBits().toLong() and 0xffffffffL) or (insetWidth.toRawBits().toLong() shl 32)
                    // fillArea is true when twice min exceeds b2.e_2.c of the size, e.g. min 3
                    // gives 6, which exceeds 5 but not 10.
                    val strokeWidth = min * 2f
                    val fillArea = strokeWidth > b2.e_2.c(cacheScope.f.g())
                    // The outline's concrete type decides which of the three branches below builds
                    // the result; any other type throws a3.e_2.
                    val outline = node.c0.a(cacheScope.f.g(), cacheScope.f.layoutDirection, cacheScope)
                    when (outline) {
                        is c2.f0_2 -> {
                            val brush = node.b0
                            val path = outline.e
                            // With fillArea the outline path itself is handed over as a0_2 of kind
                            // 1, and no bitmap is made.
                            if (fillArea) {
                                cacheScope.b(a0_2(1, outline, brush))
                            } else {
                                val bitmapConfig: Int
                                val tint: c2.o_2?
                                if (brush is c2.q0_2) {
                                    tint = c2.o_2(c2.u_2.b(1.0f, brush.a), 5)
                                    bitmapConfig = 1
                                } else {
                                    bitmapConfig = 0
                                    tint = null
                                }
                                val bounds = path.c()
                                val top = bounds.b
                                val left = bounds.a
                                // node.Z and its path are created lazily once and reused on later
                                // invocations; g() is called on the path before it is refilled
                                // from the bounds and combined with the outline path.
                                if (node.Z == null) {
                                    node.Z = v_2()
                                }
                                val cache = node.Z!!
                                var borderPath = cache.d
                                if (borderPath == null) {
                                    borderPath = c2.n_2.a()
                                    cache.d = borderPath
                                }
                                borderPath.g()
                                p_2.d(borderPath, bounds)
                                borderPath.f(borderPath, path, 0)
                                val bitmapRef = kotlin.jvm.internal.Ref.ObjectRef<c2.h_2>()
                                // Both halves are rounded up from the bounds' extent, e.g. left
                                // 2.5 and right 50.2 give 48, with the width in the high 32 bits
                                // and the height in the low.
                                val bitmapWidth = Math.ceil((bounds.c - left).toDouble()).toFloat().toInt()
                                val bitmapSize = (Math.ceil((bounds.d - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL) or
                                        (bitmapWidth.toLong() shl 32)
                                val drawCache = node.Z!!
                                var bitmap = drawCache.a
                                var canvas = drawCache.b
                                val currentConfig = if (bitmap != null) c2.b0_2(c2.i_2.d(bitmap.a.config!!)) else null
                                val compatible: Boolean
                                // A config whose a field is 0 always counts as compatible; any
                                // other config, or no bitmap, requires p_2.B to accept it and its
                                // a field to equal the requested bitmapConfig.
                                if (currentConfig == null || currentConfig.a != 0) {
                                    val existingConfig = if (bitmap != null) c2.b0_2(c2.i_2.d(bitmap.a.config!!)) else null
                                    compatible = p_2.B(existingConfig) && bitmapConfig == existingConfig!!.a
                                } else {
                                    compatible = true
                                }
                                // Reuse the cached bitmap only when it is large enough and of a usable config
                                if (bitmap == null || canvas == null ||
                                    Float.fromBits((cacheScope.f.g() shr 32).toInt()) > bitmap.a.width ||
                                    Float.fromBits((cacheScope.f.g() and 0xffffffffL).toInt()) > bitmap.a.height ||
                                    !compatible
                                ) {
                                    // A replacement is sized from bitmapSize, while the test above
                                    // compares the halves of cacheScope.f.g() with the bitmap's
                                    // width and height.
                                    bitmap = c2.k0_2.f((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig)
                                    drawCache.a = bitmap
                                    canvas = c2.k0_2.a(bitmap)
                                    drawCache.b = canvas
                                }
                                // The draw scope is created once per node.Z and shared across
                                // invocations, which is why its parameters are saved before and
                                // written back after drawing.
                                var drawScope = drawCache.c
                                if (drawScope == null) {
                                    drawScope = e2.b_2()
                                    drawCache.c = drawScope
                                }
                                val drawContext = drawScope.i
                                val drawParams = drawScope.f
                                val drawSize = sb.a_2.H(bitmapSize)
                                val layoutDirection = cacheScope.f.layoutDirection
                                // These four fields are overwritten to point the shared draw scope
                                // at the offscreen canvas, and are restored once drawing has
                                // finished.
                                val previousDensity = drawParams.a
                                val previousLayoutDirection = drawParams.b
                                val previousCanvas = drawParams.c
                                val previousSize = drawParams.d
                                drawParams.a = cacheScope
                                drawParams.b = layoutDirection
                                drawParams.c = canvas
                                drawParams.d = drawSize
                                canvas.f()
                                // This call is issued before the translation, so it spans drawSize
                                // from origin 0 in bitmap coordinates.
                                cc.j_2.k(drawScope, c2.u_2.b, 0L, drawSize, 0.0f, 58)
                                // Translating by minus the bounds' left and top moves the path's
                                // corner to the bitmap origin, e.g. bounds starting at (2.5, 4)
                                // shift by (-2.5, -4).
                                val translateX = -left
                                val translateY = -top
                                (drawContext.i as pm.c_2).N(translateX, translateY)
                                // The enclosing finally applies the opposite translation, so the
                                // shift is undone even if a draw call throws.
                                try {
                                    cc.j_2.h(drawScope, outline.e, brush, 0.0f, e2.h_2(strokeWidth, 0.0f, 0, 0, 30), 52)
                                    // Each factor is (d + 1) / d for one half of drawContext.j(),
                                    // e.g. 48 gives 49/48, about 1.0208.
                                    val scaleX = (Float.fromBits((drawContext.j() shr 32).toInt()) + 1f) /
                                            Float.fromBits((drawContext.j() shr 32).toInt())
                                    val scaleY = (Float.fromBits((drawContext.j() and 0xffffffffL).toInt()) + 1f) /
                                            Float.fromBits((drawContext.j() and 0xffffffffL).toInt())
                                    val pivot = drawScope.c0()
                                    val savedSize = drawContext.j()
                                    // This call is paired with q() and v(savedSize) in the finally
                                    // below, so the scaled draw cannot leave the changed state
                                    // behind on an exception.
                                    drawContext.f().f()
                                    try {
                                        (drawContext.i as pm.c_2).L(scaleX, scaleY, pivot)
                                        cc.j_2.h(drawScope, borderPath, brush, 0.0f, null, 28)
                                    } finally {
                                        drawContext.f().q()
                                        drawContext.v(savedSize)
                                    }
                                } finally {
                                    (drawContext.i as pm.c_2).N(-translateX, -translateY)
                                }
                                // Runs only after the try blocks complete; the restore of
                                // drawParams below is likewise outside them.
                                canvas.q()
                                drawParams.a = previousDensity
                                drawParams.b = previousLayoutDirection
                                drawParams.c = previousCanvas
                                drawParams.d = previousSize
                                bitmap.a.prepareToDraw()
                                // The bitmap goes into a Ref so the b0_2 result holds it together
                                // with bounds, bitmapSize and tint.
                                bitmapRef.element = bitmap
                                cacheScope.b(b0_2(bounds, bitmapRef, bitmapSize, tint))
                            }
                        }
                        is c2.h0_2 -> {
                            val brush = node.b0
                            val roundRect = outline.e
                            // When ra.f_2.B accepts the rounded rectangle, no path is built and
                            // z_2 receives the corner radius, offsets and a stroke of width min
                            // directly.
                            if (ra.f_2.B(roundRect)) {
                                val cornerRadius = roundRect.e
                                val stroke = e2.h_2(min, 0.0f, 0, 0, 30)
                                cacheScope.b(z_2(fillArea, brush, cornerRadius, halfStroke, min, topLeft, insetSize, stroke))
                            } else {
                                if (node.Z == null) {
                                    node.Z = v_2()
                                }
                                val cache = node.Z!!
                                var borderPath = cache.d
                                if (borderPath == null) {
                                    borderPath = c2.n_2.a()
                                    cache.d = borderPath
                                }
                                borderPath.g()
                                p_2.e(borderPath, roundRect)
                                // Without fillArea an inner rounded rectangle inset by min on
                                // every side is combined with the outer one; each corner radius
                                // comes from a.a_2.R of min and the outer radius.
                                if (!fillArea) {
                                    val innerPath = c2.n_2.a()
                                    val innerRight = roundRect.b() - min
                                    val innerBottom = roundRect.a() - min
                                    val topLeftRadius = a.a_2.R(min, roundRect.e)
                                    val topRightRadius = a.a_2.R(min, roundRect.f)
                                    val bottomRightRadius = a.a_2.R(min, roundRect.h)
                                    val bottomLeftRadius = a.a_2.R(min, roundRect.g)
                                    p_2.e(
                                        innerPath,
                                        b2.d_2(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
                                    )
                                    borderPath.f(borderPath, innerPath, 0)
                                }
                                // Both outcomes hand over the same cached borderPath as a0_2 of
                                // kind 0, so a later invocation refills the object already passed
                                // on.
                                cacheScope.b(a0_2(0, borderPath, brush))
                            }
                        }
                        is c2.g0_2 -> {
                            val brush = node.b0
                            // With fillArea the shape covers the full size from offset 0 and uses
                            // style e2.g_2.a; otherwise it starts at (halfStroke, halfStroke) with
                            // the inset size and a stroke of width min.
                            val offset = if (fillArea) 0L else topLeft
                            val drawSize = if (fillArea) cacheScope.f.g() else insetSize
                            val style: e2.e_2 = if (fillArea) e2.g_2.a else e2.h_2(min, 0.0f, 0, 0, 30)
                            cacheScope.b(w_2(brush, offset, drawSize, style))
                        }
                        else -> throw a3.e_2(0)
                    }
                } else {
                    cacheScope.b(x_2(0))
                }
            }
            1 -> {
                // found accumulates across calls: once any node's X is true it stays true, so for
                // X false, false, true the results are true, true, false, and false from then on.
                val found = second as kotlin.jvm.internal.Ref.BooleanRef
                val node = value as u2.c2_2?
                found.element = found.element || (node as c0.h1_2).X
                !found.element
            }
            2 -> {
                val focusNode: k_2 = second as k0_2
                // f0 runs only while e0 is set; the branch always returns Unit.
                if (focusNode.e0) {
                    focusNode.f0.invoke()
                }
                Unit
            }
            3 -> {
                val layoutNode = second as u2.j0_2
                layoutNode.b()
                Unit
            }
            4 -> {
                val scrollState = second as m2_2
                val delta = value as Float
                val position = scrollState.a
                // e carries the fractional part left over from the previous call, so small deltas
                // are not lost to rounding.
                val target = position.g() + delta + scrollState.e
                val clamped = du.b_2.m(target, 0.0f, scrollState.d.g())
                val wasClamped = target != clamped
                val consumed = clamped - position.g()
                // Only whole units move the position; the rest stays in e, e.g. position 10, delta
                // 2.7 and e 0.4 give target 13.1, position 13 and e about 0.1.
                val rounded = Math.round(consumed)
                position.h(position.g() + rounded)
                scrollState.e = consumed - rounded
                // Returns the full delta unless clamped, e.g. position 99, delta 5 and an upper
                // bound of 100 return 1, the amount actually consumed.
                if (wasClamped) consumed else delta
            }
            5 -> {
                val index = value as Int
                // An index outside the list throws, and an element of another type fails the cast.
                val list = second as List<*>
                (list[index] as uc.a_2).a
            }
            6 -> {
                val action = second as o0.s0_2
                action.invoke()
                Unit
            }
            7 -> {
                val modifierNode = second as c0.s1_2
                val coordinates = value as s2.z_2
                val delegate = modifierNode.p0
                // The coordinates are stored on every call, but the check runs only while e0 is
                // set, and e0 is cleared afterwards, so it runs once per time e0 is raised.
                delegate.c0_3 = coordinates
                if (delegate.e0) {
                    val bounds = delegate.D0()
                    // F0 runs, with d0 set first, only when D0 returns bounds that E0 rejects when
                    // compared with f0_3.
                    if (bounds != null && !delegate.E0(bounds, delegate.f0_3)) {
                        delegate.d0 = true
                        delegate.F0()
                    }
                }
                delegate.e0 = false
                Unit
            }
            8 -> {
                val state = second as c0.z1_2
                val offset = value as b2.b_2
                // The result of state.c is wrapped in a new b2.b_2, using only the a field of the
                // incoming offset.
                b2.b_2(state.c(state.k, offset.a, state.j))
            }
            9 -> {
                val hostFilter = second as o0.l1_2
                val host = value as String
                // A result that is not a Boolean fails the cast instead of being treated as false.
                hostFilter.invoke(host) as Boolean
            }
            10 -> {
                val source = second as cs.j_2
                val position = value as Int
                source.c(position)
            }
            11 -> {
                val charSequence = second as CharSequence
                val range = value as qp.g_2
                cs.o_2.D0(charSequence, range)
            }
            12 -> {
                val serializer = second as ct.d_2
                val builder = value as et.a_2
                et.a_2.a(builder, "type", gt.t1_2.b)
                // The name wraps the result of serializer.a.d(), e.g. Foo gives
                // kotlinx.serialization.Polymorphic<Foo>, and is built with an empty
                // type-parameter array.
                val serialName = "kotlinx.serialization.Polymorphic<" + serializer.a.d() + ">"
                val typeParameters = emptyArray<et.g_2>()
                et.a_2.a(builder, "value", rp.g0_2.D(serialName, et.j_2.j, typeParameters))
                builder.b = vo.v_2.f
                Unit
            }
            13 -> {
                val node = second as f1.u0_2
                val cacheScope = value as z1.c_2
                // The stored value must be an r3.f_2, and its f field is scaled by cacheScope.a()
                // to give thicknessPx.
                val thickness = (node.i0.d() as r3.f_2).f
                val thicknessPx = cacheScope.a() * thickness
                val shapePath = c2.n_2.a()
                val shape = node.h0
                // node.h0 is used when present; otherwise a shape is derived from f1.k3_2 and
                // u2.f_2.i.
                val outline = (shape ?: f1.k3_2.a(u2.f_2.i(node, f1.k3_2.a) as f1.j3_2, h1.j_2.d))
                    .a(cacheScope.f.g(), cacheScope.f.layoutDirection, cacheScope)
                when (outline) {
                    is c2.g0_2 -> p_2.d(shapePath, outline.e)
                    is c2.h0_2 -> p_2.e(shapePath, outline.e)
                    is c2.f0_2 -> p_2.c(shapePath, outline.e)
                    else -> throw a3.e_2(0)
                }
                val clipPath = c2.n_2.a()
                // The rectangle spans the full high-half extent and the last thicknessPx of the
                // low half, e.g. halves 200 and 50 with thicknessPx 6 give (0, 44) to (200, 50).
                p_2.d(
                    clipPath,
                    b2.c_2(
                        0.0f,
                        Float.fromBits((cacheScope.f.g() and 0xffffffffL).toInt()) - thicknessPx,
                        Float.fromBits((cacheScope.f.g() shr 32).toInt()),
                        Float.fromBits((0xffffffffL and cacheScope.f.g()).toInt())
                    )
                )
                val resultPath = c2.n_2.a()
                // The strip and the outline path are combined with operation 1, and the result is
                // passed together with the node as a0_2 of kind 14.
                resultPath.f(clipPath, shapePath, 1)
                cacheScope.b(a0_2(14, resultPath, node))
            }
            14 -> {
                val animatable = second as y.c_2
                val layerScope = value as c2.l0_2
                val fraction = (animatable.d() as Number).toFloat()
                val numerator = f1.f2_2.d(layerScope, fraction)
                val denominator = f1.f2_2.e(layerScope, fraction)
                // A zero denominator yields 1.0 instead of a division result, so NaN and infinity
                // never reach layerScope.h.
                layerScope.h(if (denominator == 0.0f) 1.0f else numerator / denominator)
                layerScope.n(f1.f2_2.c)
                Unit
            }
            15 -> {
                val dialog: Dialog = second as f1.t1_2
                dialog.show()
                // The dialog is shown before the result is built, and the return value is a new
                // e.c_2 of kind 1 holding that dialog.
                e.c_2(1, dialog)
            }
            16 -> {
                val target = second as f1.p4_2
                (value as f1.n0_2).a == target
            }
            17 -> {
                val callable = second as aj.y1_2
                callable.call()
            }
            18 -> {
                val holder = second as a4.e_2
                val db = value as p9.a_2
                holder.i = db
                Unit
            }
            19 -> {
                val factory = second as f9.w_2
                val config = value as f9.b_2
                factory.g(config)
            }
            20 -> {
                val dispatcher = second as LambdaDispatcher2
                val connection = value as androidx.sqlite.SQLiteStatement
                // Re-enters another dispatcher with the statement wrapped in f9.a_2, so the
                // outcome depends on that dispatcher's kind.
                dispatcher.invoke(f9.a_2(connection, 0))
                Unit
            }
            21 -> {
                val statementArgs = second as f9.c0_2
                val statement = value as androidx.sqlite.SQLiteStatement
                // Slots run from 1 through Q inclusive and slot 0 is never read; when Q is below 1
                // nothing is passed.
                val lastIndex = statementArgs.Q
                var i = 1
                if (1 <= lastIndex) {
                    while (true) {
                        // Each type code selects a different statement method: code 1 passes only
                        // the index, codes 2 and 3 read z and M, and codes 4 and 5 read N and O,
                        // where requireNotNull throws IllegalArgumentException on null; other
                        // codes are skipped.
                        when (statementArgs.P[i]) {
                            1 -> statement.f(i)
                            2 -> statement.d(i, statementArgs.z[i])
                            3 -> statement.c(i, statementArgs.M[i])
                            4 -> statement.D(i, requireNotNull(statementArgs.N[i]))
                            5 -> statement.e(i, requireNotNull(statementArgs.O[i]))
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                Unit
            }
            22 -> {
                val drawNode = second as fc.k_2
                u2.f_2.o(drawNode)
                Unit
            }
            23 -> {
                val inputState = second as fe.k_2
                val digit = value as String
                val text = inputState.c
                // Appends to the existing text rather than replacing it, e.g. 12 followed by 3
                // becomes 123.
                text.value = text.value.toString() + digit
                Unit
            }
            24 -> {
                val screenState = second as kd.q_2
                val listScope = value as i0.g_2
                ef.c0_2.h(listScope, ff.a_2.a)
                val content = ff.b_2(screenState, 1)
                // Two entries are added in order: ff.a_2.a first, then content built from the
                // screen state.
                ef.c0_2.h(listScope, q1.b_2(content, true, 299173295))
                Unit
            }
            25 -> {
                val screenState = second as ff.i_2
                val listScope = value as i0.g_2
                val items = screenState.c.value as List<*>
                val keySource = f1.r5_2(26)
                val size = items.size
                // Keys, content types and item content are all built from the same items snapshot,
                // so they stay consistent with size.
                val keys = cr.j_2(1, keySource, items)
                val contentTypes = ag.p_2(3, items)
                val itemContent = ff.l(0, items)
                listScope.o(size, keys, contentTypes, q1.b_2(itemContent, true, 2039820996))
                Unit
            }
            26 -> {
                val handler = second as ie.v0_2
                val millis = value as Long
                handler.e(ie.e0_2(millis))
                Unit
            }
            27 -> {
                val nodes = second as k1.e_2
                val content = nodes.f
                val count = nodes.z
                var index = 0
                // Only the first z entries of f are visited; array slots beyond the count are
                // ignored even when occupied.
                while (index < count) {
                    (content[index] as s2.q0_2).c()
                    index++
                }
                Unit
            }
            28 -> {
                val state = second as f1.d6_2
                e.c_2(3, state)
            }
            else -> {
                // Every kind outside 0 to 28, negative ones included, lands here: Y is set before
                // X is invoked, then u2.f_2.p runs, and the result is always false.
                val semanticsConfig = second as c3.k_2
                val node = value as u2.c2_2?
                val parentNode = node as g1.e0_2
                parentNode.Y = true
                parentNode.X.invoke(semanticsConfig)
                u2.f_2.p(parentNode)
                false
            }
        }
    }
}
