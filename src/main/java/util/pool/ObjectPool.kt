/*
 * Implements a fixed-capacity LIFO pool over an array. release pushes onto the top only while room
 * remains and otherwise drops the item silently. acquire pops the newest item, or returns null
 * when the pool is empty. releaseChecked first scans the pooled entries and throws if the same
 * instance is already there.
 */
package util.pool

import pooling.PooledItem

public open class ObjectPool {
  @JvmField
  public var size: Int = 0

  @JvmField
  public val pool: Array<Any?>

  constructor() {
    // The default capacity is 256.
    pool = arrayOfNulls<Any>(256)
  }

  constructor(maxSize: Int) {
    if (maxSize <= 0) {
      throw IllegalArgumentException("The max pool size must be > 0")
    }

    pool = arrayOfNulls<Any>(maxSize)
  }

  public open fun acquire(): Any? {
    if (size > 0) {
      val lastPooledIndex = size - 1

      val instance = pool[lastPooledIndex] as Any
      // Nulling the slot keeps the pool from holding a reference to an item it has handed out.
      pool[lastPooledIndex] = null

      size--
      return instance
    }

    return null
  }

  public open fun release(instance: PooledItem) {
    if (size < pool.size) {
      pool[size] = instance
      size++
    }
  }

  public open fun releaseChecked(instance: Any): Boolean {
    // Check if the instance has already been released
    for (i in 0..<size) {
      if (pool[i] === instance) {
        throw IllegalStateException("Already in the pool!")
      }
    }

    if (size < pool.size) {
      pool[size] = instance
      size++

      return true
    }

    // A full pool returns false and does not keep the instance.
    return false
  }
}
