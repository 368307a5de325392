// Stand-in for androidx.compose.ui.platform's AbstractComposeView and ComposeView: a view that runs
// its content under a composer once attached, and holds the views AndroidView makes. It draws
// nothing itself; what the content shows is recorded, so a host can list it and click a label:
//   shownTexts()       the texts and content descriptions shown, in order
//   shownLabels()      the same, with each wordless clickable icon as its icon's name: "(Edit)"
//   focusLabel(label)  moves the focus to what clickLabel(label) would click
//   clickLabel(label)  runs the click handler around the first shown label equal to label (in the
//                      topmost dialog while one is shown); "label#2" is the second one
// Keys go to the onPreviewKeyEvent / onKeyEvent handlers on the path to the requested focus; OK and
// Enter that none takes click the focused clickable. A focused node that leaves is told it lost the focus;
// a dialog's window that leaves gives the focus back to what the window under it had.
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
import androidx.compose.ui.longClickHandler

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

    // Its views (AndroidView's) are measured to that size too, so one that fills its parent fills it.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY),
        )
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
        val comp = composition ?: Composition(this).also { composition = it; it.onNodeGone = ::gone }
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

    // As Compose's default strategy: taken off its window (its activity destroyed), the view
    // disposes its composition, which then runs no more.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }

    /**
     * A key goes to the key handlers on the path to the node whose focus was last requested (or
     * that was last clicked, if no focus was requested since; a dialog's view that holds the focus
     * before either):
     * onPreviewKeyEvent handlers from the root down, then onKeyEvent handlers from that node up,
     * until one consumes it. With no focused node here, the view handles it as any view does.
     */
    override fun dispatchKeyEvent(event: android.view.KeyEvent): Boolean {
        // A view of a dialog's AndroidView that holds the focus (a web screen's page) has the
        // dialog window's keys.
        val page = generateSequence(findFocus()) { it.parent as? android.view.View }.takeWhile { it !== this }
            .firstNotNullOfOrNull { composition?.nodeOf(it) }?.takeIf { it.layer > 0 }
        val target = page ?: androidx.compose.ui.focus.FocusRequester.requested
        // A clicked node that is gone (a menu item that closed its menu) leaves the focus with the
        // nearest node around it that is still there.
        val full = if (target != null) composition?.pathTo(target).orEmpty()
            else clicked.asReversed().firstNotNullOfOrNull { n -> composition?.pathTo(n)?.takeIf { it.isNotEmpty() } }.orEmpty()
        // A focus within a dialog has the dialog's window: the handlers outside it do not see the key.
        val window = full.indexOfLast { it.isWindow() }
        // While a dialog shows, its window has the keys: a focus outside it gets none.
        val outside = window < 0 && shownItems().any { it.layer > 0 }
        val path = if (window >= 0) full.subList(window, full.size) else if (outside) emptyList() else full
        if (path.isNotEmpty()) {
            val wrapped = m2.b_2(event)
            val handlers = path.map { n ->
                (n.modifier as? androidx.compose.ui.Modifier)
                    ?.foldIn(ArrayList<androidx.compose.ui.KeyElement>()) { l, e -> l.also { if (e is androidx.compose.ui.KeyElement) it.add(e) } }
                    .orEmpty()
            }
            for (h in handlers.flatten()) if (h.preview && h.onKey(wrapped)) return true
            for (h in handlers.asReversed().flatMap { it.asReversed() }) if (!h.preview && h.onKey(wrapped)) return true
            // A long press of OK runs the focused thing's long click, and its release no click.
            if (event.keyCode in clickKeys && event.isLongPress) {
                val long = path.asReversed().firstNotNullOfOrNull { n -> (n.modifier as? androidx.compose.ui.Modifier)?.longClickHandler() }
                if (long != null) { long(); longPressed = true; return true }
            }
            if (longPressed && event.keyCode in clickKeys && event.action == android.view.KeyEvent.ACTION_UP) {
                longPressed = false
                return true
            }
            // OK and Enter that no handler took click the focused clickable, on release.
            val click = path.asReversed().firstNotNullOfOrNull { n ->
                n.onClick ?: (n.modifier as? androidx.compose.ui.Modifier)?.clickHandler()
            }
            if (click != null && event.keyCode in clickKeys) {
                if (event.action == android.view.KeyEvent.ACTION_UP) click()
                return true
            }
        }
        // Nor does a view outside it (a tab's page under the dialog).
        if (outside) return false
        return super.dispatchKeyEvent(event)
    }

    /** Whether the OK press under way ran a long click. */
    private var longPressed = false

    private val clickKeys = setOf(
        android.view.KeyEvent.KEYCODE_DPAD_CENTER, android.view.KeyEvent.KEYCODE_ENTER, android.view.KeyEvent.KEYCODE_NUMPAD_ENTER,
    )

    /** Texts and content descriptions the content shows, in order. */
    fun shownTexts(): List<String> = shownItems().filter { !it.unnamed }.map { it.text }

    /**
     * What the content shows as labels: its texts and descriptions, and the name of each icon of a
     * clickable thing with no words of its own, in brackets (such as "(Edit)").
     */
    fun shownLabels(): List<String> = labelled(shownItems()).map { it.second }

    private fun labelled(items: List<ShownItem>): List<Pair<ShownItem, String>> {
        val worded = items.filter { !it.unnamed }.mapNotNull { it.onClick }.toSet()
        return items.filter { !it.unnamed || it.onClick !in worded }.map { it to if (it.unnamed) "(${it.text})" else it.text }
    }

    /** What the content shows, with the click handler around each. */
    fun shownItems(): List<ShownItem> {
        val out = ArrayList<ShownItem>()
        composition?.shown?.let { out.addAll(it) }
        for (i in 0 until childCount) (getChildAt(i) as? AbstractComposeView)?.let { out.addAll(it.shownItems()) }
        return out
    }

    /**
     * Clicks the first shown label (of [shownLabels]) equal to [label] that has a click handler, in
     * the topmost dialog if one is shown; false if none. What is clicked gets the focus first, as on
     * a TV, where OK clicks what the D-pad focused.
     */
    fun clickLabel(label: String): Boolean {
        val item = find(label) ?: return false
        focus(item)
        item.onClick!!.invoke()
        return true
    }

    /** Moves the focus to what [clickLabel] would click, without clicking it; false if none. */
    fun focusLabel(label: String): Boolean = find(label)?.let { focus(it) } != null

    /** The first clickable [label] shown in the top layer; "LABEL#n" is the n-th such LABEL. */
    private fun find(label: String): ShownItem? {
        val items = labelled(shownItems())
        val top = items.maxOfOrNull { it.first.layer } ?: 0
        val clickable = items.filter { it.first.onClick != null && it.first.layer == top }
        clickable.firstOrNull { it.second == label }?.let { return it.first }
        val n = Regex("(.*)#([1-9][0-9]*)").matchEntire(label) ?: return null
        return clickable.filter { it.second == n.groupValues[1] }.getOrNull(n.groupValues[2].toInt() - 1)?.first
    }

    /** Focuses [item]'s node: the nodes that lose or gain the focus (or hold it within) are told. */
    private fun focus(item: ShownItem) {
        androidx.compose.ui.focus.FocusRequester.clearRequested()
        val path = item.node?.let { composition?.pathTo(it) }.orEmpty()
        val before = clicked.associateWith { if (it === clicked.last()) a2.z_2.Active else a2.z_2.ActiveParent }
        val after = path.associateWith { if (it === path.last()) a2.z_2.Active else a2.z_2.ActiveParent }
        // A dialog's window entered keeps the focus of the window under it for its return.
        if (path.any { it.isWindow() && it !in clicked }) behind.add(clicked)
        clicked = path
        for (n in before.keys + after.keys) {
            val state = after[n] ?: a2.z_2.Inactive
            if (before[n] != state) tell(n, state)
        }
    }

    /** A focused node that leaves the composition is told it lost the focus, as Compose tells it. */
    private fun gone(node: androidx.compose.runtime.UiNode) {
        if (node !== clicked.lastOrNull()) return
        clicked = clicked.dropLast(1)
        tell(node, a2.z_2.Inactive)
        // A dialog's window that leaves gives the focus back to what its window under it had focused.
        if (node.isWindow()) behind.removeLastOrNull()?.takeIf { it.lastOrNull()?.let { n -> composition?.pathTo(n) }?.isNotEmpty() == true }
            ?.let { clicked = it; tell(it.last(), a2.z_2.Active) }
    }

    private fun androidx.compose.runtime.UiNode.isWindow() =
        (modifier as? androidx.compose.ui.Modifier)?.any { it is androidx.compose.ui.ValueElement && it.kind == "dialogWindow" } == true

    /** The focus of each window under the dialogs entered, the newest last. */
    private val behind = ArrayList<List<androidx.compose.runtime.UiNode>>()

    private fun tell(n: androidx.compose.runtime.UiNode, state: Any) {
        (n.modifier as? androidx.compose.ui.Modifier)?.foldIn(Unit) { _, e ->
            if (e is androidx.compose.ui.ValueElement && (e.kind == "onFocusChanged" || e.kind == "onFocusEvent")) {
                @Suppress("UNCHECKED_CAST")
                (e.value as? Function1<Any?, Any?>)?.invoke(state)
            }
        }
    }

    /**
     * The path to the node last clicked or focused, which has the focus while no focus requester
     * was asked for since.
     */
    private var clicked: List<androidx.compose.runtime.UiNode> = emptyList()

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
