// Stand-in for androidx.compose.ui.Modifier: a chain of elements. It keeps only what the stand-in
// reads back (click handlers, keys, tags, focus requesters); layout and drawing elements are plain
// markers, since nothing is measured or drawn.
package androidx.compose.ui

interface Modifier {
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R =
        if (this is Element) operation(initial, this) else initial

    fun any(predicate: (Element) -> Boolean): Boolean = foldIn(false) { a, e -> a || predicate(e) }
    fun all(predicate: (Element) -> Boolean): Boolean = foldIn(true) { a, e -> a && predicate(e) }

    interface Element : Modifier

    /** A modifier node: the state a ModifierNodeElement makes for its layout node. */
    abstract class Node : androidx.compose.ui.node.DelegatableNode {
        override val node: Node get() = this
        var isAttached: Boolean = false
            private set
        open val shouldAutoInvalidate: Boolean get() = true
        val coroutineScope: kotlinx.coroutines.CoroutineScope by lazy { kotlinx.coroutines.MainScope() }

        open fun onAttach() {}
        open fun onDetach() {}
        open fun onReset() {}

        fun attach() {
            isAttached = true
            onAttach()
        }

        fun detach() {
            onDetach()
            isAttached = false
        }
    }

    /** The empty modifier. */
    companion object : v1.p_2 {
        override fun then(other: Modifier): v1.p_2 = other as? v1.p_2 ?: CombinedModifier(this, other)
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(val outer: Modifier, val inner: Modifier) : v1.p_2 {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun equals(other: Any?) = other is CombinedModifier && outer == other.outer && inner == other.inner
    override fun hashCode() = outer.hashCode() * 31 + inner.hashCode()
}

/** A modifier element of the stand-in; [kind] names what it stands for (padding, size ...). */
open class ModifierElement(val kind: String = "") : v1.p_2, Modifier.Element {
    override fun toString() = kind
}

/** clickable / onClick / selectable / toggleable: the handler a click on the element runs. */
class ClickElement(val onClick: () -> Unit, val onLongClick: (() -> Unit)? = null) : ModifierElement("clickable")

/** onKeyEvent / onPreviewKeyEvent: the handler a key reaching the element runs. */
class KeyElement(val preview: Boolean, val onKey: (Any) -> Boolean) : ModifierElement("onKeyEvent")

/** A modifier that only some other element reads back (focusRequester, testTag ...). */
class ValueElement(kind: String, val value: Any?) : ModifierElement(kind) {
    override fun equals(other: Any?) = other is ValueElement && other.kind == kind && other.value == value
    override fun hashCode() = kind.hashCode() * 31 + (value?.hashCode() ?: 0)
}

/** The click handler of a modifier chain: its first click element. */
fun Modifier.clickHandler(): (() -> Unit)? =
    foldIn<(() -> Unit)?>(null) { found, e -> found ?: (e as? ClickElement)?.onClick }

/** The long-click handler of a modifier chain: that of its first click element that has one. */
fun Modifier.longClickHandler(): (() -> Unit)? =
    foldIn<(() -> Unit)?>(null) { found, e -> found ?: (e as? ClickElement)?.onLongClick }

/** materialize / materializeModifier: composed modifiers have nothing to resolve here. */
fun androidx.compose.runtime.Composer.materialize(modifier: Modifier): v1.p_2 = v1.a_2.c(this, modifier)

fun androidx.compose.runtime.Composer.materializeModifier(modifier: Modifier): v1.p_2 = v1.a_2.c(this, modifier)

fun Modifier.composed(factory: Modifier.() -> Modifier): v1.p_2 = v1.a_2.wrap(this.then(Modifier.factory()))

/** zIndex: the drawing order among siblings; nothing is drawn, so it passes the modifier on. */
fun Modifier.zIndex(zIndex: Float): v1.p_2 = v1.a_2.wrap(this)
