// Stand-in for the Compose runtime's Composition and Recomposer: runs a content lambda under a
// composer, keeps its slot table, records what it shows, and runs it again on the main looper when
// a state it read is written. Effects run on its coroutine scope.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class CompositionContext internal constructor()

/** Applies a composition's changes to its node tree; here the composition is its own applier. */
interface Applier<N>

class Composition(
    /** The view that hosts the composition; AndroidView adds its views to it. */
    val host: ViewGroup?,
) : CompositionContext(), StateReader, Applier<Any> {
    internal var parentLocals: Map<CompositionLocal<*>, Any?> = emptyMap()
    internal val root = Group(0, null)
    internal val composer: Composer = i1.ComposerInstance(this)
    private var content: Any? = null
    private val handler = Handler(Looper.getMainLooper())
    @Volatile private var scheduled = false
    private var composing = false
    var disposed = false
        private set

    /** What the last run showed, in order: texts and content descriptions with their clicks. */
    val shown = ArrayList<ShownItem>()
    private val views = LinkedHashSet<View>()

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** content: a lowered composable lambda (Function2 of composer and flags) or a plain () -> Unit. */
    fun setContent(content: Any, locals: Map<CompositionLocal<*>, Any?>) {
        this.content = content
        parentLocals = locals
        recompose()
    }

    fun recompose() {
        if (disposed || composing) return
        val c = content ?: return
        scheduled = false
        composing = true
        shown.clear()
        try {
            StateReads.observe(this) {
                Composer.with(composer) {
                    composer.startRoot(root)
                    invokeComposable(c, composer)
                    composer.endRoot()
                }
            }
        } finally {
            composing = false
        }
        dispatchEffects()
    }

    private fun dispatchEffects() {
        val forgotten = ArrayList(composer.forgottenQueue)
        composer.forgottenQueue.clear()
        val remembered = ArrayList(composer.rememberedQueue)
        composer.rememberedQueue.clear()
        val effects = ArrayList(composer.sideEffects)
        composer.sideEffects.clear()
        forgotten.asReversed().forEach { it.onForgotten() }
        remembered.forEach { it.onRemembered() }
        effects.forEach { it() }
    }

    @Synchronized override fun stateChanged() {
        if (disposed || scheduled) return
        scheduled = true
        handler.post { if (scheduled) recompose() }
    }

    internal fun addView(v: View) {
        if (views.add(v) && v.parent == null) host?.addView(v)
    }

    internal fun removeView(v: View) {
        if (views.remove(v)) (v.parent as? ViewGroup)?.removeView(v)
    }

    /** Told of each node that leaves the composition (the host view clears a focus it held). */
    var onNodeGone: ((UiNode) -> Unit)? = null

    /**
     * The nodes from the root to the one whose modifier holds [target] (a focus requester), or that
     * is [target], in that order; empty when there is none. Key events travel along this path.
     */
    /** The AndroidView node whose view is [view]. */
    fun nodeOf(view: View): UiNode? {
        fun visit(g: Group): UiNode? = g.node?.takeIf { it.view === view } ?: g.children.firstNotNullOfOrNull { visit(it) }
        return visit(root)
    }

    fun pathTo(target: Any): List<UiNode> {
        val path = ArrayList<UiNode>()
        fun holds(n: UiNode) = n === target || (n.modifier as? androidx.compose.ui.Modifier)?.any {
            it is androidx.compose.ui.ValueElement && it.kind == "focusRequester" && it.value === target
        } == true
        fun visit(g: Group): Boolean {
            g.node?.let { path.add(it) }
            if (g.node?.let { holds(it) } == true) return true
            for (c in g.children) if (visit(c)) return true
            if (g.node != null) path.removeAt(path.size - 1)
            return false
        }
        return if (visit(root)) path else emptyList()
    }

    fun dispose() {
        if (disposed) return
        disposed = true
        val all = ArrayList<RememberObserver>()
        fun collect(g: Group) {
            g.slots.forEach { if (it is RememberObserver) all.add(it) }
            g.children.forEach { collect(it) }
        }
        collect(root)
        composer.startRoot(root)
        root.prev?.clear()
        root.children.clear()
        composer.stack.clear()
        all.asReversed().forEach { it.onForgotten() }
        views.toList().forEach { removeView(it) }
        scope.cancel()
    }

    companion object {
        /** Calls a composable content of any of the forms the files pass. */
        @Suppress("UNCHECKED_CAST")
        fun invokeComposable(content: Any, composer: Composer) {
            when (content) {
                is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                is Function0<*> -> content.invoke()
                else -> error("not a composable: $content")
            }
        }
    }
}
