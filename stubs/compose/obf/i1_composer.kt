// Stand-in for the Compose runtime's Composer under its R8 name i1.r_2 (and the names the restorer
// gave it: i1.Composer, runtime.Composer, app.runtime.Composer ...): the lowered ABI's member names
// forwarding to the stand-in composer in androidx.compose.runtime.
package i1

import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

open class r_2 internal constructor(c: Composition?) : androidx.compose.runtime.Composer(c) {
    // rememberedValue / updateRememberedValue
    fun P(): Any? = rememberedValue()
    fun m0(value: Any?) = updateRememberedValue(value)
    fun rememberedState(): Any? = rememberedValue()
    fun updateRemembered(value: Any?) = updateRememberedValue(value)

    // changed / changedInstance, by argument type
    fun h(value: Any?): Boolean = changed(value)
    fun f(value: Any?): Boolean = changedInstance(value)
    fun g(value: Boolean): Boolean = changed(value)
    fun d(value: Int): Boolean = changed(value)
    fun e(value: Long): Boolean = changed(value)
    fun c(value: Float): Boolean = changed(value)
    fun changedInt(value: Int): Boolean = changed(value)
    fun changedBoolean(value: Boolean): Boolean = changed(value)
    fun changedLong(value: Long): Boolean = changed(value)
    fun changedFlag(value: Boolean): Boolean = changed(value)
    fun changedValue(value: Any?): Boolean = changed(value)

    // skipping
    fun S(parametersChanged: Int, flags: Boolean): Boolean = true
    fun skipCheck(parametersChanged: Int, flags: Boolean): Boolean = true
    fun shouldRun(parametersChanged: Int, flags: Boolean): Boolean = true
    fun shouldCompose(parametersChanged: Int, flags: Boolean): Boolean = true
    fun V() = skipToGroupEnd()
    fun E(): Boolean = false
    fun B(): Boolean = false
    fun defaultsInvalid(): Boolean = false

    // groups
    fun b0(key: Int) = startReplaceGroup(key)
    fun c0(key: Int) = startReplaceableGroup(key)
    fun d0(key: Int): r_2 { startRestartGroup(key); return this }
    fun beginRestartGroup(key: Int): r_2 { startRestartGroup(key); return this }
    fun beginGroup(key: Int) = startGroup(key)
    fun Z(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
    fun X() = startDefaults()
    fun q() = endDefaults()
    fun p(isNode: Boolean) = end(isNode)
    fun s() = endReplaceGroup()
    fun t(): s1_2? { endRestartGroup(); return null }
    fun compose(key: Int, content: Any) {
        startGroup(key)
        Composition.invokeComposable(content, this)
        endGroup()
    }

    // nodes
    fun f0() = startNode()
    fun beginReusableNode() = startNode()
    fun k(factory: Any?) {}
    fun p0() = useNode()
    fun reuseNode() = useNode()
    fun r() = endNode()
    fun D(): Boolean = S
    fun y(): Any? = applier

    /** the slot reader of the lowered key(...) call: the stand-in hands out no stored keys by index */
    @JvmField val G: SlotReaderView = SlotReaderView()

    // composition locals
    fun <T> j(local: CompositionLocal<T>): T = consume(local)
    fun <T> read(local: CompositionLocal<T>): T = consume(local)
    fun <T> current(local: CompositionLocal<T>): T = consume(local)
    fun l(): CompositionLocalMap = currentCompositionLocalMap
    fun z(): CompositionLocalMap = currentCompositionLocalMap
    fun currentLocals(): CompositionLocalMap = currentCompositionLocalMap
    fun localsMap(): CompositionLocalMap = currentCompositionLocalMap
    fun currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
    fun currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
    fun recomposeScope(): Any? = recomposeScope
}

/** What the lowered key(...) call reads of the slot table: h = 0, so it reads no stored key and
 *  builds its JoinedKey (i1.r0_2), which the stand-in matches by equality. */
class SlotReaderView {
    @JvmField val b: Any? = null
    @JvmField val g: Int = 0
    @JvmField val h: Int = 0
    fun p(groups: Any?, index: Int): Any? = null
}

/** JoinedKey: the data key of key(a, b). */
data class r0_2(@JvmField val a: Any?, @JvmField val b: Any?)

/** ComposerKt: f(stored, a, b) is the stored JoinedKey when it joins a and b, else null. */
object s_2 {
    @JvmStatic fun f(stored: Any?, a: Any?, b: Any?): Any? = if (stored == r0_2(a, b)) stored else null
}

/** Composer under the restorer's name i1.Composer. */
open class Composer internal constructor(c: Composition?) : r_2(c)

/** The one composer class: an instance of every name the files give the composer. */
class ComposerInstance internal constructor(c: Composition?) : app.runtime.UiComposer(c)

/** ScopeUpdateScope / RecomposeScopeImpl: field d is the block that restarts the scope. */
open class s1_2 {
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
}
