// Stand-in for the Compose runtime's snapshot state (State, MutableState, mutableStateOf, the
// primitive states, state lists and maps, derivedStateOf, snapshotFlow): a state read during a
// composition subscribes it, and a write that changes the value runs that composition again.
package androidx.compose.runtime

import java.util.WeakHashMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Told when a state it read is written. */
interface StateReader {
    fun stateChanged()
}

/** Tracks which readers read which state objects. */
object StateReads {
    private val reader = ThreadLocal<StateReader?>()
    private val readers = WeakHashMap<Any, MutableSet<StateReader>>()

    fun <T> observe(r: StateReader?, block: () -> T): T {
        val saved = reader.get()
        reader.set(r)
        try {
            return block()
        } finally {
            reader.set(saved)
        }
    }

    fun read(state: Any) {
        val r = reader.get() ?: return
        synchronized(readers) { readers.getOrPut(state) { LinkedHashSet() }.add(r) }
    }

    fun written(state: Any) {
        val list = synchronized(readers) { readers.remove(state)?.toList() } ?: return
        list.forEach { it.stateChanged() }
    }
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

private object StructuralEquality : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}

private object ReferentialEquality : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a === b
}

private object NeverEqual : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = false
}

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = StructuralEquality as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = ReferentialEquality as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = NeverEqual as SnapshotMutationPolicy<T>

interface State<T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

interface IntState : State<Int> {
    val intValue: Int
}

interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
}

interface FloatState : State<Float> {
    val floatValue: Float
}

interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float
}

interface LongState : State<Long> {
    val longValue: Long
}

interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long
}

interface DoubleState : State<Double> {
    val doubleValue: Double
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> State<T>.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): T = value

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: T) {
    this.value = value
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun IntState.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): Int = intValue

@Suppress("NOTHING_TO_INLINE")
inline operator fun MutableIntState.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: Int) {
    intValue = value
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun FloatState.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): Float = floatValue

@Suppress("NOTHING_TO_INLINE")
inline operator fun MutableFloatState.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: Float) {
    floatValue = value
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun LongState.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): Long = longValue

@Suppress("NOTHING_TO_INLINE")
inline operator fun MutableLongState.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: Long) {
    longValue = value
}

/** The one state object behind every state name the files use. */
open class SnapshotState<T>(initial: T, policy: SnapshotMutationPolicy<T>?) : MutableState<T> {
    @Suppress("UNCHECKED_CAST")
    private val policy: SnapshotMutationPolicy<T> = policy ?: StructuralEquality as SnapshotMutationPolicy<T>
    @Volatile private var current: T = initial

    override var value: T
        get() {
            StateReads.read(this)
            return current
        }
        set(v) {
            val old = current
            if (!policy.equivalent(old, v)) {
                current = v
                StateReads.written(this)
            }
        }

    override fun toString() = "MutableState(value=$current)"
}

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    i1.i1_2(value, policy as SnapshotMutationPolicy<Any?>) as MutableState<T>

fun mutableIntStateOf(value: Int): MutableIntState = i1.f1_2(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = i1.e1_2(value)
fun mutableLongStateOf(value: Long): MutableLongState = i1.g1_2(value)

fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedState(calculation)

fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = DerivedState(calculation)

/** derivedStateOf: computes on each read, so the states the calculation reads are read too. */
class DerivedState<T>(private val calculation: () -> T) : State<T>, i1.p2_2<T> {
    override val value: T get() = calculation()
}

/** snapshotFlow: emits the block's value, and again each time a state it read changes it. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    val changes = Channel<Unit>(CONFLATED)
    val reader = object : StateReader {
        override fun stateChanged() {
            changes.trySend(Unit)
        }
    }
    var last: Any? = EmptySlot
    while (true) {
        val v = StateReads.observe(reader) { block() }
        if (v != last) {
            last = v
            emit(v)
        }
        changes.receive()
    }
}

fun <T> mutableStateListOf(vararg elements: T): androidx.compose.runtime.snapshots.SnapshotStateList<T> =
    t1.p_2<T>().also { it.addAll(elements) }

fun <T> List<T>.toMutableStateList(): androidx.compose.runtime.snapshots.SnapshotStateList<T> =
    t1.p_2<T>().also { it.addAll(this) }

fun <K, V> mutableStateMapOf(vararg pairs: Pair<K, V>): androidx.compose.runtime.snapshots.SnapshotStateMap<K, V> =
    t1.s_2<K, V>().also { it.putAll(pairs) }
