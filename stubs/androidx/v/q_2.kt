// Hand-on: v.q_2 is androidx.collection.LongSparseArray; f is indexOfKey, h put and d get.
@file:Suppress("ClassName")
package v

import androidx.collection.LongSparseArray

open class q_2<E> : LongSparseArray<E>() {
    fun f(key: Long): Int = indexOfKey(key)
    fun h(key: Long, value: E) = put(key, value)
    fun d(key: Long): E? = get(key)
}
