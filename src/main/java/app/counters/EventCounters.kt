package app.counters

/** How often each event happened, in the order first seen. */
class EventCounters<T> {
    val counters = LinkedHashMap<T, Int>()

    fun count(event: T) {
        counters[event] = (counters[event] ?: 0) + 1
    }
}
