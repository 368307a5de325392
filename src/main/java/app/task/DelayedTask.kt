/*
 * Wraps four kinds of work behind one runOnce call, chosen by the taskType each constructor sets:
 * a ClickCallback fired once (0), a ClickCallback whose numeric result is the next delay (1), a
 * ConnectionPool cleanup pass (2), or a FrameWriter step (3 and any other value). The untyped
 * callback field holds the target, and runOnce casts it by taskType, so the two must match.
 * runOnce returns a delay in nanoseconds: 0L follows an eviction or a successful write, and -1L
 * marks the branches with no follow-up.
 */
package app.task

import app.core.ConnectionPool
import kp.a_2 as ClickCallback
import mt.SocketUtil
import pt.RealConnection
import zt.FrameWriter
import java.io.IOException

class DelayedTask {

    var owner: ConnectionListener? = null
    var callback: Any?
    var taskType: Int
    val name: String
    val active = true
    var delayNanos = -1L

    constructor(name: String) {
        taskType = 0
        this.name = name
        callback = null
    }

    constructor(callback: ClickCallback, name: String) {
        taskType = 1
        this.name = name
        this.callback = callback
    }

    /**
     * taskType and callback are stored as given, so type 2 needs a ConnectionPool here.
     */
    constructor(initialDelayNs: Any?, taskType: Int, name: String) {
        this.taskType = taskType
        this.name = name
        callback = initialDelayNs
    }

    constructor(writer: FrameWriter) {
        taskType = 3
        val writerName = writer.name
        name = "$writerName writer"
        callback = writer
    }

    fun runOnce(): Long {
        return when (taskType) {
            0 -> {
                (callback as ClickCallback?)?.invoke()
                -1L
            }
            1 -> {
                val cb = callback as ClickCallback
                val delayNs = cb.invoke() as Number
                delayNs.toLong()
            }
            2 -> {
                val pool = callback as ConnectionPool
                val now = System.nanoTime()
                var inUseCount = 0
                var idleCount = 0
                var longestIdleDurationNs = Long.MIN_VALUE
                var longestIdleConnection: RealConnection? = null
                for (connection in pool.connections) {
                    synchronized(connection) {
                        if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                            inUseCount++
                        } else {
                            idleCount++
                            val idleDurationNs = now - connection.idleAtNanos
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs
                                longestIdleConnection = connection
                            }
                        }
                    }
                }
                val nextDelayNs: Long
                when {
                    // Evict when the longest idle connection has reached keep-alive or more than
                    // five are idle, so a sixth idle connection is closed even if it went idle
                    // recently.
                    longestIdleDurationNs >= pool.keepAliveDurationNs || idleCount > 5 -> {
                        val connection = longestIdleConnection!!
                        synchronized(connection) {
                            // A new allocation or a changed idleAtNanos under the lock means the
                            // scan is stale, so return 0L to rescan rather than close the
                            // connection.
                            if (connection.allocations.isNotEmpty()) return 0L
                            if (connection.idleAtNanos + longestIdleDurationNs != now) return 0L
                            connection.noNewExchanges = true
                            pool.connections.remove(connection)
                        }
                        SocketUtil.closeQuietly(connection.socket!!)
                        if (pool.connections.isEmpty()) pool.cleanup.onIdle()
                        nextDelayNs = 0L
                    }
                    idleCount > 0 -> {
                        // Wait until the longest idle connection expires: a keep-alive of 300 s
                        // with 120 s idle gives 180 s.
                        nextDelayNs = pool.keepAliveDurationNs - longestIdleDurationNs
                    }
                    inUseCount > 0 -> {
                        nextDelayNs = pool.keepAliveDurationNs
                    }
                    else -> {
                        nextDelayNs = -1L
                    }
                }

                nextDelayNs
            }
            else -> {
                val writer = callback as FrameWriter
                try {
                    // An IOException is passed to onError, and both it and a false writeOnce end
                    // with -1L.
                    if (writer.writeOnce()) return 0L
                } catch (e: IOException) {
                    writer.onError(e, null)
                }
                -1L
            }
        }
    }

    override fun toString(): String = name
}
