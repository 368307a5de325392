/*
 * Collects unrelated top-level helpers: numeric and character utilities, conversion of plain
 * values and r3_2 records into an n_2 value tree, Compose drawing of a clickable surface and a
 * premium badge, pointer and stream loops, a slide-transition animator, JVM type erasure, lenient
 * string formatting, status-line parsing and a subscription query. The helpers do not call one
 * another, except that the two erasure functions recurse into each other and the clickable surface
 * forwards to its Impl variant. The only shared state is the top-level nullable caches.
 * getZoomOutIcon fills zoomOutIconCache on its first call and isPerfLogcatEnabled fills
 * perfLogcatEnabledCache, and both return the cached value afterwards.
 */
package app.helpers

import app.ui.a0_2
import app.ui.b0_2
import app.ui.i0_2
import app.ui.w_2
import app.ui.x_2
import app.ui.z_2

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Path
import android.transition.TransitionValues
import android.view.View

import androidx.leanback.transition.FadeAndShortSlide
import androidx.lifecycle.f0_2

import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import com.google.android.gms.internal.ads.sv0
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.play_billing.t_2

import compose.layout.z0_2

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ProtocolException
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

import o2.j0_2
import o2.v_2

import up.d2_2

var iconCacheB: i2.f_2? = null
var iconCacheD: i2.f_2? = null
var iconCacheE: i2.f_2? = null
var iconCacheF: i2.f_2? = null
/**
 * Stays null until getZoomOutIcon first builds the vector, then holds it for every later call.
 */
var zoomOutIconCache: i2.f_2? = null
/**
 * Null means not yet read successfully; only a successful metadata lookup stores true or false
 * here.
 */
var perfLogcatEnabledCache: Boolean? = null

/**
 * Converts long to int without overflowing; out-of-range values become the max or min int.
 * @return Converted int value.
 */
fun Long.toIntClamped(): Int =
    when {
        // For example, 3_000_000_000L exceeds 2147483647, so it yields 2147483647 instead of the
        // wrapped negative value toInt would give.
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> this.toInt()
    }
/**
 * Converts char to a title-case string.
 * @param locale Locale to use for upper-case conversion.
 * @return Title-case string.
 */
fun Char.capitalizeChar(locale: Locale): String {
    // Locale upper-casing can produce several characters, for example 'ß' becomes "SS", which the
    // next branch turns into "Ss".
    val firstChar = toString().uppercase(locale)
    return if (firstChar.length > 1) {
        // This one character is returned with its full upper-case form, skipping the lower-casing
        // of the tail.
        if (this == '\u0149') {
            firstChar
        } else {
            firstChar[0].toString() + firstChar.substring(1).lowercase()
        }
    } else {
        // If the default-locale upper case matches the locale result, title case is taken from
        // Character.toTitleCase, which differs from upper case for digraph letters. Otherwise the
        // locale-specific upper case, for example from a Turkish locale, is kept.
        val uppercaseChar = toString().uppercase()
        if (firstChar == uppercaseChar) {
            Character.toTitleCase(this).toString()
        } else {
            firstChar
        }
    }
}

fun r3_2?.toEntity(): n_2 {
    // A null receiver maps to the constant n_2.l, which is not the constant toEntityValue uses for
    // null.
    val entity = this ?: return n_2.l
    // The kind from v() is shifted down by one, so only kinds 2 to 5 are accepted; any other kind,
    // including 1, throws.
    return when (entity.v() - 1) {
        1 -> {
            // When the paired check fails, case 1 falls back to the shared constant n_2.s, whereas
            // cases 2 and 3 wrap null.
            if (entity.u()) {
                q_2(entity.p())
            } else {
                n_2.s
            }
        }
        2 -> {
            if (entity.t()) {
                g_2(entity.n())
            } else {
                g_2(null)
            }
        }
        3 -> {
            if (entity.s()) {
                e_2(entity.r())
            } else {
                e_2(null)
            }
        }
        4 -> {
            // Each element is cast to r3_2 and converted recursively, so a nested element of
            // another type throws ClassCastException.
            val listEntityList = entity.q().map { (it as r3_2).toEntity() }
            o_2(entity.o(), listEntityList)
        }
        else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
    }
}

/**
 * Only String, Double, Long, Int, Boolean, Map and List are accepted. Float, Short, Byte and any
 * other type throw IllegalArgumentException.
 */
fun Any?.toEntityValue(): n_2 {
    return when (this) {
        // Null input maps to n_2.m, not the n_2.l that toEntity returns for a null record.
        null -> n_2.m
        is String -> q_2(this)
        is Double -> g_2(this)
        is Long -> g_2(this.toDouble())
        is Int -> g_2(this.toDouble())
        is Boolean -> e_2(this)
        is Map<*, *> -> k_2().apply {
            // Entries are converted and added in the map's iteration order.
            this@toEntityValue.forEach { (k, v) ->
                // The value is converted even when its key is null.
                val value = v.toEntityValue()
                k?.let {
                    // Non-String keys use toString, so an Int key 7 is stored as "7"; entries with
                    // a null key are dropped after their value is converted.
                    val keyString = if (k is String) k else k.toString()
                    M(keyString, value)
                }
            }
        }
        is List<*> -> d_2().also {
            // Each element is converted recursively and appended in list order, so nested lists
            // and maps become nested values.
            this@toEntityValue.forEach { listElement ->
                it.s(it.l(), listElement.toEntityValue())
            }
        }
        else -> throw IllegalArgumentException("Invalid value type")
    }
}

/**
 * Clickable button surface; bits of [defaults] select the default scale, shape, colors and border.
 * The glow is always the empty one.
 */
fun ClickableSurface(
    onClick: kp.a_2,
    modifier: v1.p_2,
    scale: aa.l,
    shape: aa.m_2,
    colors: aa.e_2,
    border: aa.d_2,
    content: q1.b_2,
    composer: i1.r_2,
    changed: Int,
    defaults: Int
) {
    composer.c0(2019514113)
    // Each default bit replaces the caller's argument with a stock value. With defaults = 0x90,
    // the scale and colors come from aa.f_2, while the shape and border passed in are used.
    val resolvedScale = if ((defaults and 0x10) != 0) aa.f_2.c(31, 0.0f) else scale
    val noGlow = i0_2.c
    // All three glow slots share the same i0_2.c value.
    val glow = aa.g_2(noGlow, noGlow, noGlow)
    val resolvedShape = if ((defaults and 0x40) != 0) aa.f_2.d(null, 31) else shape
    val resolvedColors = if ((defaults and 0x80) != 0) aa.f_2.b(0L, 0L, 0L, 0L, composer, 255) else colors
    val resolvedBorder = if ((defaults and 0x200) != 0) aa.f_2.a(null, composer, 31) else border
    // The lowest bit of changed is cleared before it is forwarded; aa.f_2.b is passed as the
    // content padding.
    ClickableSurfaceImpl(
        onClick,
        modifier,
        resolvedScale,
        glow,
        resolvedShape,
        resolvedColors,
        resolvedBorder,
        aa.f_2.b,
        content,
        composer,
        changed and 0x7ffffffe
    )
    composer.p(false)
}

/**
 * Draws the enabled surface with the given scale, glow, shape, colors and border, laying out
 * [content] inside [contentPadding].
 */
fun ClickableSurfaceImpl(
    onClick: kp.a_2,
    modifier: v1.p_2,
    scale: aa.l,
    glow: aa.g_2,
    shape: aa.m_2,
    colors: aa.e_2,
    border: aa.d_2,
    contentPadding: z0_2,
    content: q1.b_2,
    composer: i1.r_2,
    changed: Int
) {
    val tonalElevation = ba.d_2.a
    composer.d0(-732537535)
    // When the caller's bits for a parameter are zero, the composer is asked about that argument,
    // and one of two bits is set depending on the answer. Bits the caller already supplied are
    // kept as they are.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.h(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(null)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(true)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(scale)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.f(glow)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.f(shape)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.f(colors)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.c(tonalElevation)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.f(border)) 536870912 else 268435456)
    }
    // The bits for the content padding and the trailing null argument are always computed from the
    // composer, and 0x180 is always set.
    val dirty1 = 0x180 or (if (composer.f(contentPadding)) 4 else 2) or (if (composer.f(null)) 32 else 16)
    // Drawing is replaced by composer.V() only when the masked bits of both words equal the fixed
    // patterns and composer.E() returns true.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composer.E()) {
        composer.V()
    } else {
        val semanticsModifier = c3.m_2.a(modifier, false, aa.h_2.i)
        // The aa parameter objects are copied field by field into the ui types that rp.g0_2.w
        // expects; the surface is always drawn enabled.
        val surfaceScale = a0_2(scale.a, scale.b, scale.c, scale.d, scale.e)
        val surfaceGlow = z_2(glow.a, glow.b, glow.c)
        rp.g0_2.w(
            onClick,
            semanticsModifier,
            null,
            true,
            tonalElevation,
            b0_2(shape.a, shape.b, shape.c, shape.d, shape.e),
            x_2(colors.a, colors.b, colors.c, colors.d, colors.e, colors.f, colors.g, colors.h),
            surfaceScale,
            w_2(border.a, border.b, border.c, border.d, border.e),
            surfaceGlow,
            q1.c_2.b(composer, 1994876512, aa.j_2(0, contentPadding, content)),
            composer,
            (dirty and 0x1f8e) or ((dirty shr 12) and 0xe000),
            ((dirty1 shr 3) and 0xe) or 0x30,
            0
        )
    }
    // When composer.t() returns a scope, a lambda capturing this call's original arguments and
    // changed value is stored in its d field.
    val scope = composer.t()
    if (scope != null) {
        scope.d = aa.k_2(onClick, modifier, scale, glow, shape, colors, border, contentPadding, content, changed)
    }
}

/** Packs [x] into the high 32 bits of a long whose low 32 bits are zero. */
fun packHorizontalOffset(x: Int): Long = (x.toLong() shl 32) or (0L and 0xffffffffL)

/**
 * Draws the "Premium" badge: a row with a tinted icon followed by the label.
 */
fun premiumSection(changed: Int, composer: i1.r_2) {
    composer.d0(-1798470089)
    // The body runs only when composer.S returns true for the low bit of changed; otherwise
    // composer.V() is called.
    if (composer.S(changed and 1, changed != 0)) {
        val backgroundColor = (composer.j(aa.e0_2.a) as aa.c0_2).m()
        val backgroundShape = (composer.j(aa.l1_2.a) as aa.k1_2).b
        val emptyModifier = v1.m_2.f
        val backgroundModifier = androidx.compose.foundation.a_2.b(emptyModifier, backgroundColor, backgroundShape)
        // The same 4 dp is used for the background padding and for the label's start padding.
        val padding = 4f
        val paddedModifier = androidx.compose.foundation.layout.a_2.l(backgroundModifier, padding)
        val verticalAlignment = v1.c_2.T
        val measurePolicy = g0.e1_2.a(g0.i_2.a, verticalAlignment, composer, 48)
        val compositeKey = composer.T
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves; for example, key
        // 0x0000000100000002 gives 3.
        val compositeKeyHash = (compositeKey xor (compositeKey ushr 32)).toInt()
        val localMap = composer.l()
        val materializedModifier = v1.a_2.c(composer, paddedModifier)
        val nodeConstructor = u2.j_2.b
        composer.f0()
        // When the composer's S flag is set, a new node is created from nodeConstructor; otherwise
        // p0() is called.
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, measurePolicy, u2.j_2.f)
        i1.b_2.C(composer, localMap, u2.j_2.e)
        val setCompositeKeyHash = u2.j_2.g
        // The hash is written when a node is created or when the composer's stored value differs
        // from it.
        if (composer.S || composer.P() != compositeKeyHash) {
            wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        i1.b_2.C(composer, materializedModifier, u2.j_2.d)
        val icon = android.support.v4.media.session.b_2.S()
        val tint = c2.u_2.f
        // The icon is sized to 18 and drawn with the same tint as the label.
        aa.n0_2.b(icon, null, androidx.compose.foundation.layout.d_2.h(emptyModifier, 18f), tint, composer, 3504, 0)
        aa.e3_2.b(
            "Premium",
            androidx.compose.foundation.layout.a_2.p(emptyModifier, padding, 0.0f, 0.0f, 0.0f, 14),
            tint, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064
        )
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // As in the clickable surface, the scope's d field receives a lambda built from changed.
        scope.d = jf.i_2(changed, 26)
    }
}

/** Suspends until no pointer of the current event is pressed any more. */
suspend fun awaitAllPointersUp(scope: j0_2, pass: o2.n_2) {
    // Starts from the pointer changes already in scope, so the call returns at once if none of
    // them has d set.
    var changes = scope.O.c0.a as List<*>
    while (changes.any { (it as v_2).d }) {
        // Each pass suspends for the next event on the given pass and rechecks the d flag of every
        // change.
        changes = (scope.b(pass) as o2.m_2).a as List<*>
    }
}

fun checkRadix(radix: Int) {
    // Accepts 2 to 36 inclusive, so radix 36 passes and 37 or 1 throws with the range in the
    // message.
    if (2 > radix || radix >= 37) {
        throw IllegalArgumentException("radix $radix was not in valid range ${qp.g_2(2, 36, 1)}")
    }
}

/** Remembers a boolean state that is updated from the interactions of [interactionSource]. */
fun rememberLatestState(interactionSource: e0.k_2, composer: i1.r_2): i1.a1<Any?> {
    // The state slot is read before the collector slot; the two composer.P() calls depend on this
    // order, and swapping them would read each other's values.
    var remembered = composer.P()
    val empty = i1.m_2.a
    if (remembered == empty) {
        // The state starts as false the first time this call site composes.
        remembered = i1.b_2.x(false)
        composer.m0(remembered)
    }
    val state = remembered as i1.a1<Any?>
    val sourceChanged = composer.f(interactionSource)
    var collector = composer.P()
    // A new collector is stored when the source changes, so it always targets the current
    // interactionSource and the same state.
    if (sourceChanged || collector == empty) {
        collector = e0.g_2(interactionSource, state, null, 2)
        composer.m0(collector)
    }
    // The collector is passed to i1.b_2.g together with interactionSource as its key.
    i1.b_2.g(composer, interactionSource, collector as kp.n_2)
    return state
}

/**
 * Both ranges are inclusive, so a point on the edge counts: x equal to c is inside.
 */
fun b2.c_2.containsPoint(x: Float, y: Float) =
    x in a..c && y in b..d
@Throws(IOException::class)
fun InputStream.copyStream(out: OutputStream): Long {
    var size = 0L
    // Copies through an 8 KiB buffer and neither flushes nor closes either stream.
    val buf = ByteArray(1024 * 8)
    var r = read(buf)
    // Loops until read returns a negative value; a read of zero bytes writes nothing and keeps
    // going.
    while (r >= 0) {
        out.write(buf, 0, r)
        size += r.toLong()
        r = read(buf)
    }
    return size
}
@Suppress("NAME_SHADOWING")
fun createSlideAnimator(
    view: View,
    startValues: TransitionValues,
    positionX: Int,
    positionY: Int,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    interpolator: TimeInterpolator,
    transition: FadeAndShortSlide
): ObjectAnimator? {
    var startX = startX
    var startY = startY
    val initX: Float = view.translationX
    val initY: Float = view.translationY
    // When the start view carries a transitionPosition tag, the start is moved so that it keeps
    // that position on screen.
    val position = startValues.view.getTag(R.id.transitionPosition) as IntArray?
    if (position != null) {
        // For example, tag x = 100, positionX = 80 and initX = 5 give startX = 25.
        startX = (position[0] - positionX) + initX
        startY = (position[1] - positionY) + initY
    }
    // Initialize the view to be positioned to the view that it is saying it'll return to.
    val terminalX = Math.round(startX - initX) + positionX
    val terminalY = Math.round(startY - initY) + positionY
    // The view is moved to the start before the equality check, so it stays there even when no
    // animator is returned.
    view.translationX = startX
    view.translationY = startY
    if (startX == endX && startY == endY) {
        return null
    }
    val path = Path()
    path.moveTo(startX, startY)
    path.lineTo(endX, endY)
    val proxy: ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, path)
    val listener =
        androidx.leanback.transition.g_2(
            view,
            startValues.view,
            terminalX,
            terminalY,
            initX,
            initY
        )
    // One listener is registered on the transition and on the animator, including pause events,
    // and receives both views and the terminal and initial values.
    transition.addListener(listener)
    proxy.addListener(listener)
    proxy.addPauseListener(listener)
    proxy.interpolator = interpolator
    return proxy
}

fun Char.equalsIgnoreCaseChar(otherChar: Char, ignoreCase: Boolean): Boolean {
    if (this == otherChar) return true
    if (!ignoreCase) return false

    // Comparing the lowercase forms of the uppercase forms also matches characters whose uppercase
    // forms differ but fold to the same lowercase.
    val thisUpper = Character.toUpperCase(this)
    val otherUpper = Character.toUpperCase(otherChar)
    return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper)
}

fun pm.c_2.findClassData(classId: zq.b_2, jvmMetadataVersion: yq.f_2): fq.b_2? {
    // Returns the i field of the lookup result cast to fq.b_2, or null when v finds nothing.
    val result = v(classId, jvmMetadataVersion)
    if (result != null) {
        return result.i as fq.b_2?
    }
    return null
}



fun erasureOfClassifier(classifier: rp.e_2): rp.d_2 {
    // A classifier that is already rp.d_2 is its own erasure; any other kind except rp.w_2 throws
    // sv0.
    if (classifier is rp.d_2) {
        return classifier
    }
    if (classifier !is rp.w_2) {
        throw sv0("Cannot calculate JVM erasure for type: $classifier")
    }
    val upperBounds = classifier.upperBounds
    // Prefer the first bound whose classifier is a class, not an interface or annotation.
    val classBound = upperBounds.firstOrNull { bound ->
        val descriptor = (bound as up.s1_2).f.u0().a()
        descriptor is aq.e_2 &&
            descriptor.b() != aq.f_2.INTERFACE &&
            descriptor.b() != aq.f_2.ANNOTATION_CLASS
    } as rp.v_2?
    val erasedBound = classBound ?: upperBounds.firstOrNull() as rp.v_2?
    if (erasedBound != null) {
        // Erasing the chosen bound may recurse again when that bound's classifier is itself an
        // rp.w_2.
        return erasureOfType(erasedBound)
    }
    // With no upper bounds at all, the erasure is the class of Any.
    return kotlin.jvm.internal.d0.a.b(Any::class.java)
}

fun erasureOfType(type: rp.v_2): rp.d_2 {
    // A type without a classifier cannot be erased and throws sv0.
    val classifier = type.i() ?: throw sv0("Cannot calculate JVM erasure for type: $type")
    return erasureOfClassifier(classifier)
}

fun getZoomOutIcon(): i2.f_2 {
    val cached = zoomOutIconCache
    if (cached != null) {
        return cached
    }
    // The vector uses a 24 by 24 size and viewport and is filled with a single solid color.
    val builder = i2.e_2("Filled.ZoomOut", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = c2.q0_2(c2.u_2.b)
    val path = i2.g_2()
    path.k(15.5f, 14.0f)
    path.h(-0.79f)
    path.j(-0.28f, -0.27f)
    path.e(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
    path.e(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
    path.l(3.0f, 5.91f, 3.0f, 9.5f)
    path.l(5.91f, 16.0f, 9.5f, 16.0f)
    path.f(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
    path.j(0.27f, 0.28f)
    path.o(0.79f)
    path.j(5.0f, 4.99f)
    path.i(20.49f, 19.0f)
    path.j(-4.99f, -5.0f)
    path.d()
    path.k(9.5f, 14.0f)
    path.e(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
    path.l(7.01f, 5.0f, 9.5f, 5.0f)
    path.l(14.0f, 7.01f, 14.0f, 9.5f)
    path.l(11.99f, 14.0f, 9.5f, 14.0f)
    path.d()
    path.k(7.0f, 9.0f)
    path.h(5.0f)
    path.o(1.0f)
    path.i(7.0f, 10.0f)
    path.d()
    i2.e_2.a(builder, path.a, fill)
    // The built vector is stored in the cache, so later calls skip building the path.
    return builder.b().also { zoomOutIconCache = it }
}

fun Context.isPerfLogcatEnabled(): Boolean {
    val cached = perfLogcatEnabledCache
    if (cached != null) {
        return cached
    }
    try {
        val packageManager = this.packageManager
        // A missing package or null metaData is caught below, logged and reported as false.
        val applicationInfo = packageManager.getApplicationInfo(this.packageName, 128)
        val isLogcatEnabled = applicationInfo.metaData.getBoolean("firebase_performance_logcat_enabled", false)
        // Only a successful read is cached; after an error the next call retries the lookup.
        perfLogcatEnabledCache = isLogcatEnabled
        return isLogcatEnabled
    } catch (e: PackageManager.NameNotFoundException) {
        gm.a_2.d().a("No perf logcat meta data found ${e.message}")
    } catch (e: NullPointerException) {
        gm.a_2.d().a("No perf logcat meta data found ${e.message}")
    }
    return false
}
/**
 * Also matches characters such as the no-break space, which Character.isWhitespace rejects but
 * Character.isSpaceChar accepts.
 */
fun Char.isWhitespaceOrSpace() =
    Character.isWhitespace(this) ||
        Character.isSpaceChar(this)

/**
 * Runs [block] through [executor] under [tracer] with the trace [name], publishing its status
 * in a live data that starts in the in-progress state.
 */
fun launchTraced(
    tracer: ia.u_2,
    name: String,
    executor: f9.j0_2,
    block: kp.a_2
): ia.u_2 {
    // The status starts as ia.u_2.c before the block runs, so readers see that value until ia.y_2
    // posts another.
    val status = f0_2(ia.u_2.c)
    val future = uo.e_2.m(
        ia.y_2(
            executor,
            tracer,
            name,
            block,
            status
        )
    )
    // Returns the status together with the future from uo.e_2.m, so callers can observe either
    // one.
    return ia.u_2(status, future)
}

/**
 * Simple `%s` template substitution that never throws on arguments whose `toString` fails,
 * producing a readable result instead.
 *
 * This method is extremely tolerant of format problems. It should only be used in situations such
 * as building an error message for an exception, where the exception message is more important
 * than perfect formatting.
 *
 * @param template a string containing `%s` placeholders; null is treated as "null".
 * @param args the arguments to be substituted into the message template. They are replaced in
 *     the array by their string forms. Arguments can be null.
 */
fun lenientFormat(
    template: String?, vararg args: Any?
): String {
    var template = template
    template = template ?: "null"

    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i in values.indices) {
        val arg = values[i]
        values[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // When toString throws, the argument is shown as its class name, '@' and its
                // identity hash in hex, and the failure is logged as a warning.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // Reserves 16 characters per argument in addition to the template length.
    val builder = StringBuilder(
        template.length + 16 * args.size
    )
    var templateStart = 0
    var i = 0
    // Each %s consumes one argument in order. For example, "%s %s" with the single argument "x"
    // yields "x %s".
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        // Leftover arguments go in brackets, so "a %s" with arguments 1 and 2 gives "a 1 [2]".
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}
/**
 * Parse a status line like "HTTP/1.0 200 OK", "HTTP/1.1 200 OK" or "ICY 200 OK".
 *
 * @param statusLine The status line to be parsed.
 * @return the parsed status code, protocol and message.
 * @throws ProtocolException if the line cannot be understood.
 */
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): t_2 {
    // Parse version
    var version = lt.c0_2.HTTP_1_0
    val codeStart: Int
    if (statusLine.startsWith("HTTP/1.")) {
        // In "HTTP/1.1 200 OK", index 7 holds the minor version and index 8 must be the space
        // before the code.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Minor version 0 keeps HTTP_1_0 and 1 selects HTTP_1_1; any other digit or character
        // throws.
        val offset = statusLine[7] - '0'
        if (offset != 0) {
            if (offset != 1) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            version = lt.c0_2.HTTP_1_1
        }
        codeStart = 9
    } else if (statusLine.startsWith("ICY ")) {
        // Assume HTTP/1.0 version.
        codeStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    // Parse status code
    val code: Int
    // Exactly three characters after codeStart are parsed as the code, so "HTTP/1.1 20" is
    // rejected.
    if (statusLine.length < codeStart + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    try {
        code = statusLine.substring(codeStart, codeStart + 3).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val message: String
    // Text after the code must start with a space. "ICY 200 OK" gives code 200 and message "OK",
    // and "HTTP/1.0 404" gives an empty message.
    if (statusLine.length > codeStart + 3) {
        if (statusLine[codeStart + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        message = statusLine.substring(codeStart + 4)
    } else {
        message = ""
    }
    return t_2(code, 12, version, message)
}

suspend fun fetchSubscriptionInfo(
    billingService: hc.l,
    productId: String
): kc.e_2 {
    // Queries the billing service for productId as a SUBS product and logs the raw result.
    val subscriptionInfo = billingService.i(hc.q_2(productId, hc.r_2.SUBS)) as rb.l
    val message = "querySubscriptionInfo: $subscriptionInfo"
    aj.c0_2.k("SubscriptionsHelper", message, null)

    val name = subscriptionInfo.f
    val title = subscriptionInfo.e
    // A null group list becomes an empty list instead of failing.
    val basePlans =
        subscriptionInfo.j?.map { groupOfferInfo ->
            kc.f_2(
                groupOfferInfo.c,
                groupOfferInfo.a,
                groupOfferInfo.b,
                groupOfferInfo.d.a.map { offerInfo ->
                    val recurringType =
                        when (offerInfo.f) {
                            // Only values 1 to 3 are mapped explicitly; any other value falls back
                            // to INFINITE_RECURRING.
                            1 -> kc.b_2.INFINITE_RECURRING
                            2 -> kc.b_2.FINITE_RECURRING
                            3 -> kc.b_2.NON_RECURRING
                            else -> kc.b_2.INFINITE_RECURRING
                        }
                    kc.a_2(
                        offerInfo.b,
                        offerInfo.a,
                        offerInfo.d,
                        recurringType,
                        offerInfo.e
                    )
                }
            )
        } ?: emptyList()

    // The result carries the queried productId, not an id read back from the response.
    return kc.e_2(productId, title, name, basePlans)
}
