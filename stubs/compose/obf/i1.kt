// Stand-in for the Compose runtime's static helpers and state classes under their R8 names in
// package i1 (i1.b_2 merged statics: Updater.set, mutableStateOf, LaunchedEffect ...; i1.a1
// MutableState; i1.i1_2 the state object; i1.m_2 Composer.Empty ...), forwarding to the stand-in.
package i1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.SnapshotState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectState
import androidx.compose.runtime.compositionScope
import androidx.compose.runtime.disposableEffect
import androidx.compose.runtime.launchedEffect
import androidx.compose.runtime.provideLocals
import androidx.compose.runtime.rememberUpdated
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** MutableState */
interface a1<T> : MutableState<T>, p2_2<T>

/** PersistentCompositionLocalMap */
interface o1_2

/** State */
interface p2_2<T> : State<T>

/** DisposableEffectResult */
interface h0_2 : androidx.compose.runtime.DisposableEffectResult

/** The type of Composer.Empty */
open class v0_2 : runtime.EmptyMarker()

/** Composer.Companion: a is Composer.Empty */
object m_2 {
    @JvmField val a: v0_2 = androidx.compose.runtime.EmptySlot
}

/** SnapshotMutableStateImpl: the state object of mutableStateOf. */
open class i1_2(value: Any?, policy: SnapshotMutationPolicy<Any?>?) :
    SnapshotState<Any?>(value, policy), a1<Any?>, p2_2<Any?>, i1.MutableState<Any?>, i1.State<Any?>

/** MutableIntState: g() reads, h(v) writes. */
class f1_2(value: Int) : SnapshotState<Int>(value, null), MutableIntState, a1<Int>, p2_2<Int> {
    override var intValue: Int
        get() = value
        set(v) { value = v }
    fun g(): Int = value
    fun h(v: Int) { value = v }
}

/** MutableFloatState: g() reads, h(v) writes. */
class e1_2(value: Float) : SnapshotState<Float>(value, null), MutableFloatState, a1<Float>, p2_2<Float> {
    override var floatValue: Float
        get() = value
        set(v) { value = v }
    fun g(): Float = value
    fun h(v: Float) { value = v }
}

/** MutableLongState: g() reads, h(v) writes. */
class g1_2(value: Long) : SnapshotState<Long>(value, null), MutableLongState, a1<Long>, p2_2<Long> {
    override var longValue: Long
        get() = value
        set(v) { value = v }
    fun g(): Long = value
    fun h(v: Long) { value = v }
}

/** MutableState and State under the restorer's names in i1. */
interface MutableState<T> : androidx.compose.runtime.MutableState<T>, i1.State<T>
interface State<T> : androidx.compose.runtime.State<T>

/** ProvidableCompositionLocal (DynamicProvidableCompositionLocal / StaticProvidableCompositionLocal) */
open class x0_2<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

/** A frame clock: r(onFrame) waits for the next frame and calls onFrame with its time. */
class FrameClock {
    suspend fun <R> r(onFrame: Function1<Long, R>): R {
        delay(16)
        return onFrame(System.nanoTime())
    }
}

/** The runtime's merged statics. */
object b_2 {
    private val clock = FrameClock()

    /** Updater.set */
    @JvmStatic fun C(composer: r_2, value: Any?, setter: Any?) {
        if (composer.S || composer.P() != value) {
            composer.m0(value)
            composer.applyToNodePublic(value, setter)
        }
    }

    /** updateChangedFlags */
    @JvmStatic fun F(flags: Int): Int = flags

    /** mutableStateOf */
    @JvmStatic fun x(value: Any?): i1_2 = i1_2(value, null)

    /** collectAsState of a StateFlow */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> n(flow: StateFlow<T>, composer: r_2): p2_2<T> =
        composer.collectState(flow, flow.value, EmptyCoroutineContext) as p2_2<T>

    /** collectAsState(initial, context) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> m(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: r_2, changed: Int, defaults: Int): p2_2<T> =
        composer.collectState(flow, initial, context ?: EmptyCoroutineContext) as p2_2<T>

    /** LaunchedEffect(key, block) */
    @JvmStatic fun g(key: Any?, block: Any, composer: r_2) = composer.launchedEffect(arrayOf(key), block)

    /** LaunchedEffect(key, block) with the composer first, as some lowered calls pass it */
    @JvmStatic fun g(composer: r_2, key: Any?, block: Any) = composer.launchedEffect(arrayOf(key), block)

    /** LaunchedEffect(key1, key2, block) */
    @JvmStatic fun i(key1: Any?, key2: Any?, block: Any, composer: r_2) = composer.launchedEffect(arrayOf(key1, key2), block)

    /** DisposableEffect(key, effect) */
    @JvmStatic fun e(key: Any?, effect: Any, composer: r_2) = composer.disposableEffect(arrayOf(key), effect)

    /** currentCompositeKeyHash */
    @JvmStatic fun s(composer: r_2): Int = composer.compoundKeyHash
    @JvmStatic fun t(composer: r_2): Long = composer.compositeKeyHashCode

    /** createCompositionCoroutineScope */
    @JvmStatic fun o(composer: r_2): CoroutineScope = composer.compositionScope()

    /** invalidApplier */
    @JvmStatic fun v(): Nothing = throw IllegalStateException("Invalid applier")

    /** CompositionLocalProvider(value, content) */
    @JvmStatic fun a(value: ProvidedValue<*>, content: Any, composer: r_2, changed: Int) =
        composer.provideLocals(arrayOf(value), content)

    /** CompositionLocalProvider(values, content) */
    @JvmStatic fun b(values: Array<ProvidedValue<*>>, content: Any, composer: r_2, changed: Int) =
        composer.provideLocals(values, content)

    /** consume */
    @JvmStatic fun <T> z(composer: r_2, local: CompositionLocal<T>): T = composer.consume(local)

    /** the monotonic frame clock of a context */
    @JvmStatic fun u(context: CoroutineContext): FrameClock = clock

    /** snapshotFlow */
    @JvmStatic fun <T> D(block: Function0<T>): Flow<T> = snapshotFlow(block)

    /** rememberUpdatedState */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> B(value: T, composer: r_2): a1<T> = composer.rememberUpdated(value) as a1<T>
}
