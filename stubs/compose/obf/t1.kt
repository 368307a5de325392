// Stand-in for androidx.compose.runtime.snapshots under R8's package t1: p_2 SnapshotStateList,
// s_2 SnapshotStateMap.
@file:Suppress("ClassName")
package t1

open class p_2<T> : androidx.compose.runtime.snapshots.SnapshotStateList<T>()

open class s_2<K, V> : androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>()
