package adblock

/** Map that drops its eldest entry once it holds more than 128 entries. */
class LruMap(
	initialCapacity: Int,
	loadFactor: Float,
	accessOrder: Boolean
) : LinkedHashMap<String, Unit>(initialCapacity, loadFactor, accessOrder) {
	/**
	 * With access order, the eldest entry is the least recently used; size is checked after each
	 * insert.
	 */
	override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Unit>): Boolean {
		return size > 128
	}
}
