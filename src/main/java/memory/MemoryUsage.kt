package memory

/** The device's total and used RAM in megabytes; both -1 when they could not be read. */
class MemoryUsage(val totalMb: Long, val usedMb: Long)
