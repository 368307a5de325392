// Stand-in for androidx.compose.runtime.snapshots under R8's package t1: p_2 SnapshotStateList,
// s_2 SnapshotStateMap, w_2 StateListIterator (the list iterator of a SnapshotStateList).
@file:Suppress("ClassName")
package t1

open class p_2<T> : androidx.compose.runtime.snapshots.SnapshotStateList<T>()

open class s_2<K, V> : androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>()

/** StateListIterator: walks a snapshot state list by index; writes go through the list. */
open class w_2<T>(private val list: MutableList<T>, private var index: Int) : MutableListIterator<T> {
    private var last = -1
    override fun hasNext(): Boolean = index < list.size
    override fun next(): T {
        if (index >= list.size) throw NoSuchElementException()
        last = index
        return list[index++]
    }
    override fun hasPrevious(): Boolean = index > 0
    override fun previous(): T {
        if (index <= 0) throw NoSuchElementException()
        last = --index
        return list[index]
    }
    override fun nextIndex(): Int = index
    override fun previousIndex(): Int = index - 1
    override fun add(element: T) {
        list.add(index++, element)
        last = -1
    }
    override fun remove() {
        check(last >= 0)
        list.removeAt(last)
        if (last < index) index--
        last = -1
    }
    override fun set(element: T) {
        check(last >= 0)
        list[last] = element
    }
}
