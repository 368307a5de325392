// Stand-in for the Compose runtime's Composer (androidx.compose.runtime.Composer / ComposerImpl): a
// small slot table of groups kept by key and call order, with the lowered ABI the files call
// under its R8 names (i1.r_2: P, m0, h, S, V, b0, p, j, t ...) and the names the restorer gave it.
// It composes, remembers and runs effects; it draws and measures nothing.
package androidx.compose.runtime

import android.view.View
import androidx.compose.ui.clickHandler

/** The marker a slot holds before anything was remembered in it (Composer.Empty). */
object EmptySlot : i1.v0_2() {
    override fun toString() = "Empty"
}

/** Observer of remembered values: told when a value enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned() {}
}

/** A group of the slot table: its slots, and its child groups matched by key and call order. */
class Group internal constructor(val key: Int, val dataKey: Any?) {
    internal val slots = ArrayList<Any?>()
    internal var children = ArrayList<Group>()
    internal var prev: ArrayList<Group>? = null
    internal var slot = 0
    internal var inserting = true
    internal var skipped = false
    internal var isNode = false
    internal var node: UiNode? = null
}

/** What a node group stands for here: the modifier set on it, read for click handlers and tags. */
class UiNode {
    var modifier: Any? = null
    var onClick: (() -> Unit)? = null
    var view: View? = null
    /** The dialogs an AndroidView's view is shown in (0: the screen itself). */
    var layer = 0
}

/**
 * A shown text or content description, with the click handler of the clickable [node] around it;
 * [layer] counts the dialogs it is shown in (0: the screen itself). An [unnamed] item is an icon
 * with no description in something clickable, by its icon's name.
 */
class ShownItem(
    val text: String, val onClick: (() -> Unit)?, val isIcon: Boolean,
    val layer: Int = 0, val unnamed: Boolean = false, val node: UiNode? = null,
) {
    override fun toString() = text
}

open class Composer internal constructor(internal val composition: Composition?) {
    companion object {
        @JvmField val Empty: Any = EmptySlot
        private val current = ThreadLocal<Composer?>()

        /** The composer running on this thread, for composables called without one. */
        @JvmStatic fun current(): Composer =
            current.get() ?: error("Composable called outside a composition")

        @JvmStatic fun currentOrNull(): Composer? = current.get()

        internal fun <T> with(composer: Composer, block: () -> T): T {
            val saved = current.get()
            current.set(composer)
            try {
                return block()
            } finally {
                current.set(saved)
            }
        }
    }

    internal val stack = ArrayList<Group>()
    internal val localsStack = ArrayList<Map<CompositionLocal<*>, Any?>>()
    internal val rememberedQueue = ArrayList<RememberObserver>()
    internal val forgottenQueue = ArrayList<RememberObserver>()
    internal val sideEffects = ArrayList<() -> Unit>()

    /** inserting: true while the current group is new. Kept in step with the current group. */
    @JvmField var S: Boolean = true
    @JvmField var inserting: Boolean = true
    @JvmField var isInserting: Boolean = true

    /** compound key hash of the current group path */
    @JvmField var T: Long = 0L
    @JvmField var compoundKeyHash: Int = 0
    @JvmField var compositeKeyHashCode: Long = 0L
    @JvmField var keyHash: Int = 0
    val compositeKeyHash: Int get() = compoundKeyHash

    internal fun currentGroup(): Group = stack[stack.size - 1]

    private fun sync() {
        val g = stack.lastOrNull()
        val ins = g?.inserting ?: true
        S = ins; inserting = ins; isInserting = ins
        var h = 0L
        for (x in stack) h = (h * 31) xor (x.key.toLong() * 17 + (x.dataKey?.hashCode() ?: 0))
        T = h; compositeKeyHashCode = h
        compoundKeyHash = (h xor (h ushr 32)).toInt(); keyHash = compoundKeyHash
    }

    // ---- groups -------------------------------------------------------------------------------

    internal fun startRoot(root: Group) {
        stack.clear()
        localsStack.clear()
        localsStack.add(composition?.parentLocals ?: emptyMap())
        root.prev = root.children
        root.children = ArrayList()
        root.slot = 0
        root.skipped = false
        root.inserting = root.slots.isEmpty() && root.prev!!.isEmpty()
        stack.add(root)
        sync()
    }

    internal fun endRoot() {
        while (stack.size > 1) endGroupInternal()
        finishGroup(stack.removeAt(0))
    }

    fun startGroupInternal(key: Int, dataKey: Any?, node: Boolean = false): Group {
        val parent = currentGroup()
        var g: Group? = null
        val prev = parent.prev
        if (prev != null) {
            val i = prev.indexOfFirst { it.key == key && it.dataKey == dataKey && it.isNode == node }
            if (i >= 0) g = prev.removeAt(i)
        }
        val fresh = g == null
        if (g == null) g = Group(key, dataKey).also { it.isNode = node }
        parent.children.add(g)
        g.prev = g.children
        g.children = ArrayList()
        g.slot = 0
        g.skipped = false
        g.inserting = fresh || parent.inserting
        if (node && g.node == null) g.node = UiNode()
        stack.add(g)
        localsStack.add(localsStack.last())
        sync()
        return g
    }

    private fun finishGroup(g: Group) {
        val rest = g.prev
        if (rest != null && rest.isNotEmpty()) {
            if (g.skipped) g.children.addAll(rest) else rest.forEach { forget(it) }
        }
        g.prev = null
        if (!g.skipped && g.slot < g.slots.size) {
            for (i in g.slots.size - 1 downTo g.slot) forgetValue(g.slots.removeAt(i))
        }
    }

    fun endGroupInternal() {
        if (stack.size <= 1) return
        val g = stack.removeAt(stack.size - 1)
        localsStack.removeAt(localsStack.size - 1)
        finishGroup(g)
        sync()
    }

    private fun forget(g: Group) {
        g.children.forEach { forget(it) }
        g.prev?.forEach { forget(it) }
        g.slots.forEach { forgetValue(it) }
        g.node?.view?.let { v -> composition?.removeView(v) }
        g.node?.let { composition?.onNodeGone?.invoke(it) }
    }

    private fun forgetValue(v: Any?) {
        if (v is RememberObserver) forgottenQueue.add(v)
    }

    // ---- slots --------------------------------------------------------------------------------

    fun rememberedValue(): Any? {
        val g = currentGroup()
        if (g.inserting) return Empty
        val i = g.slot++
        if (i < g.slots.size) return g.slots[i]
        g.slots.add(Empty)
        return Empty
    }

    fun updateRememberedValue(value: Any?) {
        val g = currentGroup()
        if (g.inserting) {
            g.slots.add(value)
            g.slot = g.slots.size
        } else {
            val i = g.slot - 1
            if (i < 0) {
                g.slots.add(0, value); g.slot = 1
            } else {
                val old = g.slots[i]
                g.slots[i] = value
                if (old !== value) forgetValue(old)
            }
        }
        if (value is RememberObserver) rememberedQueue.add(value)
    }

    fun changed(value: Any?): Boolean {
        if (rememberedValue() != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    fun changedInstance(value: Any?): Boolean {
        if (rememberedValue() !== value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Double): Boolean = changed(value as Any?)
    fun changed(value: Char): Boolean = changed(value as Any?)
    fun changed(value: Short): Boolean = changed(value as Any?)
    fun changed(value: Byte): Boolean = changed(value as Any?)

    /** rememberedValue-or-compute, the pattern of remember { } */
    fun <T> cache(invalid: Boolean, block: () -> T): T {
        var v = rememberedValue()
        if (invalid || v === Empty) {
            v = block()
            updateRememberedValue(v)
        }
        @Suppress("UNCHECKED_CAST")
        return v as T
    }

    // ---- group calls of the lowered code --------------------------------------------------------

    fun startReplaceGroup(key: Int) { startGroupInternal(key, null) }
    fun endReplaceGroup() = endGroupInternal()
    fun startReplaceableGroup(key: Int) { startGroupInternal(key, null) }
    fun endReplaceableGroup() = endGroupInternal()
    fun startMovableGroup(key: Int, dataKey: Any?) { startGroupInternal(key, dataKey) }
    fun endMovableGroup() = endGroupInternal()
    fun startGroup(key: Int) { startGroupInternal(key, null) }
    fun startGroup(key: Int, dataKey: Any?) { startGroupInternal(key, dataKey) }
    fun endGroup() = endGroupInternal()
    fun startRestartGroup(key: Int): Composer { startGroupInternal(key, null); return this }
    fun endRestartGroup(): ScopeUpdateScope? { endGroupInternal(); return null }
    fun startDefaults() { startGroupInternal(-127, null) }
    fun endDefaults() = endGroupInternal()
    fun end(isNode: Boolean) = endGroupInternal()
    // end(isNode) under the names the restorer gave it
    fun endGroup(isNode: Boolean) = end(isNode)
    fun endReplaceableGroup(isNode: Boolean) = end(isNode)
    fun endNode(isNode: Boolean) = end(isNode)
    fun skipToGroupEnd() { currentGroup().skipped = true }
    fun skipCurrentGroup() { skipToGroupEnd() }
    fun skipGroup() { skipToGroupEnd() }
    val skipping: Boolean get() = false
    val defaultsInvalid: Boolean get() = false
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = true
    fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean = true
    fun shouldExecute(parametersChanged: Int, flags: Int): Boolean = true

    // ---- nodes --------------------------------------------------------------------------------

    fun startNode() { startGroupInternal(125, null, node = true) }
    fun startReusableNode() = startNode()
    fun <T> createNode(factory: () -> T) {}
    fun useNode() {}
    fun endNode() = endGroupInternal()
    fun <V, T> apply(value: V, block: T.(V) -> Unit) {
        applyToNode(value, block)
    }

    /** Updater.set and its kin: SetModifier values go to the node, the others are kept only. */
    internal fun applyToNode(value: Any?, setter: Any?) {
        if (setter === NodeSetters.SetModifier || (setter == null && isModifierValue(value))) {
            nearestNode()?.modifier = value
        }
    }

    fun applyToNodePublic(value: Any?, setter: Any?) = applyToNode(value, setter)

    private fun isModifierValue(value: Any?) = value is androidx.compose.ui.Modifier

    internal fun nearestNode(): UiNode? {
        for (i in stack.size - 1 downTo 0) stack[i].node?.let { return it }
        return null
    }

    val applier: Any? get() = composition

    // ---- composition locals -------------------------------------------------------------------

    fun <T> consume(local: CompositionLocal<T>): T {
        @Suppress("UNCHECKED_CAST")
        val map = localsStack.lastOrNull() ?: emptyMap()
        return if (map.containsKey(local)) map[local] as T else local.defaultValue()
    }

    internal fun provide(values: Array<out ProvidedValue<*>>) {
        val m = HashMap(localsStack.last())
        for (v in values) m[v.compositionLocal] = v.value
        localsStack[localsStack.size - 1] = m
    }

    val currentCompositionLocalMap: CompositionLocalMap get() = CompositionLocalMap(localsStack.last())

    val recomposeScope: Any? get() = composition

    /** How many dialogs the current call is in. */
    var dialogLayer = 0

    /** Records a shown text; [own] is the click handler of the text's own modifier, if it has one. */
    internal fun record(text: String, icon: Boolean, unnamed: Boolean = false, own: (() -> Unit)? = null) {
        val node = clickable()
        if (unnamed && node == null) return
        composition?.shown?.add(ShownItem(text, own ?: node?.let { clickOf(it) }, icon, dialogLayer, unnamed, node))
    }

    private fun clickOf(n: UiNode): (() -> Unit)? = n.onClick ?: (n.modifier as? androidx.compose.ui.Modifier)?.clickHandler()

    /** The innermost clickable node or region around the current call. */
    internal fun clickable(): UiNode? {
        for (i in stack.size - 1 downTo 0) {
            val n = stack[i].node ?: continue
            if (clickOf(n) != null) return n
        }
        return null
    }

    /** The click handler of the innermost clickable node or region around the current call. */
    internal fun clickHandler(): (() -> Unit)? = clickable()?.let { clickOf(it) }
}

/** The node setters (ComposeUiNode.Constructor, SetModifier ...): used only as markers here. */
object NodeSetters {
    class Setter(val name: String) : u2.h_2 {
        override fun invoke(node: Any?, value: Any?) {}
        override fun toString() = name
    }

    @JvmField val Constructor: u2.i_2 = object : u2.i_2 {
        override fun invoke(): Any = UiNode()
    }
    @JvmField val SetModifier = Setter("SetModifier")
    @JvmField val SetMeasurePolicy = Setter("SetMeasurePolicy")
    @JvmField val SetResolvedCompositionLocals = Setter("SetResolvedCompositionLocals")
    @JvmField val SetCompositeKeyHash = Setter("SetCompositeKeyHash")
}

interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}
