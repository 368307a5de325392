// Stand-in for more of androidx.tv.material3 under R8's package aa (beside aa/tv.kt): the value
// classes of a clickable surface (scale l, shape m_2, colors e_2, border d_2, glow g_2, Border
// c_2, switch colors c2_2) and the defaults objects that make them (ClickableSurfaceDefaults f_2,
// ButtonDefaults j0_2, SelectableSurfaceDefaults y_2, chip defaults q0_2); LocalContentColor
// h0_2. Values are only kept, since nothing is drawn.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package aa

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** ClickableSurfaceScale: scale, focused, pressed, disabled, focused-disabled */
class l(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float, @JvmField val e: Float)

/** ClickableSurfaceShape: the shape of each state */
class m_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)

/** ClickableSurfaceColors: container and content colors of each state (packed longs) */
class e_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long,
    @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long,
)

/** ClickableSurfaceBorder: the border of each state */
class d_2(@JvmField val a: c_2, @JvmField val b: c_2, @JvmField val c: c_2, @JvmField val d: c_2, @JvmField val e: c_2)

/** ClickableSurfaceGlow: idle, focused, pressed */
class g_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)

/** Border(border, inset, shape); d is Border.None */
class c_2(@JvmField val a: Any?, @JvmField val b: Float, @JvmField val c: Any?) {
    constructor(border: Any?, inset: Float, shape: Any?, mask: Int) : this(border, inset, shape)
    constructor(border: Any?, inset: Int, shape: Any?, mask: Int) : this(border, inset.toFloat(), shape)
    constructor(border: Any?) : this(border, 0f, null)

    companion object {
        @JvmField val d = c_2(null, 0f, null)
    }
}

/** SwitchColors: sixteen packed colors */
class c2_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long,
    @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long,
    @JvmField val i: Long, @JvmField val j: Long, @JvmField val k: Long, @JvmField val l: Long,
    @JvmField val m: Long, @JvmField val n: Long, @JvmField val o: Long, @JvmField val p: Long,
)

private fun long(v: Any?, default: Long): Long = (v as? Long)?.takeIf { it != 0L } ?: default

private fun colors(args: Array<out Any?>): e_2 {
    val container = long(args.getOrNull(0), 0L)
    val content = long(args.getOrNull(1), 0xFFFFFFFFL)
    return e_2(container, content, long(args.getOrNull(2), container), long(args.getOrNull(3), content),
        container, content, container, content)
}

private fun shapeOf(shape: Any?) = m_2(shape, shape, shape, shape, shape)
private fun borderOf(b: Any?) = (b as? c_2 ?: c_2.d).let { d_2(it, it, it, it, it) }

/** ClickableSurfaceDefaults: c scale, d shape, b colors, a border */
class f_2 private constructor() {
    companion object {
        /** the surface's content padding default */
        @JvmField val b: Any = g0.a1(0f, 0f, 0f, 0f)
        @JvmStatic fun c(): l = l(1f, 1.1f, 1f, 1f, 1f)
        @JvmStatic fun c(mask: Int, scale: Float): l = l(1f, if (scale == 0f) 1.1f else scale, 1f, 1f, 1f)
        @JvmStatic fun d(shape: Any?, mask: Int): m_2 = shapeOf(shape)
        @JvmStatic fun b(vararg args: Any?): e_2 = colors(args)
        @JvmStatic fun a(vararg args: Any?): d_2 = borderOf(args.getOrNull(0))
    }
}

/** ButtonDefaults: a the shape, b colors, c scale, a(border, focusedBorder) the border */
open class j0_2 protected constructor() {
    companion object {
        @JvmField val a: n0.e_2 = n0.e_2(50)
        @JvmStatic fun b(vararg args: Any?): e_2 = colors(args)
        @JvmStatic fun c(): l = l(1f, 1.1f, 1f, 1f, 1f)
        @JvmStatic fun a(border: c_2, focusedBorder: c_2): d_2 = d_2(border, focusedBorder, border, border, border)
    }
}

/** SelectableSurfaceDefaults: b colors, d scale, e shape, c glow, a border */
class y_2 private constructor() {
    companion object {
        @JvmStatic fun b(vararg args: Any?): e_2 = colors(args)
        @JvmStatic fun d(scale: Float, focusedScale: Float, mask: Int): l = l(scale, focusedScale, scale, scale, scale)
        @JvmStatic fun e(shape: Any?, composer: Any?, mask: Int): m_2 = shapeOf(shape)
        @JvmStatic fun c(glow: Any?, mask: Int): g_2 = g_2(glow, glow, glow)
        @JvmStatic fun a(border: c_2, focusedBorder: c_2, composer: Any?, mask: Int): d_2 = d_2(border, focusedBorder, border, border, border)
    }
}

/** FilterChipDefaults: a the height, c(mask) shape, b colors, a(border ...) border */
class q0_2 private constructor() {
    companion object {
        @JvmField val a: Float = 36f
        @JvmStatic fun c(mask: Int): m_2 = shapeOf(n0.e_2(8))
        @JvmStatic fun b(vararg args: Any?): e_2 = colors(args)
        @JvmStatic fun a(border: c_2, composer: Any?, mask: Int): d_2 = borderOf(border)
    }
}

/** ContentColorKt: a is LocalContentColor */
class h0_2 private constructor() {
    companion object {
        @JvmField val a: ProvidableCompositionLocal<c2.u_2> = staticCompositionLocalOf { c2.u_2(0xFFFFFFFFL) }
    }
}

/** RadioButton(selected, onClick, modifier, enabled, colors, composer, changed): a clickable node */
class d1 private constructor() {
    companion object {
        @JvmStatic fun a(selected: Boolean, onClick: Any?, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, colors: Any?, composer: i1.r_2, changed: Int) =
            androidx.compose.runtime.Ui.node(composer, 23, modifier, onClick, null, null)
    }
}

/** Switch(checked, onCheckedChange, modifier, enabled, colors, composer, changed): a click toggles it */
open class l2_2 protected constructor() {
    companion object {
        @JvmStatic fun a(checked: Boolean, onCheckedChange: Any?, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, colors: Any?, composer: i1.r_2, changed: Int) {
            @Suppress("UNCHECKED_CAST")
            val toggle = (onCheckedChange as? Function1<Any?, Any?>)?.let { { it(!checked) } }
            // Shown as the icon "Switch" (printed "(Switch)"), as it has no text of its own.
            val shown: (Any?, Any?) -> Unit = { c, _ -> (c as androidx.compose.runtime.Composer).record("Switch", true, unnamed = true) }
            androidx.compose.runtime.Ui.node(composer, 24, modifier, toggle, shown, null)
        }
    }
}
