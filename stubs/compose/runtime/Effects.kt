// Stand-in for the Compose runtime's effects, remember and composition locals, in their plain
// form (remember { }, LaunchedEffect, DisposableEffect, CompositionLocalProvider ...). Without the
// Compose compiler plugin a plain call has no group of its own, so each of these opens a group
// keyed by its lambda's class: remembered values stay with their call site across re-runs.
@file:JvmName("EffectsKt")
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY,
)
annotation class Composable
annotation class ReadOnlyComposable
annotation class NonRestartableComposable
annotation class Stable
annotation class Immutable
annotation class ExperimentalComposeApi

internal fun siteKey(f: Any): Int = f.javaClass.name.hashCode()

/** Runs block in a group keyed by the call site of [site]: what plain calls lack without the plugin. */
inline fun <T> Composer.group(site: Any, dataKey: Any? = null, block: Composer.() -> T): T {
    startGroupInternal(if (site is Int) site else site.javaClass.name.hashCode(), dataKey)
    try {
        return block()
    } finally {
        endGroupInternal()
    }
}

val currentComposer: Composer get() = Composer.current()

fun <T> remember(calculation: () -> T): T =
    Composer.current().group(calculation) { cache(false, calculation) }

fun <T> remember(key1: Any?, calculation: () -> T): T =
    Composer.current().group(calculation) { cache(changed(key1), calculation) }

fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    Composer.current().group(calculation) { cache(changed(key1) or changed(key2), calculation) }

fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    Composer.current().group(calculation) { cache(changed(key1) or changed(key2) or changed(key3), calculation) }

fun <T> remember(vararg keys: Any?, calculation: () -> T): T =
    Composer.current().group(calculation) { cache(keys.fold(false) { a, k -> changed(k) or a }, calculation) }

fun <T> key(vararg keys: Any?, block: () -> T): T =
    Composer.current().group(block, keys.toList()) { block() }

/** LaunchedEffect: the block runs on the composition's scope while its keys stay the same. */
class LaunchedEffectImpl(private val scope: CoroutineScope, private val task: Any) : RememberObserver {
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job?.cancel()
        val block = task as suspend CoroutineScope.() -> Unit
        job = scope.launch { block() }
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

/** DisposableEffect: the effect runs once per keys, its result is disposed when they change. */
class DisposableEffectImpl(private val effect: Any) : RememberObserver {
    private var result: DisposableEffectResult? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        result = (effect as Function1<Any?, Any?>).invoke(i1.i0_2()) as DisposableEffectResult?
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }
}

interface DisposableEffectResult {
    fun dispose()
}

open class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : i1.h0_2 {
            override fun dispose() = onDisposeEffect()
        }
}

/**
 * rememberCoroutineScope: a scope of the composition, cancelled when the call leaves it. The calls
 * that compare it (changedInstance) keep it in their slots too, where Compose keeps the scope apart
 * from its canceller: it is cancelled once no slot holds it.
 */
class RememberedScope(val scope: CoroutineScope) : RememberObserver, CoroutineScope by scope {
    private var slots = 0
    override fun onRemembered() { slots++ }
    override fun onForgotten() { if (--slots <= 0) scope.cancel() }
}

internal fun Composer.effectScope(): CoroutineScope =
    composition?.scope ?: CoroutineScope(kotlinx.coroutines.Dispatchers.Main)

fun Composer.launchedEffect(keys: Array<out Any?>, block: Any) {
    val invalid = keys.fold(false) { a, k -> changed(k) or a }
    val v = rememberedValue()
    if (invalid || v === Composer.Empty) updateRememberedValue(LaunchedEffectImpl(effectScope(), block))
}

fun Composer.disposableEffect(keys: Array<out Any?>, effect: Any) {
    val invalid = keys.fold(false) { a, k -> changed(k) or a }
    val v = rememberedValue()
    if (invalid || v === Composer.Empty) updateRememberedValue(DisposableEffectImpl(effect))
}

fun Composer.sideEffect(effect: () -> Unit) {
    sideEffects.add(effect)
}

fun Composer.compositionScope(context: CoroutineContext = EmptyCoroutineContext): CoroutineScope {
    val parent = effectScope()
    return RememberedScope(CoroutineScope(parent.coroutineContext + Job(parent.coroutineContext[Job]) + context))
}

fun Composer.rememberScope(): CoroutineScope = cache(false) { compositionScope() }

fun Composer.provideLocals(values: Array<out ProvidedValue<*>>, content: Any) {
    startGroupInternal(-1000, null)
    provide(values)
    Composition.invokeComposable(content, this)
    endGroupInternal()
}

fun <T> Composer.rememberUpdated(value: T): MutableState<T> {
    val s = cache(false) { mutableStateOf(value) }
    s.value = value
    return s
}

fun <T> Composer.collectState(flow: Flow<T>, initial: T, context: CoroutineContext): State<T> {
    val state = cache(false) { mutableStateOf(initial) }
    val block: suspend CoroutineScope.() -> Unit = {
        if (context == EmptyCoroutineContext) flow.collect { state.value = it }
        else withContext(context) { flow.collect { state.value = it } }
    }
    launchedEffect(arrayOf(flow, context), block)
    return state
}

fun <T> Composer.produce(initial: T, keys: Array<out Any?>, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val state = cache(false) { mutableStateOf(initial) }
    val block: suspend CoroutineScope.() -> Unit = {
        val p = object : ProduceStateScope<T>, MutableState<T> by state, CoroutineScope by this {}
        p.producer()
    }
    launchedEffect(keys, block)
    return state
}

interface ProduceStateScope<T> : MutableState<T>, CoroutineScope

// ---- plain forms -------------------------------------------------------------------------------

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    Composer.current().group(block) { launchedEffect(arrayOf(key1), block) }

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    Composer.current().group(block) { launchedEffect(arrayOf(key1, key2), block) }

fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) =
    Composer.current().group(block) { launchedEffect(arrayOf(key1, key2, key3), block) }

fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) =
    Composer.current().group(block) { launchedEffect(keys, block) }

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    Composer.current().group(effect) { disposableEffect(arrayOf(key1), effect) }

fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    Composer.current().group(effect) { disposableEffect(arrayOf(key1, key2), effect) }

fun DisposableEffect(key1: Any?, key2: Any?, key3: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    Composer.current().group(effect) { disposableEffect(arrayOf(key1, key2, key3), effect) }

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    Composer.current().group(effect) { disposableEffect(keys, effect) }

fun SideEffect(effect: () -> Unit) = Composer.current().sideEffect(effect)

fun rememberCoroutineScope(): CoroutineScope = Composer.current().group(-1001) { rememberScope() }

fun <T> rememberUpdatedState(newValue: T): State<T> =
    Composer.current().group(-1002) { rememberUpdated(newValue) }

/** Its group is keyed by the flow too: another call's state (of another type) is never handed to it. */
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    Composer.current().group(-1003, this) { collectState(this@collectAsState, value, context) }

fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> =
    Composer.current().group(-1003) { collectState(this@collectAsState, initial, context) }

fun <T> produceState(initialValue: T, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> =
    Composer.current().group(producer) { produce(initialValue, arrayOf(), producer) }

fun <T> produceState(initialValue: T, key1: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> =
    Composer.current().group(producer) { produce(initialValue, arrayOf(key1), producer) }

fun <T> produceState(initialValue: T, key1: Any?, key2: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> =
    Composer.current().group(producer) { produce(initialValue, arrayOf(key1, key2), producer) }

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) =
    Composer.current().provideLocals(values, content)

fun CompositionLocalProvider(value: ProvidedValue<*>, content: () -> Unit) =
    Composer.current().provideLocals(arrayOf(value), content)

fun createCompositionCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
    composer.compositionScope(context)

fun rememberCompositionContext(): CompositionContext =
    Composer.current().composition ?: CompositionContext()

/** Updater: set and update of a node's value, the plain form of i1.b_2.C. */
class Updater<T>(val composer: Composer) {
    fun set(value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)
    fun update(value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)

    companion object {
        @JvmStatic fun set(composer: Composer, value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)
        @JvmStatic fun update(composer: Composer, value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)
    }
}
