/*
 * Provides standalone helpers, mostly for walking and rewriting types. containsConstructor and
 * collectTypeParameters recurse through a type's arguments and match each argument to its
 * parameter by position. hasMatchingUpperBound builds on containsConstructor, and eraseArguments
 * replaces type arguments with projections of their parameters. The rest covers parsing a
 * slash-separated class id, a shadow modifier that clips when the elevation is positive, and a
 * pointer-action mapping by enum ordinal. The functions share no state, so they can be called in
 * any order.
 */
@file:JvmMultifileClass
@file:JvmName("MediaKt")

package app.ui.media

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import aq.u0_2
import c2.o0_2
import qr.v_2
import qr.x0_2
import qr.z_2
import v1.p_2
import vo.o_2
import vo.y_2

fun deferredValue(source: kotlinx.coroutines.Deferred<Any?>?): w3.l {
    return uo.e_2.m(rm.d_2(8, source))
}

fun v_2.toProjection(): qr.e0_2 {
    return qr.e0_2(this)
}

/**
 * Whether [type] or one of its type arguments, searched recursively, has the given [constructor].
 * Arguments whose parameter is in [visited] are skipped.
 */
fun containsConstructor(type: v_2, constructor: qr.k0_2?, visited: Set<u0_2>?): Boolean {
    // A match on the type's own constructor returns true before any argument is inspected.
    if (type.u0() == constructor) {
        return true
    }
    val classifier = type.u0().a() as? aq.i_2
    val parameters = classifier?.m()
    val indexed = o_2.B0(type.Y())
    // A type with no arguments cannot contain the constructor below its top level, so the search
    // ends with false.
    if (indexed is Collection<*> && indexed.isEmpty()) {
        return false
    }
    val iterator = indexed.iterator()
    while (iterator.hasNext()) {
        val entry = iterator.next() as y_2
        val index = entry.a
        val argument = entry.b as qr.n0_2
        // When the classifier is not an aq.i_2, there is no parameter list and the parameter stays
        // null, so the visited check cannot skip this argument.
        val parameter = if (parameters != null) o_2.S(index, parameters) as u0_2? else null
        // Because && binds tighter than ||, an argument is skipped either when its parameter is in
        // visited or when argument.c() is true; any other argument is searched recursively.
        val found = if (parameter != null && visited != null && visited.contains(parameter) || argument.c()) {
            false
        } else {
            containsConstructor(argument.b(), constructor, visited)
        }
        if (found) {
            return true
        }
    }
    return false
}

fun createProjection(type: v_2, variance: x0_2?, parameter: u0_2?): qr.e0_2 {
    // A requested variance equal to the parameter's F() collapses to INVARIANT, so the projection
    // does not repeat that variance; any other variance is kept as given.
    return qr.e0_2(type, if (parameter?.F() == variance) x0_2.INVARIANT else variance)
}

/**
 * Adds to [result] the type parameters that [type] refers to, stopping at [base].
 */
fun collectTypeParameters(type: v_2, base: z_2, result: LinkedHashSet<aq.h_2>, excluded: Set<u0_2>?) {
    val descriptor = type.u0().a()
    if (descriptor is u0_2) {
        // A type parameter other than base is recorded and not expanded further; only base's own
        // parameter recurses into its upper bounds.
        if (type.u0() != base.u0()) {
            result.add(descriptor)
            return
        }
        for (bound in descriptor.getUpperBounds()) {
            collectTypeParameters(bound as v_2, base, result, excluded)
        }
    } else {
        val classifier = type.u0().a() as? aq.i_2
        val parameters = classifier?.m()
        var index = 0
        for (item in type.Y()) {
            val argument = item as qr.n0_2
            val parameter = if (parameters != null) o_2.S(index, parameters) as u0_2? else null
            // Recursion is skipped for excluded parameters, for arguments where c() is true, when
            // o_2.J holds for the argument's classifier and result, and for arguments whose
            // constructor is base's constructor.
            if ((parameter == null || excluded == null || !excluded.contains(parameter)) && !argument.c() &&
                !o_2.J(argument.b().u0().a(), result) && argument.b().u0() != base.u0()
            ) {
                collectTypeParameters(argument.b(), base, result, excluded)
            }
            index++
        }
    }
}

/**
 * Splits a "package/path/Class.Name" string at the last slash before any backtick.
 */
fun parseClassId(string: String, isLocal: Boolean): zq.b_2 {
    val backtick = cs.o_2.i0(string, '`', 0, 6)
    var slash = cs.o_2.n0(if (backtick == -1) string.length else backtick, 4, string, "/")
    var packageName = ""
    val className: String
    // With no slash, the package name stays empty and the whole string, with backticks removed by
    // U, becomes the class name.
    if (slash == -1) {
        className = cs.v_2.U(string, "`", "")
    } else {
        val packagePath = string.substring(0, slash)
        packageName = cs.v_2.T(packagePath, '/', '.')
        // The slash itself is stepped over, so the class name starts at the character after it;
        // for "a/b/C" the package part is taken from "a/b" and the class part is "C".
        slash++
        val rest = string.substring(slash)
        className = cs.v_2.U(rest, "`", "")
    }
    return zq.b_2(zq.c_2(packageName), zq.c_2(className), isLocal)
}

fun v_2.builtIns(): xp.h_2 {
    return u0().h()
}

/**
 * First upper bound that is a class other than an interface or annotation class, else the first upper bound.
 */
fun primaryUpperBound(parameter: u0_2): v_2 {
    parameter.getUpperBounds().isEmpty()
    var found: v_2? = null
    for (item in parameter.getUpperBounds()) {
        val bound = item as v_2
        val classDescriptor = bound.u0().a() as? aq.e_2
        if (classDescriptor != null && classDescriptor.b() != aq.f_2.INTERFACE &&
            classDescriptor.b() != aq.f_2.ANNOTATION_CLASS
        ) {
            found = bound
            break
        }
    }
    // When no bound is a class other than an interface or annotation class, the result comes from
    // o_2.P applied to the full bound list.
    if (found == null) {
        return o_2.P(parameter.getUpperBounds()) as v_2
    }
    return found
}

fun hasMatchingUpperBound(typeParameter: u0_2, constructor: qr.k0_2? = null, visited: Set<u0_2>? = null): Boolean {
    val upperBounds = typeParameter.getUpperBounds()
    if (!upperBounds.isEmpty()) {
        for (item in upperBounds) {
            val bound = item as v_2
            // A bound qualifies when the constructor taken from typeParameter.l() appears anywhere
            // inside it and, if a constructor was given, the bound's own constructor equals it.
            if (containsConstructor(bound, typeParameter.l().u0(), visited) &&
                (constructor == null || bound.u0() == constructor)
            ) {
                return true
            }
        }
    }
    return false
}

fun v_2.toNullable(): qr.w0_2 {
    return qr.u0_2.g(this, true)
}

fun withAnnotations(type: v_2, annotations: bq.i_2): v_2 {
    // When both annotation sets are empty, the same instance is returned and no new type is built.
    if (type.getAnnotations().isEmpty() && annotations.isEmpty()) {
        return type
    }
    return type.x0().A0(qr.c_2.r(type.m0(), annotations))
}

/**
 * Replaces the type arguments, of both bounds for a flexible type, with projections of the type parameters.
 */
fun v_2.eraseArguments(): qr.w0_2 {
    val unwrapped = x0()
    var result: qr.w0_2
    // For a qr.p_2, the lower bound i and the upper bound z are rewritten separately and then
    // recombined with qr.c_2.e. Any other unwrapped value must be a z_2, or a3.e_2 is thrown.
    if (unwrapped is qr.p_2) {
        var lower = unwrapped.i
        // A bound is rewritten only when its constructor has parameters and a() is non-null;
        // otherwise it passes through unchanged.
        if (!lower.u0().getParameters().isEmpty() && lower.u0().a() != null) {
            val parameters = lower.u0().getParameters()
            val projections = ArrayList<qr.e0_2>(vo.p_2.w(10, parameters))
            for (parameter in parameters) {
                projections.add(qr.e0_2(parameter as u0_2))
            }
            lower = qr.c_2.q(lower, projections, null, 2)
        }
        var upper = unwrapped.z
        if (!upper.u0().getParameters().isEmpty() && upper.u0().a() != null) {
            val parameters = upper.u0().getParameters()
            val projections = ArrayList<qr.e0_2>(vo.p_2.w(10, parameters))
            for (parameter in parameters) {
                projections.add(qr.e0_2(parameter as u0_2))
            }
            upper = qr.c_2.q(upper, projections, null, 2)
        }
        result = qr.c_2.e(lower, upper)
    } else {
        if (unwrapped !is z_2) {
            throw a3.e_2(0)
        }
        result = unwrapped
        if (!result.u0().getParameters().isEmpty() && result.u0().a() != null) {
            val parameters = result.u0().getParameters()
            val projections = ArrayList<qr.e0_2>(vo.p_2.w(10, parameters))
            for (parameter in parameters) {
                projections.add(qr.e0_2(parameter as u0_2))
            }
            result = qr.c_2.q(unwrapped, projections, null, 2)
        }
    }
    // The rewritten type is passed to qr.c_2.h together with the unwrapped original.
    return qr.c_2.h(result, unwrapped)
}

/**
 * Draws a shadow of the given [elevation]; clips to [shape] whenever the elevation is positive.
 */
fun p_2.shadow(
    elevation: Float,
    shape: o0_2,
    ambientColor: Long = c2.a0_2.a,
    spotColor: Long = c2.a0_2.a
): p_2 {
    // Float.compare sorts -0f below 0f and NaN above it, so 0f and -0f return the receiver
    // unchanged, while 4f or NaN adds a clipping shadow layer.
    val clip = java.lang.Float.compare(elevation, 0f) > 0
    if (java.lang.Float.compare(elevation, 0f) <= 0 && !clip) {
        return this
    }
    return a(ShadowGraphicsLayerElement(elevation, shape, clip, ambientColor, spotColor))
}

fun toPointerAction(action: zb.y_2): yb.f_2 {
    // Mapping goes by ordinal, so reordering zb.y_2 changes the result. Ordinals 0 and 7 both give
    // DOWN, and an ordinal above 7 throws a3.e_2.
    return when (action.ordinal) {
        0 -> yb.f_2.DOWN
        1 -> yb.f_2.UP
        2 -> yb.f_2.MOVE
        3 -> yb.f_2.CANCEL
        4 -> yb.f_2.OUTSIDE
        5 -> yb.f_2.POINTER_DOWN
        6 -> yb.f_2.POINTER_UP
        7 -> yb.f_2.DOWN
        else -> throw a3.e_2(0)
    }
}

fun topLevelClassId(topLevelFqName: zq.c_2): zq.b_2 {
    val parent = topLevelFqName.e()
    val shortName = topLevelFqName.f()
    return zq.b_2(parent, shortName)
}
