// Stand-in for androidx.compose.runtime.snapshots: the state list and map (reads subscribe, writes
// re-run the compositions that read them) and Snapshot.withoutReadObservation.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.StateReads

open class Snapshot {
    companion object {
        fun <T> withoutReadObservation(block: () -> T): T = StateReads.observe(null, block)
        fun sendApplyNotifications() {}
    }
}

/** mutableStateListOf: a list whose reads subscribe and whose writes notify. */
open class SnapshotStateList<T> : AbstractMutableList<T>(), RandomAccess {
    private val items = ArrayList<T>()
    private fun r(): ArrayList<T> { StateReads.read(this); return items }
    private fun w() = StateReads.written(this)

    override val size: Int get() = r().size
    override fun get(index: Int): T = r()[index]
    override fun add(index: Int, element: T) { items.add(index, element); w() }
    override fun removeAt(index: Int): T = items.removeAt(index).also { w() }
    override fun set(index: Int, element: T): T = items.set(index, element).also { w() }
    override fun clear() { if (items.isNotEmpty()) { items.clear(); w() } }
    fun toList(): List<T> = ArrayList(r())
    override fun iterator(): MutableIterator<T> = listIterator()
    override fun listIterator(): MutableListIterator<T> = listIterator(0)
    override fun listIterator(index: Int): MutableListIterator<T> = t1.w_2(this, index)
    // A state object is itself (as in Compose): reads are kept by identity, not by contents.
    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = System.identityHashCode(this)
}

/** mutableStateMapOf: a map whose reads subscribe and whose writes notify. */
open class SnapshotStateMap<K, V> : AbstractMutableMap<K, V>() {
    private val map = LinkedHashMap<K, V>()
    private fun r(): LinkedHashMap<K, V> { StateReads.read(this); return map }
    private fun w() = StateReads.written(this)

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = r().entries
    override val size: Int get() = r().size
    override fun get(key: K): V? = r()[key]
    override fun containsKey(key: K): Boolean = r().containsKey(key)
    override fun put(key: K, value: V): V? = map.put(key, value).also { w() }
    override fun remove(key: K): V? = map.remove(key).also { w() }
    override fun clear() { if (map.isNotEmpty()) { map.clear(); w() } }
    fun toMap(): Map<K, V> = LinkedHashMap(r())
    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = System.identityHashCode(this)
}
