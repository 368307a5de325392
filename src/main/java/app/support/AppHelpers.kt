/*
 * Collects unrelated static helpers in a companion object: lazily cached vector icons, list and
 * chip UI functions that build bit masks from a composer before delegating, lookups of special
 * builtin names on type descriptors, array and index helpers, bitmap conversion for image results,
 * cursor column lookup, and mapping of stored preferences into a Bundle. Several helpers feed one
 * another: applyTransformations renders through drawableToBitmap, HistoryScreen lays out through
 * ColumnsList, and getBuiltinSpecialName and getSpecialBuiltinFallbackDescriptor both start from
 * getSpecialBuiltinDescriptor. The icon fields are shared state; getRssFeedIcon and
 * getMinimizeIcon fill them on the first call and return the same object after that. The instance
 * part is an abstract base: insert prepares a statement from createQuery, fills it through bind
 * and runs it, and the overridden index methods are built on precedingIndex and followingIndex.
 */
package app.support

import app.data.a2_2

import app.ui.e0_2
import app.ui.f1_2
import app.ui.h1_2
import app.ui.i1_2
import app.ui.m2_2
import app.ui.n2_2
import app.ui.o2_2
import app.ui.t1_2
import app.ui.z2_2

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log

import aq.m0_2
import aq.n0_2

import c2.o0_2
import c2.q0_2
import c2.u_2

import com.google.android.gms.internal.ads.jh0
import com.google.android.gms.internal.ads.lg_2
import com.google.android.gms.internal.ads.qq0
import com.google.android.gms.internal.ads.sp0
import com.google.android.gms.internal.ads.tp0
import com.google.android.gms.internal.ads.vp0
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.play_billing.h0_2

import ads.whale.a0_2

import fs.b2_2
import fs.c0_2
import fs.j0_2
import fs.t_2

import compose.layout.z0_2

import app.db.y_2

import i1.a1

import i2.o_2
import i2.s_2
import i2.w_2

import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections

import jq.g0_2

import kotlin.coroutines.coroutineContext

import ks.r_2

import analytics.p_2

import org.json.JSONArray
import org.json.JSONException

import qr.l0_2
import qr.r0_2
import qr.u0_2
import qr.v_2
import qr.x0_2
import qr.z_2

import ss.x_2

import up.q_2
import up.z1_2

import vo.b0_2

/**
 * Abstract base implementing h3.d_2; subclasses supply the SQL text and binding for insert, the
 * two index lookups the navigation overrides rely on, and the listener, waiter and value update
 * operations declared at the end.
 */
abstract class AppHelpers : h3.d_2 {
    companion object {
        @JvmField
        var sharedIconCache: i2.f_2? = null

        @JvmField
        var spareIconCache: i2.f_2? = null

        @JvmField
        var reserveIconCache: i2.f_2? = null

        @JvmField
        var extraIconCache: i2.f_2? = null

        @JvmField
        var auxIconCache: i2.f_2? = null

        /**
         * Null until getMinimizeIcon first runs; after that it holds the built icon, which every
         * later call returns.
         */
        @JvmField
        var minimizeIcon: i2.f_2? = null

        /**
         * Null until getRssFeedIcon first runs; after that it holds the built icon, which every
         * later call returns.
         */
        @JvmField
        var rssFeedIcon: i2.f_2? = null

        /**
         * Returns a matched descriptor only when the name qualifies and the descriptor has one of
         * the accepted shapes; every other case gives null.
         */
        @JvmStatic
        fun getSpecialBuiltinDescriptor(descriptor: aq.c_2): aq.c_2? {
            // The name test passes on either of two sets: the descriptor's own name in g0_2.j, or
            // the name of gr.e_2.k(descriptor) in jq.f_2.d.
            if (g0_2.j.contains(descriptor.name) || jq.f_2.d.contains(gr.e_2.k(descriptor).name)) {
                if (descriptor is n0_2 || descriptor is m0_2) {
                    // n0_2 and m0_2 descriptors are matched with key jq.d_2.O, while dq.n0_2
                    // descriptors use jq.d_2.P; a qualifying name on any other descriptor type
                    // still ends in null.
                    return gr.e_2.b(descriptor, jq.d_2.O)
                }
                if (descriptor is dq.n0_2) {
                    return gr.e_2.b(descriptor, jq.d_2.P)
                }
            }
            return null
        }

        /**
         * Tries the stricter lookup first; only when that gives null and jq.e_2.b accepts the name
         * does it fall back to a lookup with jq.d_2.Q, so a name failing both yields null.
         */
        @JvmStatic
        fun getSpecialBuiltinFallbackDescriptor(descriptor: aq.c_2): aq.c_2? {
            val name = descriptor.name
            return getSpecialBuiltinDescriptor(descriptor)
                ?: if (jq.e_2.b(name)) gr.e_2.b(descriptor, jq.d_2.Q) else null
        }

        /**
         * Builds the icon only on the first call and stores it in rssFeedIcon; later calls skip
         * all path work and return the cached object.
         */
        @JvmStatic
        fun getRssFeedIcon(): i2.f_2 {
            val cached = rssFeedIcon
            if (cached != null) return cached
            // Builder named "Filled.RssFeed" with a 24 by 24 size and viewport; the two paths
            // below are added to it in order, so the first one is drawn beneath the second.
            val builder = i2.e_2("Filled.RssFeed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val color = u_2.b
            val dotFill = q0_2(color)
            // First path comes from an explicit node list, all filled with the color u_2.b.
            val dotNodes = ArrayList<Any?>(32)
            dotNodes.add(o_2(6.18f, 17.82f))
            dotNodes.add(w_2(-2.18f, 0.0f))
            dotNodes.add(s_2(2.18f, 2.18f, 0.0f, true, true, 4.36f, 0.0f))
            dotNodes.add(s_2(2.18f, 2.18f, 0.0f, true, true, -4.36f, 0.0f))
            i2.e_2.a(builder, dotNodes, dotFill)
            val arcsFill = q0_2(color)
            // Second path is built through the i2.g_2 builder; each d() call ends a sub-path, so
            // the two sequences starting at k(4.0, 4.44) and k(4.0, 10.1) become separate shapes
            // in one path sharing arcsFill.
            val arcs = i2.g_2()
            arcs.k(4.0f, 4.44f)
            arcs.o(2.83f)
            arcs.f(7.03f, 0.0f, 12.73f, 5.7f, 12.73f, 12.73f)
            arcs.h(2.83f)
            arcs.f(0.0f, -8.59f, -6.97f, -15.56f, -15.56f, -15.56f)
            arcs.d()
            arcs.k(4.0f, 10.1f)
            arcs.o(2.83f)
            arcs.f(3.9f, 0.0f, 7.07f, 3.17f, 7.07f, 7.07f)
            arcs.h(2.83f)
            arcs.f(0.0f, -5.47f, -4.43f, -9.9f, -9.9f, -9.9f)
            arcs.d()
            i2.e_2.a(builder, arcs.a, arcsFill)
            // The finished icon is cached before returning, so the builder work above runs at most
            // once per cleared cache.
            val icon = builder.b()
            rssFeedIcon = icon
            return icon
        }

        // Walks up the superclasses of [e] and reports whether a non-builtin one has the class
        // declaring [specialCallableDescriptor] among its supertypes.
        @JvmStatic
        fun hasCorrespondingSupertype(e: aq.e_2, specialCallableDescriptor: aq.c_2): Boolean {
            // The cast throws ClassCastException when the declaring container of the callable is
            // not an aq.e_2, so callers must pass members of class-like declarations.
            val declaration = specialCallableDescriptor.i_3() as aq.e_2
            val supertype = declaration.l()

            // Starts from the first ancestor given by cr.e_2.j, not from e itself, and moves one
            // level up per loop pass until that call yields null.
            var ancestor = cr.e_2.j(e)

            while (ancestor != null) {
                // Ancestors of type lq.c_2 are skipped entirely; only the others take part in the
                // supertype search.
                if (ancestor !is lq.c_2) {

                    val subtypeType: z_2 = ancestor.l() ?: throw IllegalArgumentException(
                        String.format(
                            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                            "subtype",
                            "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                            "findCorrespondingSupertype"
                        )
                    )

                    var supertypeFound = false

                    // Breadth-first search over supertypes; each queue entry keeps a link to the
                    // entry it came from, so a match can later be traced back to the starting
                    // type.
                    val queue = ArrayDeque<rr.n_2>()
                    queue.add(rr.n_2(subtypeType, null))
                    val supertypeConstructor = supertype.u0()

                    // The search stops at the first type whose constructor equals the wanted one,
                    // so with several paths to it, the one found at the shallowest depth is used.
                    while (!queue.isEmpty()) {
                        val currentTypeWithParent = queue.poll()
                        var currentType: v_2 = currentTypeWithParent.a
                        val currentTypeConstructor = currentType.u0()

                        // Both constructors must be non-null; rr.g_2.a is called with a code
                        // before a NullPointerException is thrown.
                        if (currentTypeConstructor == null) {
                            rr.g_2.a(3)
                            throw NullPointerException()
                        }
                        if (supertypeConstructor == null) {
                            rr.g_2.a(4)
                            throw NullPointerException()
                        }

                        // Skip if no match
                        if (!currentTypeConstructor.equals(supertypeConstructor)) {
                            // No match: every direct supertype of this constructor is queued with
                            // the current entry as its parent, extending the search one level.
                            for (parent in currentTypeConstructor.b()) {
                                queue.add(rr.n_2(parent, currentTypeWithParent))
                            }

                            continue
                        }

                        // Substitute the found type back along the path towards the subtype.
                        var isProjection = currentType.v0()

                        // Walks from the match back toward the start, substituting at each level
                        // with that level's type arguments, so the found supertype is expressed in
                        // terms of the starting type's arguments.
                        var parent = currentTypeWithParent.b
                        while (parent != null) {
                            val parentType = parent.a
                            val typeParameters = parentType.Y()
                            val substitution = l0_2.b

                            // When every parameter is INVARIANT the substitutor is built straight
                            // from the arguments; otherwise it is wrapped by u3_2.W first and the
                            // outcome is read from field b of v9.z_2.a.
                            if (typeParameters.all { (it as qr.n0_2).a() == x0_2.INVARIANT }) {
                                currentType = r0_2(substitution.f(parentType.u0(), parentType.Y()))
                                    .g(currentType, x0_2.INVARIANT)
                            } else {
                                currentType = v9.z_2.a(
                                    r0_2(u3_2.W(substitution.f(parentType.u0(), parentType.Y())))
                                        .g(currentType, x0_2.INVARIANT)
                                ).b as v_2
                            }

                            // Once any type on the path reports v0(), the flag stays set for the
                            // rest of the walk and is passed on to u0_2.g.
                            isProjection = isProjection || parentType.v0()
                            parent = parent.b
                        }

                        val currentTypeConstructor2 = currentType.u0()
                        if (currentTypeConstructor2 == null) {
                            rr.g_2.a(3)
                            throw NullPointerException()
                        }
                        // Substitution must keep the type constructor; if it changes, an
                        // AssertionError naming both constructors is thrown instead of producing a
                        // wrong answer.
                        if (!currentTypeConstructor2.equals(supertypeConstructor)) {
                            throw AssertionError(
                                "Type constructors should be equals!\nsubstitutedSuperType: " +
                                    rr.g_2.n(currentTypeConstructor2) + ", \n\nsupertype: " +
                                    rr.g_2.n(supertypeConstructor) + " \n" +
                                    currentTypeConstructor2.equals(supertypeConstructor)
                            )
                        }

                        // The match counts only when u0_2.g gives a non-null value; otherwise this
                        // ancestor fails and the outer loop moves to the next one.
                        supertypeFound = u0_2.g(currentType, isProjection) != null

                        break
                    }

                    // The first ancestor with a match decides the outcome; xp.h_2.y on that
                    // ancestor is negated, and higher ancestors are not examined.
                    if (supertypeFound) return !xp.h_2.y(ancestor)
                }
                ancestor = cr.e_2.j(ancestor)
            }
            return false
        }

        /**
         * Keeps five bits starting at shiftAmount. Example: bits 0x3E0 (992) with shift 5 gives 31
         * after shifting, and masking with 0x1F keeps 31; bits above those five are dropped.
         */
        @JvmStatic
        fun extractBits(bits: Int, shiftAmount: Int): Int {
            val value = bits shr shiftAmount
            return value and 0x1F
        }

        /**
         * Only builders that are ss.b_2 are accepted; any other x_2 makes error throw
         * IllegalStateException with the message "impossible" before l is called.
         */
        @JvmStatic
        fun invokeSafely(builder: x_2, name: String, block: (Any?) -> Unit) {
            (builder as? ss.b_2 ?: error("impossible")).l(name, block)
        }

        // Runs [block] without dispatching and returns its result unless the coroutine is still running.
        @JvmStatic
        fun runUndispatched(coroutine: r_2<Any?>, alwaysRethrow: Boolean, receiver: Any?, block: (Any?, Any?) -> Any?): Any? {
            // Calls block directly in this thread: ap.a_2 instances are invoked with receiver and
            // coroutine, anything else goes through z1_2.m.
            val result: Any? = try {
                if (block !is ap.a_2) {
                    z1_2.m(block, receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: j0_2) {
                // A j0_2 is unwrapped: its cause is handed to the coroutine through L as a t_2 and
                // then rethrown, so this path never reaches the state handling below.
                val cause = e.f
                coroutine.L(t_2(cause, false))
                throw cause
            } catch (e: Throwable) {
                // Any other throwable is not rethrown here; it becomes a t_2 value and goes
                // through the same completion path as a normal result.
                t_2(e, false)
            }
            val suspended = zo.a_2.COROUTINE_SUSPENDED
            // A suspended block is returned as COROUTINE_SUSPENDED untouched; only finished
            // results are passed to coroutine.M.
            if (result !== suspended) {
                val state = coroutine.M(result)
                // When M returns c0_2.e, control falls through to return the suspension marker;
                // every other state first triggers d0.
                if (state !== c0_2.e) {
                    coroutine.d0()
                    if (state is t_2) {
                        if (!alwaysRethrow) {
                            val cause = state.a
                            // With alwaysRethrow false, a b2_2 failure whose field f is this same
                            // coroutine is not raised as state.a; the block's own result is used,
                            // its throwable thrown if it was a t_2, else returned as is.
                            if (cause is b2_2 && cause.f === coroutine) {
                                if (result is t_2) {
                                    throw result.a
                                }
                                return result
                            }
                        }
                        throw state.a
                    }
                    // A state that is not a failure is turned into the return value by c0_2.M.
                    return c0_2.M(state)
                }
            }
            return suspended
        }

        /**
         * Resolves attributeId against the platform Animation_Activity style and returns the
         * resource it points to, or -1 when the attribute holds no resource there.
         */
        @JvmStatic
        fun getResourceIdFromAttr(context: Context, attributeId: Int): Int {
            val attrValue = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(attributeId)
            )

            // The id is read before recycle, since the TypedArray must not be used after it is
            // recycled.
            val resourceId = attrValue.getResourceId(0, -1)
            attrValue.recycle()

            return resourceId
        }

        /**
         * Builds the object for route by deserializing the entry's stored arguments together with
         * a map from each argument name to its type.
         */
        @JvmStatic
        fun decodeRouteArgs(entry: o8.j_2, route: rp.d_2<*>): Any? {
            var navArgs = entry.Q.a()
            // When entry.Q.a() gives null, ra.f_2.i() supplies the argument source, so
            // deserialization always gets a non-null value.
            if (navArgs == null) {
                navArgs = ra.f_2.i()
            }
            val arguments: Map<*, *> = entry.i.d()
            // Every value in the argument map must be an o8.h_2, otherwise the cast throws; its
            // field a is stored under the same key. The LinkedHashMap keeps the original key
            // order, sized by b0_2.u from the entry count.
            val typeMap = LinkedHashMap<Any?, Any?>(b0_2.u(arguments.size))
            for ((key, value) in arguments) {
                typeMap[key] = (value as o8.h_2).a
            }
            // ok.b_2.K(route) supplies the deserializer; the arguments and the type map are
            // combined in s8.g_2 as its input.
            return ok.b_2.K(route).deserialize(s8.g_2(navArgs, typeMap))
        }

        /**
         * Applies each configured transformation to a bitmap form of the image and returns a new
         * result; when no work is needed the original result object is returned unchanged.
         */
        @JvmStatic
        suspend fun applyTransformations(result: db.a_2, request: lb.g_2, options: lb.n_2, eventListener: va.f_2): db.a_2 {
            val transformations = va.m_2.d(request, lb.h_2.a) as List<*>
            // An empty transformation list returns the same result instance with no conversion at
            // all.
            if (transformations.isEmpty()) {
                return result
            }
            val image = result.a
            val isBitmapImage = image is va.a_2
            // Non-bitmap images are transformed only when the lb.h_2.d setting is true; otherwise
            // the result is returned as is.
            if (!isBitmapImage && !(va.m_2.d(request, lb.h_2.d) as Boolean)) {
                return result
            }
            var bitmap: Bitmap
            if (isBitmapImage) {
                bitmap = (image as va.a_2).a
                val config = bitmap.config
                // A bitmap whose config passes the vo.m_2.q check against qb.j_2.a is used
                // directly; a missing config counts as ARGB_8888. Any other bitmap, and every
                // non-bitmap image, is redrawn through drawableToBitmap using the options' size
                // and scale, with inexact sizing allowed only when options.d is INEXACT.
                if (!vo.m_2.q(config ?: Bitmap.Config.ARGB_8888, qb.j_2.a)) {
                    bitmap = drawableToBitmap(
                        va.m_2.b(image, options.a.resources), va.m_2.e(options, lb.i_2.b) as Bitmap.Config?,
                        options.b, options.c, options.d == mb.d_2.INEXACT
                    )
                }
            } else {
                bitmap = drawableToBitmap(
                    va.m_2.b(image, options.a.resources), va.m_2.e(options, lb.i_2.b) as Bitmap.Config?,
                    options.b, options.c, options.d == mb.d_2.INEXACT
                )
            }
            val count = transformations.size
            // Transformations run in list order, each taking the previous output, so reordering
            // the list changes the final image.
            for (index in 0 until count) {
                val transformation = transformations[index] as ie.g_2
                bitmap = transformation.a(bitmap)
                // c0_2.q is called with the current coroutine context after each step, between
                // transformations.
                c0_2.q(coroutineContext)
            }
            // The new result wraps the final bitmap in va.a_2 and copies fields b, c and d from
            // the input result.
            return db.a_2(va.a_2(bitmap), result.b, result.c, result.d)
        }

        /**
         * Reads a JSON array of mappings and copies the referenced preference values into a Bundle
         * under the given keys; entries that are incomplete, unknown or of the wrong type are
         * skipped silently.
         */
        @JvmStatic
        fun readBundleFromPrefs(context: Context, json: String?): Bundle {
            // Null or empty text, and text that does not parse as an array, all end up as
            // Bundle.EMPTY; a parse error is also logged.
            val actionsMap = if (!TextUtils.isEmpty(json)) {
                try {
                    JSONArray(json)
                } catch (e: JSONException) {
                    th.i_2.e("JSON parsing error", e)
                    null
                }
            } else {
                null
            }
            val bundle = if (actionsMap == null) {
                // Bundle.EMPTY is shared and read-only; a valid but empty array such as "[]"
                // instead yields a fresh empty Bundle.
                Bundle.EMPTY
            } else {
                Bundle().apply {
                    for (i in 0 until actionsMap.length()) {
                        val obj = actionsMap.optJSONObject(i)
                        val buttonKey = obj.optString("bk")
                        val sharedPreferencesKey = obj.optString("sk")
                        // Stored types map to internal codes: 0 to 1 for strings, 1 to 2 for
                        // numbers, 2 to 3 for booleans; a missing or other type becomes 0, and
                        // that entry is skipped below.
                        val type = when (obj.optInt("type", -1)) {
                            0 -> 1
                            1 -> 2
                            2 -> 3
                            else -> 0
                        }
                        // An entry needs a non-empty "bk" key, a non-empty "sk" location and a
                        // known type; missing any of them it is skipped.
                        if (TextUtils.isEmpty(buttonKey) || TextUtils.isEmpty(sharedPreferencesKey) || type == 0) continue
                        val preferenceLocation = jh0.h(qq0('/')).o(sharedPreferencesKey)
                        // The pieces of the location decide the source: one piece is a key in the
                        // default preferences, two pieces are a preferences file and a key in it,
                        // while zero or more than two pieces give null and the entry is skipped.
                        val settings = if (preferenceLocation.size > 2 || preferenceLocation.isEmpty()) {
                            null
                        } else if (preferenceLocation.size == 1) {
                            PreferenceManager.getDefaultSharedPreferences(context).all[preferenceLocation[0] as String]
                        } else {
                            context.getSharedPreferences(preferenceLocation[0] as String, Context.MODE_PRIVATE).all[preferenceLocation[1] as String]
                        }

                        // A key absent from the chosen preferences gives null, and nothing is
                        // written for it.
                        if (settings == null) continue

                        when (type) {
                            1 -> {
                                // A value is copied only when its stored class matches the
                                // declared type: for type 2 an Int, Long or Float is written with
                                // the matching put call, while a stored String or Boolean under
                                // type 2 is ignored.
                                if (settings is String) {
                                    putString(buttonKey, settings)
                                }
                            }
                            2 -> {
                                if (settings is Int) {
                                    putInt(buttonKey, settings)
                                } else if (settings is Long) {
                                    putLong(buttonKey, settings)
                                } else if (settings is Float) {
                                    putFloat(buttonKey, settings)
                                }
                            }
                            3 -> {
                                if (settings is Boolean) {
                                    putBoolean(buttonKey, settings)
                                }
                            }
                        }
                    }
                }
            }
            return bundle
        }

        /**
         * Clears locally stored ad data: a database file when a flag allows it, three stores, and
         * the query info preferences; each stage's IOException is logged under its own tag and the
         * next stage still runs.
         */
        @JvmStatic
        fun clearStorageOnIdleMode(context: Context?) {
            // The "OfflineUpload.db" database is deleted only when the flag read through
            // ph.r_2.d.c.a(lg_2.U5) is true and a context was given.
            if (ph.r_2.d.c.a(lg_2.U5) as Boolean && context != null) {
                context.deleteDatabase("OfflineUpload.db")
            }
            try {
                val primaryStore = sp0.g(context)
                val secondaryStore = tp0.g(context)
                val tertiaryStore = vp0.b(context)
                primaryStore.h()
                // d(true) on the first store runs while holding the lock of the sp0 class, so it
                // is serialized with other code locking the same class.
                synchronized(sp0::class.java) {
                    primaryStore.d(true)
                }
                secondaryStore.h()
                tertiaryStore.f()
            } catch (e: IOException) {
                oh.j_2.B.g.i("clearStorageOnIdlessMode", e)
            }

            try {
                // Mode 0 is MODE_PRIVATE. commit returns false when the write fails; that is
                // turned into an IOException so it is logged the same way as the store failures.
                val clear = context!!.getSharedPreferences("query_info_shared_prefs", 0).edit().clear()
                if (!clear.commit()) {
                    throw IOException("Failed to remove query_info_shared_prefs")
                }
            } catch (e: IOException) {
                oh.j_2.B.g.i("clearStorageOnIdlessMode_scar", e)
            }
        }

        /**
         * Converts a span count to Long. Values of zero or below are first reported through
         * f0.a_2.a with a message; a value of 3 returns 3L.
         */
        @JvmStatic
        fun toSpan(span: Int): Long {
            if (!(span > 0)) {
                f0.a_2.a("The span value should be higher than 0")
            }
            return span.toLong()
        }

        /**
         * Shows a "History" title and a two-column list of history items, with a dialog that
         * appears while a stored visibility flag is true; all callbacks are built once and rebuilt
         * only when their inputs change.
         */
        @JvmStatic
        fun HistoryScreen(appTracking: p_2, historyRep: fd.d_2, onOpen: (Any?) -> Unit, enabled: Boolean, composer: i1.r_2, changed: Int) {
            composer.d0(-2085142125)
            // Each parameter's group in dirty is set from composer.h: appTracking adds 4 when it
            // reports true and 2 otherwise, historyRep 32 or 16, onOpen 256 or 128, and the fixed
            // value 0x6c00 fills the remaining groups.
            val dirty = changed or (if (composer.h(appTracking)) 4 else 2) or (if (composer.h(historyRep)) 32 else 16) or
                (if (composer.h(onOpen)) 256 else 128) or 0x6c00
            // The body runs only when composer.S accepts the masked dirty bits; otherwise
            // composer.V is called and only the scope update at the end runs.
            if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
                m2.c_2.b("History", composer, 6)
                val items = pe.a_2.c(historyRep, composer)
                // A value from composer.P equal to i1.m_2.a means nothing is stored yet; the value
                // is then created and handed to composer.m0, so later passes get the same object
                // back. The visibility flag starts as false.
                var storedVisibility = composer.P()
                val empty = i1.m_2.a
                if (storedVisibility === empty) {
                    storedVisibility = i1.b_2.x(false)
                    composer.m0(storedVisibility)
                }
                val dialogVisible = storedVisibility as a1<*>
                var storedState = composer.P()
                if (storedState === empty) {
                    storedState = ke.e_2()
                    composer.m0(storedState)
                }
                val listState = storedState as ke.e_2
                // Column setting ce.d_2 with 2 and 0.5f is created on every pass and passed to
                // ColumnsList.
                val columns = ce.d_2(2, 0.5f)
                val itemsChanged = composer.h(items) or composer.h(listState)
                val trackingBits = dirty and 0xe
                // The item content is rebuilt when onOpen's group reads 256, when items or
                // listState report a change, or when appTracking's group reads 4 or has bit 8 set
                // with composer.h reporting a change.
                val contentChanged = ((dirty and 0x380) == 256) or
                    (itemsChanged or (trackingBits == 4 || ((dirty and 0x8) != 0 && composer.h(appTracking))))
                var storedContent = composer.P()
                if (contentChanged || storedContent === empty) {
                    storedContent = a0_2(2, items, dialogVisible, listState, appTracking, onOpen, enabled)
                    composer.m0(storedContent)
                }
                @Suppress("UNCHECKED_CAST")
                val content = storedContent as (Any?) -> Unit
                // defaults 190 has bits 2, 4, 8, 16, 32 and 128 set, so ColumnsList uses its own
                // state, padding, arrangement, alignment and scroll values, while the modifier
                // v1.m_2.f and these columns are taken as passed.
                ColumnsList(v1.m_2.f, null, null, null, null, columns, false, content, composer, 6, 190)
                // The dialog branch and the empty branch each open their own group with a distinct
                // key and close it with p(false), so both paths leave the group structure
                // balanced.
                if (dialogVisible.value as Boolean) {
                    composer.b0(-354964717)
                    var storedDismiss = composer.P()
                    if (storedDismiss === empty) {
                        // The dismiss callback depends only on the stored visibility flag, which
                        // never changes identity, so it is created once and never rebuilt.
                        storedDismiss = se.a_2(dialogVisible, 13)
                        composer.m0(storedDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDismiss = storedDismiss as () -> Unit
                    // The confirm callback captures appTracking and items, so it is rebuilt when
                    // either changes, using the same appTracking test as the content callback.
                    val confirmChanged = (trackingBits == 4 || ((dirty and 0x8) != 0 && composer.h(appTracking))) or composer.h(items)
                    var storedConfirm = composer.P()
                    if (confirmChanged || storedConfirm === empty) {
                        storedConfirm = j1.l0_2(appTracking, items, dialogVisible, 16)
                        composer.m0(storedConfirm)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ve.b_2.f(onDismiss, storedConfirm as () -> Unit, null, null, composer, 6, 12)
                    composer.p(false)
                } else {
                    composer.b0(-354599537)
                    composer.p(false)
                }
            } else {
                composer.V()
            }
            // When composer.t() gives a scope, its field d receives an eg.d_2 holding the original
            // arguments, including the unmodified changed value.
            val scope = composer.t()
            if (scope != null) {
                scope.d = eg.d_2(appTracking, historyRep, onOpen, enabled, changed)
            }
        }

        /**
         * Vertical list wrapper that fills in defaults for omitted arguments, selected by bits in
         * defaults, then calls a.a_2.c with true in its fourth argument and repacked flag bits.
         */
        @JvmStatic
        fun VerticalLazyList(
            modifier: v1.p_2?, state: i0.v_2?, contentPadding: z0_2?, verticalArrangement: g0.h_2?,
            horizontalAlignment: v1.f_2?, flingBehavior: c0.l?, userScrollEnabled: Boolean, overscrollEffect: a0.o_2?,
            content: (Any?) -> Unit, composer: i1.r_2, changed: Int, defaults: Int
        ) {
            composer.d0(53695811)
            val modifierDefault = defaults and 1
            var currentModifier = modifier
            // defaults bit 1 marks the modifier as omitted and sets its group to 6 without
            // comparing; otherwise the group is compared only when the caller left it at zero.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var listState = state
            dirty = dirty or (if ((defaults and 2) == 0 && composer.f(state)) 32 else 16)
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
            }
            // The parameter behind defaults bit 8 is always compared as false, so its group gets
            // 2048 or 1024 from composer.g(false) unless that bit sets 0xc00.
            dirty = if ((defaults and 8) != 0) dirty or 0xc00 else dirty or (if (composer.g(false)) 2048 else 1024)
            var arrangement = verticalArrangement
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(verticalArrangement)) 16384 else 8192)
            val alignmentDefault = defaults and 0x20
            var alignment = horizontalAlignment
            dirty = if (alignmentDefault != 0) {
                dirty or 0x30000
            } else {
                dirty or (if (composer.f(horizontalAlignment)) 131072 else 65536)
            }
            val scrollDefault = defaults and 0x80
            dirty = if (scrollDefault != 0) {
                dirty or 0xc80000
            } else {
                dirty or 0x80000 or (if (composer.g(userScrollEnabled)) 8388608 else 4194304)
            }
            dirty = dirty or 0x2000000 or (if (composer.h(content)) 536870912 else 268435456)
            var scrollEnabled = userScrollEnabled
            val fling: c0.l?
            val overscroll: a0.o_2?
            if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                composer.X()
                val flags: Int
                // With bit 1 of changed set and composer.B() false, passed values are kept and
                // only the dirty groups of defaulted parameters are cleared; otherwise each
                // omitted argument is replaced by its default.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    flags = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0xf1c7ffff.toInt()
                    overscroll = overscrollEffect
                    fling = flingBehavior
                } else {
                    // Defaults: modifier v1.m_2.f, state from y_2.a(0, composer, 3), zero padding,
                    // arrangement g0.i_2.c and alignment v1.c_2.V. Fling and overscroll come from
                    // ja.r_2.q and a2_2.a, and scrolling is switched on when bit 0x80 is set.
                    if (modifierDefault != 0) {
                        currentModifier = v1.m_2.f
                    }
                    if ((defaults and 2) != 0) {
                        listState = y_2.a(0, composer, 3)
                        dirty = dirty and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        padding = g0.a1(0f, 0f, 0f, 0f)
                    }
                    if ((defaults and 0x10) != 0) {
                        arrangement = g0.i_2.c
                        dirty = dirty and 0xe000.inv()
                    }
                    if (alignmentDefault != 0) {
                        alignment = v1.c_2.V
                    }
                    fling = ja.r_2.q(composer)
                    scrollEnabled = if (scrollDefault != 0) true else scrollEnabled
                    overscroll = a2_2.a(composer)
                    flags = dirty and 0xf1c7ffff.toInt()
                }
                composer.q()
                // The two flag arguments are rebuilt from flags by shifting each group to the
                // position a.a_2.c expects, with 0x6000 always set in the first; 6400 is passed as
                // its last argument.
                a.a_2.c(
                    currentModifier, listState, padding, true, fling, scrollEnabled, overscroll, alignment, arrangement,
                    null, null, content, composer,
                    (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
                        ((flags shr 3) and 0x380000) or ((flags shl 12) and 0x70000000),
                    ((flags shr 12) and 0xe) or ((flags shr 18) and 0x1c00), 6400
                )
            } else {
                composer.V()
                fling = flingBehavior
                overscroll = overscrollEffect
            }
            // The scope record stores the resolved values, not the raw arguments, plus the
            // original changed and defaults; the trailing 2 is passed to f1.u_2, where the
            // horizontal version passes 1.
            val scope = composer.t()
            if (scope != null) {
                scope.d = f1.u_2(
                    currentModifier, listState, padding, arrangement, alignment, fling, scrollEnabled, overscroll,
                    content, changed, defaults, 2
                )
            }
        }

        /**
         * Horizontal counterpart of VerticalLazyList: the modifier has no default, each group is
         * compared only when the caller's changed group is zero, and a.a_2.c receives false with
         * alignment and arrangement in the horizontal slots.
         */
        @JvmStatic
        fun HorizontalLazyList(
            modifier: v1.p_2, state: i0.v_2?, contentPadding: z0_2?, horizontalArrangement: g0.f_2?,
            verticalAlignment: v1.g_2?, flingBehavior: c0.l?, userScrollEnabled: Boolean, overscrollEffect: a0.o_2?,
            content: (Any?) -> Unit, composer: i1.r_2, changed: Int, defaults: Int
        ) {
            composer.d0(-1884325601)
            // The modifier group is compared only when the caller's group in changed is zero; an
            // existing group is reused as is.
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            var listState = state
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && composer.f(state)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(false)) 2048 else 1024)
            }
            var arrangement = horizontalArrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(horizontalArrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaults and 0x20
            var alignment = verticalAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(verticalAlignment)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or 0x80000
            }
            val scrollDefault = defaults and 0x80
            if (scrollDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.g(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or 0x2000000
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.h(content)) 536870912 else 268435456)
            }
            var scrollEnabled = userScrollEnabled
            val overscroll: a0.o_2?
            val fling: c0.l?
            if (composer.S(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.X()
                val flags: Int
                // Same split as the vertical version: kept arguments clear the dirty groups of
                // defaulted state and arrangement, otherwise defaults fill in.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    flags = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0xf1c7ffff.toInt()
                    fling = flingBehavior
                    overscroll = overscrollEffect
                } else {
                    if ((defaults and 2) != 0) {
                        listState = y_2.a(0, composer, 3)
                        dirty = dirty and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        padding = g0.a1(0f, 0f, 0f, 0f)
                    }
                    if ((defaults and 0x10) != 0) {
                        // Horizontal defaults use arrangement g0.i_2.a and alignment v1.c_2.S, in
                        // place of the vertical g0.i_2.c and v1.c_2.V.
                        arrangement = g0.i_2.a
                        dirty = dirty and 0xe000.inv()
                    }
                    alignment = if (alignmentDefault != 0) v1.c_2.S else alignment
                    fling = ja.r_2.q(composer)
                    if (scrollDefault != 0) {
                        scrollEnabled = true
                    }
                    overscroll = a2_2.a(composer)
                    flags = dirty and 0xf1c7ffff.toInt()
                }
                composer.q()
                // The vertical alignment and arrangement slots get null and the horizontal ones
                // the resolved values; the second flag argument takes the arrangement and
                // alignment groups, and 1792 is the last argument.
                a.a_2.c(
                    modifier, listState, padding, false, fling, scrollEnabled, overscroll, null, null, alignment,
                    arrangement, content, composer,
                    (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
                        ((flags shr 3) and 0x380000),
                    ((flags shr 18) and 0x1c00) or (((flags shr 12) and 0x70) or ((flags shr 6) and 0x380)), 1792
                )
            } else {
                composer.V()
                overscroll = overscrollEffect
                fling = flingBehavior
            }
            val scope = composer.t()
            if (scope != null) {
                // Stores the resolved values with changed, defaults and 1 in the scope record.
                scope.d = f1.u_2(
                    modifier, listState, padding, arrangement, alignment, fling, scrollEnabled, overscroll,
                    content, changed, defaults, 1
                )
            }
        }

        /**
         * Chip with checked state whose colors follow state.a and enabled, wired to a focus
         * listener and a semantics block that are each rebuilt only when their own input changes.
         */
        @JvmStatic
        fun ToggleChip(
            state: z2_2, checked: Boolean, onFocused: () -> Unit, modifier: v1.p_2, onClick: () -> Unit, enabled: Boolean,
            colors: m2_2, content: q1.b_2, composer: i1.r_2, changed: Int
        ) {
            var isEnabled = enabled
            composer.d0(-730688714)
            // state is compared with composer.f when bit 8 of changed is clear and with composer.h
            // when it is set; either way a change adds 4 and no change adds 2.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(checked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onFocused)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            dirty = (if ((changed and 0x6000) == 0) dirty or (if (composer.h(onClick)) 16384 else 8192) else dirty) or 0x30000
            dirty = (if ((0x180000 and changed) == 0) dirty or (if (composer.f(colors)) 1048576 else 524288) else dirty) or 0xc00000
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.h(content)) 67108864 else 33554432)
            }
            // Work is skipped only when the masked dirty bits equal 38347922 and composer.E() is
            // true; any other combination draws the chip.
            if ((0x2492493 and dirty) == 38347922 && composer.E()) {
                composer.V()
            } else {
                composer.X()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                } else {
                    // Unless the passed values are being kept, isEnabled is set to true, so the
                    // enabled argument is used only in that kept path.
                    isEnabled = true
                }
                composer.q()
                composer.c0(1171563583)
                // The focus listener is rebuilt when onFocused's group reads 256, meaning
                // composer.h reported a change, or when nothing is stored yet.
                val focusChanged = (dirty and 0x380) == 256
                var storedFocusListener = composer.P()
                val empty = i1.m_2.a
                if (focusChanged || storedFocusListener === empty) {
                    storedFocusListener = n2_2(0, onFocused)
                    composer.m0(storedFocusListener)
                }
                @Suppress("UNCHECKED_CAST")
                val focusListener = storedFocusListener as (Any?) -> Unit
                composer.p(false)
                val focusModifier = androidx.compose.ui.focus.a_2.c(modifier, focusListener)
                composer.c0(1171568149)
                // The semantics block t1_2 captures checked, so it is rebuilt when checked's group
                // reads 32.
                val checkedChanged = (dirty and 0x70) == 32
                var storedSemantics = composer.P()
                if (checkedChanged || storedSemantics === empty) {
                    storedSemantics = t1_2(checked, 1)
                    composer.m0(storedSemantics)
                }
                @Suppress("UNCHECKED_CAST")
                val semanticsBlock = storedSemantics as (Any?) -> Unit
                composer.p(false)
                val semanticsModifier = c3.m_2.a(focusModifier, false, semanticsBlock)
                // state.a picks between colors.a and b and between f and g; isEnabled picks c or
                // h; d and e are used in either case.
                val selected = state.a
                val shifted18 = dirty shr 18
                val shifted9 = dirty shr 9
                composer.c0(-308554712)
                // Color building runs in its own group with key -308554712 and is closed by
                // p(false) before the chip call.
                val selectionColor = if (selected) colors.a else colors.b
                val enabledColor = if (isEnabled) colors.c else colors.h
                val baseColor = colors.d
                val accentColor = colors.e
                val outlineColor = if (selected) colors.f else colors.g
                val unspecified = u_2.k
                val themeColor = e0_2.a(unspecified, composer)
                val chipColors = f1_2(
                    unspecified, selectionColor, unspecified, baseColor, unspecified, themeColor, unspecified,
                    enabledColor, unspecified, outlineColor, unspecified, accentColor, unspecified, accentColor
                )
                composer.p(false)
                // The one shape c2.k0_2.a fills all ten shape slots of i1_2.
                val shape: o0_2 = c2.k0_2.a
                val shapes = i1_2(shape, shape, shape, shape, shape, shape, shape, shape, shape, shape)
                // The label wraps content in aa.k0_2 under key -2006685610, then the chip call
                // gets flags repacked from the checked, onClick, modifier and colors groups.
                val label = q1.c_2.b(composer, -2006685610, aa.k0_2(1, content))
                rp.g0_2.y(
                    checked, onClick, semanticsModifier, isEnabled, 0.0f, shapes, chipColors, h1_2.k, null, null, label,
                    composer,
                    ((dirty shr 3) and 0xe) or 0x6000000 or (shifted9 and 0x70) or ((dirty shr 6) and 0x1c00),
                    (shifted18 and 0x70) or 0x180, 1584
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = o2_2(state, checked, onFocused, modifier, onClick, isEnabled, colors, content, changed)
            }
        }

        /**
         * Lays out content in columns: column settings default to ce.d_2(3, 0.0f), and d_2.d
         * receives their field a plus a keyed lambda holding the list settings.
         */
        @JvmStatic
        fun ColumnsList(
            modifier: v1.p_2?, state: i0.v_2?, contentPadding: z0_2?, verticalArrangement: g0.h_2?,
            horizontalAlignment: v1.f_2?, columns: ce.d_2?, userScrollEnabled: Boolean, content: (Any?) -> Unit,
            composer: i1.r_2, changed: Int, defaults: Int
        ) {
            composer.d0(-192533852)
            val modifierDefault = defaults and 1
            // Groups follow the same pattern as the list wrappers; the parameters behind 0xc00,
            // 0x30000 and 0xc00000 are never compared and get fixed values.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && composer.f(state)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
            }
            dirty = dirty or 0xc00
            var arrangement = verticalArrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(verticalArrangement)) 16384 else 8192)
            }
            dirty = dirty or 0x30000
            var columnConfig = columns
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && composer.f(columns)) 1048576 else 524288)
            }
            dirty = dirty or 0xc00000
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.h(content)) 67108864 else 33554432)
            }
            var scrollEnabled = userScrollEnabled
            val currentModifier: v1.p_2?
            val listState: i0.v_2?
            val alignment: v1.f_2?
            if (composer.S(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                composer.X()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    currentModifier = modifier
                    listState = state
                    alignment = horizontalAlignment
                } else {
                    // Unless passed values are kept, the modifier, state, padding and arrangement
                    // take defaults by their bits, while alignment is always v1.c_2.V and
                    // scrolling is always enabled.
                    currentModifier = if (modifierDefault != 0) v1.m_2.f else modifier
                    listState = if ((defaults and 2) != 0) y_2.a(0, composer, 3) else state
                    if (paddingDefault != 0) {
                        padding = g0.a1(0f, 0f, 0f, 0f)
                    }
                    if ((defaults and 0x10) != 0) {
                        arrangement = g0.i_2.c
                    }
                    alignment = v1.c_2.V
                    // Column settings default only when bit 0x40 is set; with it clear, the passed
                    // columns are used and are dereferenced with !!.
                    if ((defaults and 0x40) != 0) {
                        columnConfig = ce.d_2(3, 0.0f)
                    }
                    scrollEnabled = true
                }
                composer.q()
                // The list settings and content are captured in ag.s_2 and wrapped by q1.c_2.e
                // under key -981663397, so d_2.d controls when and where the list is laid out.
                d_2.d(
                    columnConfig!!.a,
                    q1.c_2.e(
                        -981663397,
                        ag.s_2(currentModifier, listState, padding, arrangement, alignment, scrollEnabled, content, 1),
                        composer
                    ),
                    composer, 384
                )
            } else {
                composer.V()
                currentModifier = modifier
                listState = state
                alignment = horizontalAlignment
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ce.c_2(
                    currentModifier, listState, padding, arrangement, alignment, columnConfig, scrollEnabled, content,
                    changed, defaults, 0
                )
            }
        }

        /**
         * Puts val1's raw IEEE 754 bits in the high 32 bits and val2's in the low 32. Example: 1f
         * and 2f give 0x3F80000040000000. The 0xFFFFFFFF mask is needed because a negative float's
         * bits sign-extend in toLong and would overwrite the high half.
         */
        @JvmStatic
        inline fun packFloats(val1: Float, val2: Float): Long = (val1.toRawBits().toLong() shl 32) or
                (val2.toRawBits().toLong() and 0xFFFFFFFFL)

        /**
         * Returns a new array two longer with first and second placed at position and later
         * elements shifted right; position may range from 0 to array.size. Example: [a, b, c] at 1
         * gives [a, first, second, b, c].
         */
        @JvmStatic
        fun insertPair(array: Array<Any?>, position: Int, first: Any?, second: Any?): Array<Any?> {
            val resultArray = arrayOfNulls<Any>(array.size + 2)

            // Elements before position are copied unchanged; the second copy leaves a two-slot gap
            // for the pair.
            array.copyInto(resultArray, 0, 0, position)
            array.copyInto(resultArray, position + 2, position, array.size)

            resultArray[position] = first
            resultArray[position + 1] = second

            return resultArray
        }

        /**
         * Returns a new array without the two elements at from and from + 1; the array needs at
         * least two elements. Example: [a, x, y, b] with from 1 gives [a, b].
         */
        @JvmStatic
        fun removePair(from: Int, array: Array<Any?>): Array<Any?> {
            val arrayCopy = arrayOfNulls<Any>(array.size - 2)

            array.copyInto(arrayCopy, 0, 0, from)
            array.copyInto(arrayCopy, from, from + 2, array.size)

            return arrayCopy
        }

        /**
         * Returns a new array without the element at from. Example: [a, b, c] with from 0 gives
         * [b, c].
         */
        @JvmStatic
        fun removeElement(from: Int, array: Array<Any?>): Array<Any?> {
            val arrayCopy = arrayOfNulls<Any>(array.size - 1)

            array.copyInto(arrayCopy, 0, 0, from)
            array.copyInto(arrayCopy, from, from + 1, array.size)

            return arrayCopy
        }

        /**
         * Requires an ss.b_2 builder; any other x_2 throws IllegalStateException before anything
         * is called.
         */
        @JvmStatic
        fun applyBlocks(builder: x_2, blocks: Array<(Any?) -> Unit>, block: (Any?) -> Unit) {
            if (builder !is ss.b_2) {
                throw IllegalStateException("impossible")
            }
            // m receives a fresh copy of blocks, so changes made to either array afterwards do not
            // reach the other.
            val blocksCopy = Arrays.copyOf(blocks, blocks.size)
            builder.m(blocksCopy, block)
        }

        /**
         * The character is passed to target.b as a one-character String.
         */
        @JvmStatic
        fun appendChar(target: x_2, value: Char) {
            target.b(value.toString())
        }

        /**
         * Valid for element access: 0 up to size - 1. With size 3, index 3 throws here while
         * checkPositionIndex accepts it.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Valid for positions such as insertion points: 0 up to size inclusive, so index 3 with
         * size 3 passes.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Bounds are checked before order: fromIndex 2, toIndex 5, size 4 throws
         * IndexOutOfBoundsException, while fromIndex 3, toIndex 2, size 4 passes the first test
         * and throws IllegalArgumentException.
         */
        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * Turns a drawable into a bitmap of the target size and config; a BitmapDrawable's own
         * bitmap is returned when no conversion is needed, otherwise the drawable is drawn into a
         * new bitmap.
         */
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, targetSize: mb.i_2, scale: mb.g_2, allowInexactSize: Boolean): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null config, or one y5.g_2.m accepts, is treated as ARGB_8888, both here and
                // when creating the new bitmap.
                if (bitmap.config == (if (config == null || y5.g_2.m(config)) Bitmap.Config.ARGB_8888 else config)) {
                    // With inexact size allowed, a matching config alone is enough to reuse the
                    // bitmap at its current size.
                    if (allowInexactSize) return bitmap
                    val size = q_2.e(bitmap.width, bitmap.height, targetSize, scale, mb.i_2.c)
                    // q_2.e returns a packed Long with the width in its high 32 bits and the
                    // height in its low 32; the bitmap is reused only when the multiplier from
                    // q_2.f is exactly 1.0.
                    val multiplier = q_2.f(bitmap.width, bitmap.height, (size shr 32).toInt(), (size and 0xFFFFFFFF).toInt(), scale)
                    if (multiplier == 1.0) return bitmap
                }
            }
            val mutateDrawable = drawable.mutate()
            // A size of zero or below from either lookup is replaced by 512, so a drawable
            // reporting -1 by 100 is sized as 512 by 100.
            val bWidth = qb.j_2.b(mutateDrawable).let { if (it > 0) it else 512 }
            val bHeight = qb.j_2.a(mutateDrawable).let { if (it > 0) it else 512 }

            val size = q_2.e(bWidth, bHeight, targetSize, scale, mb.i_2.c)
            val multiplier = q_2.f(bWidth, bHeight, (size shr 32).toInt(), (size and 0xFFFFFFFF).toInt(), scale)
            val newWidth = mp.a_2.c0(bWidth * multiplier)
            val newHeight = mp.a_2.c0(multiplier * bHeight)

            // The new size is the source size times the multiplier, each rounded by mp.a_2.c0.
            val bitmap = Bitmap.createBitmap(newWidth, newHeight, if (config != null && !y5.g_2.m(config)) config else Bitmap.Config.ARGB_8888)

            // The current bounds are saved because drawing needs bounds covering the new bitmap,
            // and the drawable's own bounds are put back afterwards.
            val left = mutateDrawable.bounds.left
            val top = mutateDrawable.bounds.top
            val right = mutateDrawable.bounds.right
            val bottom = mutateDrawable.bounds.bottom
            mutateDrawable.setBounds(0, 0, newWidth, newHeight)
            mutateDrawable.draw(Canvas(bitmap))
            // Restoring the bounds leaves the mutated drawable as it was apart from the drawing
            // just done.
            mutateDrawable.setBounds(left, top, right, bottom)
            return bitmap
        }

        /**
         * Finds a column by exact name, then by the name wrapped in backticks, then on SDK 25 and
         * below by a prefixed name; when all fail it throws IllegalArgumentException listing the
         * available columns.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            val index = cursor.getColumnIndex(name)
            if (index >= 0) return index
            // Covers cursors that report the column as `name` with the backticks included.
            val escapedIndex = cursor.getColumnIndex("`$name`")
            if (escapedIndex >= 0) return escapedIndex

            // Older platforms may report columns with a table prefix.
            if (Build.VERSION.SDK_INT <= 25) {
                if (name.isNotEmpty()) {
                    val columnNames = cursor.columnNames
                    val suffix = ".${name}"
                    val quotedSuffix = p4.d_2.x('`', ".", name)
                    for ((position, columnName) in columnNames.withIndex()) {
                        // A match needs room for the name plus at least a dot and one prefix
                        // character. A column starting with a backtick may also match
                        // quotedSuffix; for name "id", "t.id" matches and "id" alone does not.
                        if (columnName.length >= name.length + 2) {
                            if (cs.v_2.O(columnName, suffix, false) || (columnName[0] == '`' && cs.v_2.O(columnName, quotedSuffix, false))) {
                                return position
                            }
                        }
                    }
                }
            }

            // Reading the column names for the message may itself fail; then "unknown" is shown,
            // and the exception is still about the missing column.
            val availableColumns = try {
                cursor.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
        }

        /**
         * Reads the platform emoji consistency set through reflection; a missing class or method,
         * a failed call, a null result or any element that is not an IntArray all give an empty
         * set.
         */
        @JvmStatic
        fun loadEmojiConsistencySet(): Set<Any?> {
            return try {
                val method = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                @Suppress("UNCHECKED_CAST")
                val set = method.invoke(null) as? Set<Any?>
                // The return inside let leaves the whole function, so a set holding even one
                // non-IntArray element is replaced by an empty set, not returned as is.
                set?.let { originalSet ->
                    val containsNonIntArray = originalSet.any { it !is IntArray }
                    return if (containsNonIntArray) Collections.emptySet() else originalSet
                } ?: Collections.emptySet()
            } catch (e: Throwable) {
                // Any throwable here, including missing class or method on older platforms, is
                // turned into an empty set.
                Collections.emptySet()
            }
        }

        /**
         * Returns a replacement name for the descriptor only when xp.h_2.y accepts it and
         * getSpecialBuiltinDescriptor finds a match; every other case returns null.
         */
        @JvmStatic
        fun getBuiltinSpecialName(descriptor: aq.u_2): String? {
            // The xp.h_2.y test comes first, so descriptors it rejects are never looked up.
            val special: aq.c_2? = if (xp.h_2.y(descriptor)) getSpecialBuiltinDescriptor(descriptor) else null

            if (special != null) {
                val res: aq.c_2? = gr.e_2.k(special)
                // n0_2 results look up the name in jq.f_2.a by the key gr.e_2.g of an overridden
                // descriptor found with jq.d_2.M; dq.n0_2 results look it up in g0_2.i by the
                // signature from m2.c_2.k.
                if (res is n0_2) {
                    xp.h_2.y(res)
                    val overriddenProperty = gr.e_2.b(gr.e_2.k(res), jq.d_2.M)
                    if (overriddenProperty != null) {
                        val name = (jq.f_2.a as Map<*, *>)[gr.e_2.g(overriddenProperty)] as zq.f_2?
                        if (name != null) return name.b()
                    }
                } else if (res is dq.n0_2) {
                    // A null signature skips the lookup, and missing map entries also fall through
                    // to the final null.
                    val signature = m2.c_2.k(res)
                    val name = if (signature == null) null else g0_2.i[signature] as zq.f_2?
                    if (name != null) return name.b()
                }
            }
            return null
        }

        /**
         * Built once and cached in minimizeIcon; later calls return the same icon.
         */
        @JvmStatic
        fun getMinimizeIcon(): i2.f_2 {
            val cached = minimizeIcon
            if (cached != null) return cached
            val builder = i2.e_2("Filled.Minimize", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = q0_2(u_2.b)
            val nodes = ArrayList<Any?>(32)
            nodes.add(o_2(6.0f, 19.0f))
            nodes.add(i2.u_2(12.0f))
            nodes.add(i2.a0_2(2.0f))
            nodes.add(i2.m_2(6.0f))
            // The four nodes and fill are combined with the builder by a0.p_2.k, whose result is
            // the finished icon stored in the cache.
            val icon = a0.p_2.k(nodes, i2.k_2.c, builder, nodes, fill)
            minimizeIcon = icon
            return icon
        }
    }

    /**
     * Subclasses supply the suspending work run against b9.b_2.
     */
    abstract suspend fun execute(target: b9.b_2): Any?

    open fun insert(connection: androidx.sqlite.SQLiteConnection, entity: Any?) {
        // A null entity is ignored: nothing is prepared or executed.
        if (entity == null) {
            return
        }
        // The statement is prepared from createQuery on each call, then filled by bind and run
        // through k0.
        val statement = connection.q0(createQuery())
        try {
            bind(statement, entity)
            statement.k0()
        } catch (e: Throwable) {
            // On failure ri.f_2.Q gets the statement and the error before it is rethrown, so the
            // statement is handled in the same call as the error.
            ri.f_2.Q(statement, e)
            throw e
        }
        // The success path calls ri.f_2.Q with null, then
        // com.google.ads.interactivemedia.v3.impl.u_2.q with the connection.
        ri.f_2.Q(statement, null)
        com.google.ads.interactivemedia.v3.impl.u_2.q(connection)
    }

    /**
     * SQL text for insert; bind must fill the same parameters this query declares.
     */
    abstract fun createQuery(): String

    /**
     * Called only with a non-null entity, after the statement is prepared from createQuery.
     */
    abstract fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Any)

    /**
     * Both lookups use -1 for no index; m and n below rely on that value.
     */
    abstract fun precedingIndex(from: Int): Int
    abstract fun followingIndex(from: Int): Int

    /**
     * w and v pass straight to precedingIndex and followingIndex.
     */
    override fun w(from: Int): Int {
        return precedingIndex(from)
    }
    override fun v(from: Int): Int {
        return followingIndex(from)
    }
    /**
     * Returns the preceding index only when a further index exists before it; otherwise -1.
     * Example: precedingIndex(5) = 3 and precedingIndex(3) = -1 give -1.
     */
    override fun m(from: Int): Int {
        val temp = precedingIndex(from)
        if (temp == -1) {
            return -1
        }
        val temp2 = precedingIndex(temp)
        if (temp2 == -1) {
            return -1
        }
        return temp
    }
    /**
     * Mirror of m using followingIndex: followingIndex(2) = 4 with followingIndex(4) = 6 returns
     * 4, while followingIndex(4) = -1 would give -1.
     */
    override fun n(from: Int): Int {
        val temp = followingIndex(from)
        if (temp == -1) {
            return -1
        }
        val temp2 = followingIndex(temp)
        if (temp2 == -1) {
            return -1
        }
        return temp
    }

    /**
     * Subclasses supply the update operations: each cas method gets an expected and an update
     * value and returns a Boolean result, while the swap and put methods act on the given future
     * or waiter.
     */
    abstract fun swapListeners(future: com.google.android.gms.internal.play_billing.v0_2): h0_2
    abstract fun swapWaiters(future: com.google.android.gms.internal.play_billing.v0_2): com.google.android.gms.internal.play_billing.m0_2
    abstract fun putNext(waiter: com.google.android.gms.internal.play_billing.m0_2, next: com.google.android.gms.internal.play_billing.m0_2)
    abstract fun putThread(waiter: com.google.android.gms.internal.play_billing.m0_2, thread: Thread)
    abstract fun casListeners(future: com.google.android.gms.internal.play_billing.v0_2, expected: h0_2, update: h0_2): Boolean
    abstract fun casValue(future: com.google.android.gms.internal.play_billing.n0_2, expected: Any?, update: Any?): Boolean
    abstract fun casWaiters(future: com.google.android.gms.internal.play_billing.n0_2, expected: com.google.android.gms.internal.play_billing.m0_2, update: com.google.android.gms.internal.play_billing.m0_2): Boolean
}
