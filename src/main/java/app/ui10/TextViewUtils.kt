/*
 * Static helpers fall into four groups: Compose button builders, reflection-based property
 * accessors, index-range checks, and TextView layout helpers that branch on the API level.
 * addPressGesture times Enter and DirectionCenter key presses and then hands styling and the click
 * to clickableContainer, which delegates to ja.r_2.c. createPropertyAccessor chooses a method or
 * field strategy from the property's signature and delegates field cases to createFieldAccessor.
 * Both accessor builders take receivers from getBoundValue and setter conditions from
 * conditionFor. wrapCallback and unwrapCallback are a matched pair for ActionMode callbacks on API
 * 26 and above.
 */
package app.ui10

import android.os.Build
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.internal.ads.sv0
import focus.ScaleModifier
import focus.rememberFocusState
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier as JavaModifier
import kotlin.math.abs

object TextViewUtils{// wrapContent adds a wrapper around the children with LocalLayoutDirection to specify left to right layout direction

    @Composable
    @JvmStatic
    fun wrapContent(
        content: @Composable() () -> Unit
    ) {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ){
            content()
        }
    }
    @Composable
    @JvmStatic
    fun addPressGesture(
        modifier: Modifier,
        onClick: () -> Unit,
        onPressTime: (Long, Long) -> Unit,
        enabled: Boolean = true,
        focusable: Boolean = true,
        hoverable: Boolean = false,
        pressedAlpha: Long = aa.e0_2.a.current.g(),
        disabledAlpha: Long = aa.e0_2.a.current.m(),
        shape: aa.e_2 = defaultColors(),
        borderAlpha: Long = aa.e0_2.a.current.k(),
        sizing: aa.l = aa.f_2.c(),
        content: @Composable RowScope.() -> Unit
    ) {
        // isPressed holds the time of the first KeyDown of a press, not a flag. isHovered is true
        // between that KeyDown and its KeyUp, so repeated KeyDown events keep the first time.
        val isPressed = remember { mutableStateOf(0L) }
        val isHovered = remember { mutableStateOf(false) }
        // pressTime is the time elapsed since that first KeyDown, and each repeated KeyDown while
        // the key is held refreshes it.
        val pressTime = remember { mutableStateOf(0L) }
        // set when a key press was reported through onPressTime, so the following click is skipped
        var pressLoop = remember { false }

        clickableContainer(
            modifier = androidx.compose.ui.input.key.a_2.b(modifier) { event ->
                if (event.key != Key.Enter && event.key != Key.DirectionCenter) {
                    false
                } else {
                    // Keys other than Enter and DirectionCenter are ignored, and every branch of
                    // this handler yields false.
                    if (event.type == KeyEventType.KeyDown) {
                        if (!isHovered.value) {
                            isHovered.value = true
                            isPressed.value = System.currentTimeMillis()
                        }
                        pressTime.value = System.currentTimeMillis() - isPressed.value
                    } else if (event.type == KeyEventType.KeyUp && isHovered.value) {
                        isHovered.value = false
                        // Example: the first KeyDown is at 1000 and a repeated KeyDown at 1400
                        // sets pressTime to 400. KeyUp then calls onPressTime(1000, 400) and sets
                        // pressLoop. A single KeyDown and KeyUp usually leaves pressTime at 0, so
                        // the click goes through.
                        pressLoop = pressTime.value > 0L
                        onPressTime(isPressed.value, pressTime.value)
                        // pressTime is reset so the next press starts from zero. isPressed is
                        // overwritten only by the next first KeyDown.
                        pressTime.value = 0L
                    }
                    false
                }
            },
            onClick = {
                if (pressLoop) {
                    // One click consumes the flag, so only the click right after a timed key press
                    // is dropped. Later clicks call onClick again.
                    pressLoop = false
                } else {
                    onClick()
                }
            },
            enabled = enabled,
            focusable = focusable,
            hoverable = hoverable,
            pressedAlpha = pressedAlpha,
            disabledAlpha = disabledAlpha,
            shape = shape,
            useRipple = false,
            borderAlpha = borderAlpha,
            sizing = sizing,
        content= content,)
    }

    /**
     * Clickable button the user applies style and callback for the
     * interactions.
     *
     * @param modifier Modifier to be applied for the inner layout
     * @param onClick called when the button is clicked
     * @param enabled Controls the enabled state of this clickable.
     * @param focusable if the clickable element is focusable
     * @param hoverable if the clickable element is hoverable; together with [focusable] it enables
     * the interaction effect
     * @param interactionSource the interaction source observed by the interaction effect
     * @param shape colors of the button
     * @param useRipple if true, a thin translucent border is used as the first border of the button
     * @param borderAlpha color of the two further borders of the button
     * @param sizing scale of the button
     * @param content The content contained by the clickable (e.g. text)
     */
    @Composable
    @JvmStatic
    fun clickableContainer(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        enabled: Boolean = true,
        focusable: Boolean = true,
        hoverable: Boolean = false,
        interactionSource: a2.v_2 = remember { a2.v_2() },
        pressedAlpha: Long = aa.e0_2.a.current.g(),
        disabledAlpha: Long = aa.e0_2.a.current.m(),
        shape: aa.e_2 = defaultColors(),
        useRipple: Boolean = false,
        borderAlpha: Long = aa.e0_2.a.current.k(),
        sizing: aa.l = aa.f_2.c(),
        content: @Composable RowScope.() -> Unit
    ) {

        // The focus state can only be active when hoverable and focusable are both true, and its
        // value drives ScaleModifier. canFocus below follows focusable alone.
        val focusState = rememberFocusState(hoverable && focusable, interactionSource)
        val modif = ScaleModifier(modifier, focusState.value)
            .focusProperties { canFocus = focusable }
        // Keyed on onClick, the gesture block restarts when the callback changes, so taps call
        // the current onClick.
        val pointerModifier = modif.pointerInput(onClick) {
            detectTapGestures(onTap = { onClick() })
        }
        // useRipple chooses only the first of the three entries passed to aa.j0_2.a. The second
        // and third entries are always built from borderAlpha.
        val focusBorder = if (useRipple) {
            aa.c_2(
                android.support.v4.media.session.b_2.a(0.6f, c2.u_2.b(0.5f, aa.e0_2.a.current.k()))
            )
        } else {
            aa.c_2.d
        }
        val borders = aa.j0_2.a(
            focusBorder,
            aa.c_2(android.support.v4.media.session.b_2.a(1f, borderAlpha)),
            aa.c_2(android.support.v4.media.session.b_2.a(2f, c2.u_2.b(0.85f, borderAlpha)))
        )
        // onClick goes both to the tap detector on pointerModifier and to ja.r_2.c, together with
        // enabled, sizing, shape and the border set.
        ja.r_2.c(onClick, pointerModifier, enabled, sizing, aa.j0_2.c(), shape, borders, content)
    }

    @JvmStatic
    fun createPropertyAccessor(
        property: k1_2,
        getter: Boolean,
    ): vp.g_2 {
        // When i0_2.f.f accepts the R value, vp.a0_2.a is returned at once and no reflective
        // lookup runs.
        if (i0_2.f.f(property.u().R)) return vp.a0_2.a
        val signature = c2_2.b(property.u().p())
        // The signature from c2_2.b picks the strategy. o_2 looks accessors up from proto data,
        // m_2 supplies a field directly, n_2 holds a getter and an optional setter method, and p_2
        // holds accessor signatures that are resolved by name and descriptor.
        val caller: vp.g_2 = when (signature) {
            is o_2 -> {
                val nameResolver = signature.d
                val proto = signature.c
                var method: Method? = null
                // Bit 4 of proto.i marks a getter signature in N and bit 8 a setter signature in
                // O. Example: i = 12 has both bits, while i = 4 gives a setter request null and
                // falls to the field path.
                val methodSignature = if (getter) {
                    if ((proto.i and 4) == 4) proto.N else null
                } else if ((proto.i and 8) == 8) {
                    proto.O
                } else {
                    null
                }
                if (methodSignature != null) {
                    // The name and descriptor strings come from nameResolver for the z and M
                    // indexes. A null result from P.o leads to the inline-class or field handling
                    // below.
                    method = property.u().P.o(
                        nameResolver.getString(methodSignature.z),
                        nameResolver.getString(methodSignature.M)
                    )
                }
                if (method == null) {
                    // This path applies only when cr.g_2.e accepts the descriptor and its
                    // visibility is aq.p_2.d. A missing unbox method throws sv0 instead of falling
                    // back to a field.
                    if (cr.g_2.e(property.u().p()) && property.u().p().visibility == aq.p_2.d) {
                        val inlineClass = v9.j_2.p(property.u().p().i_3())
                        val unboxMethod = if (inlineClass == null) null else v9.j_2.i(inlineClass, property.u().p())
                        if (unboxMethod == null) {
                            throw sv0("Underlying property of inline class " + property.u() + " should have a field")
                        }
                        if (property.s()) {
                            vp.x_2(unboxMethod, getBoundValue(property))
                        } else {
                            vp.y_2(unboxMethod, d2_2.m(unboxMethod.declaringClass))
                        }
                    } else {
                        // The field is unwrapped from T after a cast to uo.j_2. A null field
                        // throws sv0, so every o_2 property needs a method, an unbox method or a
                        // field.
                        val field = (property.u().T as uo.j_2).value as Field?
                            ?: throw sv0("No accessors or field is found for property " + property.u())
                        createFieldAccessor(property, getter, field)
                    }
                } else if (!JavaModifier.isStatic(method.modifiers)) {
                    if (property.s()) vp.r_2(method, getBoundValue(property)) else vp.v_2(method)
                } else if (property.u().p().annotations.K(f2_2.a)) {
                    if (property.s()) vp.s_2(method, false, 4) else vp.v_2(method, true, 4, 1)
                } else {
                    if (property.s()) vp.t_2(method, getBoundValue(property)) else vp.v_2(method, false, 6, 2)
                }
            }
            is m_2 -> createFieldAccessor(property, getter, signature.a)
            is n_2 -> {
                val method: Method = if (getter) {
                    signature.a
                } else {
                    // Java method properties may lack a setter, so only a setter request can throw
                    // here. A getter request always uses signature.a.
                    signature.b
                        ?: throw sv0("No source found for setter of Java method property: " + signature.a)
                }
                if (property.s()) vp.r_2(method, getBoundValue(property)) else vp.v_2(method)
            }
            is p_2 -> {
                val accessorSignature = if (getter) {
                    signature.a
                } else {
                    signature.b ?: throw sv0("No setter found for property " + property.u())
                }
                val jvmSignature = accessorSignature.a
                // The JVM name and descriptor come from fields e and f of the accessor signature.
                // A failed lookup throws sv0 rather than returning null.
                val method = property.u().P.o(jvmSignature.e, jvmSignature.f)
                    ?: throw sv0("No accessor found for property " + property.u())
                JavaModifier.isStatic(method.modifiers)
                return if (property.s()) vp.r_2(method, getBoundValue(property)) else vp.v_2(method)
            }
        }
        // The chosen caller is passed with property.t() to v9.j_2.e, and that result is returned.
        return v9.j_2.e(property.t(), caller, false)
    }

    @JvmStatic
    fun withAlpha(modifier: Modifier, alpha: Float): Modifier {
        // Exactly 1f returns the same modifier, so nothing is chained. Any other value, including
        // values above 1 or below 0, goes to a_2.c as given.
        if (alpha == 1f) return modifier

        return androidx.compose.ui.graphics.a_2.c(modifier, 0f, 0f, alpha, null, 520187)
    }

  @JvmStatic
  fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
    // The bounds check runs before the order check. Example: (-1, -3, 5) throws
    // IndexOutOfBoundsException, not IllegalArgumentException. endIndex may equal size and
    // startIndex may equal endIndex, so an empty range at the end passes.
    if (startIndex < 0 || endIndex > size)
      throw IndexOutOfBoundsException(
        "startIndex: $startIndex, endIndex: $endIndex, size: $size")
    // Example: (3, 2, 5) is inside bounds but reversed, so it throws IllegalArgumentException.
    if (startIndex > endIndex) throw IllegalArgumentException(
        "startIndex: $startIndex > endIndex: $endIndex")
  }

  @JvmStatic
  fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
    // The rules match checkStartEndIndex, with only the names in the messages differing. toIndex
    // is exclusive, so (0, size, size) passes.
    if (fromIndex < 0 || toIndex > size)
      throw IndexOutOfBoundsException(
        "fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    if (fromIndex > toIndex) throw IllegalArgumentException(
        "fromIndex: $fromIndex > toIndex: $toIndex")
  }

    @JvmStatic
    fun createFieldAccessor(
        property: k1_2,
        getter: Boolean,
        field: Field,
    ): vp.w_2 {
        val descriptor = property.u().p()
        val container = descriptor.i_3()
        // such fields are accessed like instance fields even when they are static
        val forceInstanceAccess = cr.e_2.l(container) && run {
            val outer = container.i_3()
            !cr.e_2.n(outer, aq.f_2.INTERFACE) && !cr.e_2.n(outer, aq.f_2.ANNOTATION_CLASS) ||
                descriptor is or.q_2 && yq.h_2.d(descriptor.j0)
        }
        // The static path is used only for static fields that are not forced to instance access.
        // The f2_2.a annotation then decides whether property.s() matters.
        if (!forceInstanceAccess && JavaModifier.isStatic(field.modifiers)) {
            if (property.u().p().annotations.K(f2_2.a)) {
                if (getter) {
                    return if (property.s()) vp.k_2(field, false) else vp.l(field, true, 1)
                }
                return if (property.s()) {
                    vp.o_2(field, conditionFor(property), false)
                } else {
                    vp.p_2(field, conditionFor(property), true, 1)
                }
            }
            // Without the annotation, a static field is read and written the same way whether or
            // not property.s() is true.
            if (getter) {
                return vp.l(field, false, 2)
            }
            return vp.p_2(field, conditionFor(property), false, 2)
        }
        // For instance fields, a bound property captures its receiver from getBoundValue, while an
        // unbound one receives the flag true and 0.
        if (getter) {
            return if (property.s()) {
                vp.j_2(field, getBoundValue(property))
            } else {
                vp.l(field, true, 0)
            }
        } else {
            return if (property.s()) {
                vp.n_2(field, conditionFor(property), getBoundValue(property))
            } else {
                vp.p_2(field, conditionFor(property), true, 0)
            }
        }
    }

    /**
     * Returns the inverse of qr.u0_2.e for the property's type. createFieldAccessor passes it to
     * every setter it builds.
     */
    @JvmStatic
    fun conditionFor(property: k1_2): Boolean =
        !qr.u0_2.e(property.u().p().type)

    @JvmStatic
    fun createByType(type: Int): q_2 {
        // Only type 1 yields zj.d_2. Type 0 and every other value, negatives included, yield
        // zj.i_2.
        if (type != 0) {
            if (type != 1) {
                return zj.i_2()
            }
            return zj.d_2()
        }
        return zj.i_2()
    }

    // receiver value used by bound accessors
    @JvmStatic
    fun getBoundValue(property: k1_2): Any? {
        // The S value and the descriptor of property.u() are handed to v9.j_2.c, whose result may
        // be null.
        val desc = property.u()
        return v9.j_2.c(desc.S, desc.p())
    }

    @JvmStatic
    fun createTextLayoutParams(textView: r.y0_2): q4.c_2 {
        // From API 28 the parameters come from f2.m_2.t. Older versions rebuild them from the
        // view's own settings.
        if (Build.VERSION.SDK_INT >= 28) {
            return q4.c_2(f2.m_2.t(textView))
        } else {
            // TextPaint's copy constructor makes a separate paint, so the result does not share
            // the view's paint object.
            val paint = TextPaint(textView.paint)
            val linebreakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            val heuristic: TextDirectionHeuristic = when {
                // Password fields always get LTR, regardless of the view's text or layout
                // direction.
                textView.transformationMethod is PasswordTransformationMethod -> TextDirectionHeuristics.LTR
                Build.VERSION.SDK_INT >= 28 &&
                        (textView.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE -> {
                    val directionality = Character.getDirectionality(
                        f2.m_2.h(ke.j0_2.h(textView.textLocale))[0].codePointAt(0)
                    )
                    if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                            directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
                        TextDirectionHeuristics.LTR
                    else
                        TextDirectionHeuristics.RTL
                }
                else -> {
                    val isRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    // TEXT_DIRECTION_FIRST_STRONG, TEXT_DIRECTION_INHERIT and any unlisted value
                    // fall to the last case, where layoutDirection picks FIRSTSTRONG_RTL or
                    // FIRSTSTRONG_LTR.
                    when (textView.textDirection) {
                        View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
                        View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
                        View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
                        View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
                        View.TEXT_DIRECTION_FIRST_STRONG_LTR ->
                            TextDirectionHeuristics.FIRSTSTRONG_LTR
                        View.TEXT_DIRECTION_FIRST_STRONG_RTL ->
                            TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else ->
                            if (isRtl)
                                TextDirectionHeuristics.FIRSTSTRONG_RTL
                            else
                                TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
                }
            }
            return q4.c_2(paint, heuristic, linebreakStrategy, hyphenationFrequency)
        }
    }

    @JvmStatic
    fun setFirstBaselineToTop(textView: TextView, firstBaselineToTopHeight: Int) {
        a.a_2.p(firstBaselineToTopHeight)

        if (Build.VERSION.SDK_INT >= 28) {
            f2.m_2.B(textView, firstBaselineToTopHeight)
            return
        } else {
            val fontMetrics = textView.paint.fontMetricsInt
            // Font metrics above the baseline are negative, and includeFontPadding chooses top
            // over ascent. Example: a height of 40 with an ascent of -30 sets the top padding to
            // 10.
            val topPadding: Int =
                if (textView.includeFontPadding) fontMetrics.top else fontMetrics.ascent

            // If the requested height fits within the font's own top extent (30 in the example),
            // the padding is left unchanged rather than made negative.
            if (firstBaselineToTopHeight > abs(topPadding)) {
                textView.setPadding(
                        textView.paddingLeft,
                        firstBaselineToTopHeight + topPadding,
                        textView.paddingRight,
                        textView.paddingBottom
                )
            }
        }
    }

    @JvmStatic
    fun setLastBaselineToBottom(textView: TextView, lastBaselineToBottomHeight: Int) {
        a.a_2.p(lastBaselineToBottomHeight)

        val fontMetrics = textView.paint.fontMetricsInt
        // Descent and bottom are positive distances below the baseline, and this method has no
        // API-level branch.
        val bottomPadding: Int =
                if (textView.includeFontPadding) fontMetrics.bottom else fontMetrics.descent

        // Example: a height of 20 with a descent of 8 sets the bottom padding to 12. A height of 8
        // or less leaves the padding as it is.
        if (lastBaselineToBottomHeight > abs(bottomPadding)) {
            textView.setPadding(
                    textView.paddingLeft,
                    textView.paddingTop,
                    textView.paddingRight,
                lastBaselineToBottomHeight - bottomPadding
            )
        }
    }

    @JvmStatic
    fun setLineHeight(textView: TextView, lineHeight: Int) {
        a.a_2.p(lineHeight)

        // getFontMetricsInt(null) returns the font's recommended line spacing in pixels.
        val fontMetrics = textView.paint.getFontMetricsInt(null)

        if (lineHeight != fontMetrics) {
            // The difference is added spacing with a multiplier of 1. Example: lineHeight 24 with
            // font spacing 19 adds 5, and a smaller lineHeight adds a negative amount.
            textView.setLineSpacing((lineHeight - fontMetrics).toFloat(), 1f)
        }
    }
    @JvmStatic
    fun updateParentElevation(view: View, painter: zj.g_2) {
        val shadowPainter = painter.f.b
        // Nothing happens unless painter.f.b exists and its a flag is set.
        if (shadowPainter != null && shadowPainter.a) {
            var elevation = 0f
            var parent: ViewParent? = view.parent
            // The walk sums the elevation of every ancestor View and stops at the first parent
            // that is not a View. Example: ancestors at 2 and 4 give 6.
            while (parent is View) {
                val parentView = parent as View
                elevation +=  parentView.getElevation()
                parent= parent.getParent()
            }
            val delegate: zj.f_2 = painter.f
            // painter.m() runs only when the summed value differs from the stored l, so repeated
            // calls with unchanged ancestors do nothing.
            if (delegate.l != elevation) {
                delegate.l = elevation
                painter.m()
            }
        }
    }
@Composable
@JvmStatic
fun  defaultColors(
):aa.e_2{
    return aa.j0_2.b(
        aa.e0_2.a.current.p(), aa.e0_2.a.current.k(), aa.e0_2.a.current.k(), c2.u_2.b,
    )
}
    @JvmStatic
    fun unwrapCallback(original: ActionMode.Callback?): ActionMode.Callback? {
        // On API 26 and above, a callback wrapped by x4.f_2 is replaced by its a field. Everything
        // else, null included, is returned as given.
        return if (original is x4.f_2 && Build.VERSION.SDK_INT >= 26) {
           original.a
        } else original
    }
 @JvmStatic
 fun wrapCallback(original: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
        // Wrapping happens only on API 26 and 27, never for null, and never twice, since an x4.f_2
        // is returned unchanged.
        return if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 27 &&
            original !is x4.f_2 && original != null) {
            x4.f_2(original, textView)
        } else
            original
    }
}
