// Stand-in for androidx.compose.ui.platform's AbstractComposeView and ComposeView: a view that runs
// its content under a composer once attached, and holds the views AndroidView makes. It draws
// nothing itself; what the content shows is recorded, so a host can list it and click a label:
//   shownTexts()       the texts and content descriptions shown, in order
//   clickLabel(label)  runs the click handler around the first shown label equal to label
// Keys go to the onPreviewKeyEvent / onKeyEvent handlers on the path to the requested focus; OK and
// Enter that none takes click the focused clickable.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ShownItem
import androidx.compose.ui.clickHandler

abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var composition: Composition? = null
    private var pending: Any? = null

    // As the compose host view: focusable and as large as its window lets it be, so the window's
    // keys reach it.
    init { isFocusable = true; isFocusableInTouchMode = true }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    /** The content this view runs: a lowered composable lambda or a plain () -> Unit. */
    protected open fun content(): Any? = pending

    protected fun setPendingContent(content: Any) {
        pending = content
        if (isAttachedToWindow) createComposition()
    }

    fun setParentCompositionContext(parent: CompositionContext?) {}

    fun createComposition() {
        val c = content() ?: return
        val comp = composition ?: Composition(this).also { composition = it }
        comp.setContent(c, hostLocals(this))
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    val hasComposition: Boolean get() = composition != null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (composition == null) createComposition()
    }

    /**
     * A key goes to the key handlers on the path to the node whose focus was last requested:
     * onPreviewKeyEvent handlers from the root down, then onKeyEvent handlers from that node up,
     * until one consumes it. With no focused node here, the view handles it as any view does.
     */
    override fun dispatchKeyEvent(event: android.view.KeyEvent): Boolean {
        val target = androidx.compose.ui.focus.FocusRequester.requested
        val path = if (target != null) composition?.pathTo(target).orEmpty() else emptyList()
        if (path.isNotEmpty()) {
            val wrapped = m2.b_2(event)
            val handlers = path.map { n ->
                (n.modifier as? androidx.compose.ui.Modifier)
                    ?.foldIn(ArrayList<androidx.compose.ui.KeyElement>()) { l, e -> l.also { if (e is androidx.compose.ui.KeyElement) it.add(e) } }
                    .orEmpty()
            }
            for (h in handlers.flatten()) if (h.preview && h.onKey(wrapped)) return true
            for (h in handlers.asReversed().flatMap { it.asReversed() }) if (!h.preview && h.onKey(wrapped)) return true
            // OK and Enter that no handler took click the focused clickable, on release.
            val click = path.asReversed().firstNotNullOfOrNull { n ->
                n.onClick ?: (n.modifier as? androidx.compose.ui.Modifier)?.clickHandler()
            }
            if (click != null && event.keyCode in clickKeys) {
                if (event.action == android.view.KeyEvent.ACTION_UP) click()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    private val clickKeys = setOf(
        android.view.KeyEvent.KEYCODE_DPAD_CENTER, android.view.KeyEvent.KEYCODE_ENTER, android.view.KeyEvent.KEYCODE_NUMPAD_ENTER,
    )

    /** Texts and content descriptions the content shows, in order. */
    fun shownTexts(): List<String> = shownItems().map { it.text }

    /** What the content shows, with the click handler around each. */
    fun shownItems(): List<ShownItem> {
        val out = ArrayList<ShownItem>()
        composition?.shown?.let { out.addAll(it) }
        for (i in 0 until childCount) (getChildAt(i) as? AbstractComposeView)?.let { out.addAll(it.shownItems()) }
        return out
    }

    /** Clicks the first shown label equal to [label] that has a click handler; false if none. */
    fun clickLabel(label: String): Boolean {
        val item = shownItems().firstOrNull { it.text == label && it.onClick != null } ?: return false
        item.onClick!!.invoke()
        return true
    }

    companion object {
        internal fun hostLocals(view: View): Map<CompositionLocal<*>, Any?> = mapOf(
            AndroidCompositionLocals_androidKt.b to view.context,
            AndroidCompositionLocals_androidKt.f to view,
            AndroidCompositionLocals_androidKt.a to view.context.resources.configuration,
            AndroidCompositionLocals_androidKt.c to view.context.resources,
            v2.p1_2.h to androidx.compose.ui.unit.Density(view.context),
            v2.p1_2.t to ViewKeyboardController(view),
            LocalHapticFeedback to ViewHapticFeedback(view),
            LocalUriHandler to AndroidUriHandler(view.context),
        )
    }
}

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /** content: a lowered composable lambda (composer, flags) */
    fun setContent(content: Function2<*, *, *>) = setPendingContent(content)

    /** content: a plain composable */
    fun setContent(content: () -> Unit) = setPendingContent(content)
}
