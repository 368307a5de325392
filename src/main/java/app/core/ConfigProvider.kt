package app.core

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.os.SystemClock
import com.google.ads.interactivemedia.v3.internal.zzfc
import com.google.ads.interactivemedia.v3.internal.zztp
import com.google.android.gms.internal.ads.s8_2
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.w6_2
import app.action.Action
import app.callback.Callback
import app.checks.ConnectionInitializer
import app.collection.GroupMap
import app.collection.HashGroups
import app.dispatch2.Options
import app.events.Event
import app.files.Defaults
import app.files.Factory
import app.files.FileOutput
import app.handler.Handler
import app.io.Output
import app.listener.Listener
import app.pool.ObjectPool
import app.provider.Provider
import app.reporter.Reporter
import app.resources.ResourceHelper
import app.shape.FlagProvider
import app.shape.Source
import app.sink.Sink
import app.store.Store
import app.styles.Styleables
import app.exoplayer.VideoResolution
import app.watchdog.Node
import app.watchdog.WatchdogThread
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ConfigProvider(@JvmField val type: Int) : ValueSupplier, Callback, Provider, Listener, zztp, Handler, Sink,
    Reporter, Store, Factory {

    /**
     * Type 25 falls into the else branches, so construct gives a map and zza reads w6_2.z.
     */
    constructor() : this(25) {
        ObjectPool(16)
        val emptyGroup = HashGroups.empty
        GroupMap()
    }

    override fun onSuccess(result: Any?) {
    }

    override fun onStart() {
    }

    override fun create(path: String, options: Options): Output {
        val file = File(path)
        val defaults: s8_2 = Defaults.instance
        return FileOutput(file, options)
    }

    override fun onEvent(event: Event) {
    }

    override fun getLabel(): String? {
        return null
    }

    override fun onStop() {
    }

    override fun getBytes(): ByteArray? {
        return null
    }

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun release() {
    }

    override fun update(code: Int, value: Any?) {
    }

    override fun reset() {
    }

    override fun log(time: Long, message: String) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onFailure(e: Throwable) {
        // Only failures are reported. The other callbacks are deliberately no-ops.
        zzfc.b("RegisterSourceAsync failure", e)
    }

    // Type 16 builds a list, every other type a map.
    override fun construct(): Any {
        return when (type) {
            16 -> ArrayList<Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    // Returns the flag value selected by [type].
    override fun zza(): Any? {
        return when (type) {
            0 -> {
                val flags = FlagRegistry.flags
                u6_2.i.get()
                w6_2.f.b() as String
            }
            1 -> {
                val flags = FlagRegistry.flags
                u6_2.i.get()
                w6_2.V.b() as String
            }
            2 -> {
                val flags = FlagRegistry.flags
                u6_2.i.get()
                w6_2.t0.b() as String
            }
            3 -> {
                // toInt keeps only the low 32 bits of the Long flag.
                val flags = FlagRegistry.flags
                u6_2.i.get()
                (w6_2.g0.b() as Long).toInt()
            }
            4 -> {
                val flags = FlagRegistry.flags
                u6_2.i.get()
                (w6_2.u.b() as Long).toInt()
            }
            else -> {
                val flags = FlagRegistry.flags
                u6_2.i.get()
                (w6_2.z.b() as Long).toInt()
            }
        }
    }

    companion object {
        @JvmField
        var instance: ConfigProvider? = null

        @JvmStatic
        fun schedule(node: Node, timeoutNanos: Long, waitForFlush: Boolean) {
            val lock = Node.lock
            // The sentinel head and a single daemon watchdog thread are created lazily on first
            // use. The daemon flag keeps the thread from holding the process open.
            if (Node.head == null) {
                Node.head = Node()
                val thread: Thread = WatchdogThread("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }

            val now = System.nanoTime()
            if (timeoutNanos != 0L && waitForFlush) {
                // Compute the earliest event; either timeout or deadline.
                node.timeoutAt = now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (waitForFlush) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                // A node must have a timeout, a deadline, or both, so reaching here is an error.
                throw AssertionError()
            }

            // Insert the node in the queue, sorted by time out.
            val remainingNanos = node.timeoutAt - now
            var prev = Node.head!!
            while (true) {
                val next = prev.next
                // Offsets from the same now are compared, not raw nanoTime values. The strict <
                // puts a node after others with an equal timeout.
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    node.next = next
                    prev.next = node
                    // The watchdog only waits on the first node, so a new first node needs a
                    // signal; inserting later does not.
                    if (prev === Node.head) {
                        // Wake up the watchdog when inserting at the front.
                        Node.condition.signal()
                    }
                    break
                } else {
                    prev = next
                }
            }
        }

        /**
         * Removes and returns the node at the head of the list, waiting for it to time out if
         * necessary.
         * This returns [Node.head] if there was no node at the head of the list when starting, and
         * there continues to be no node after waiting the idle timeout. Otherwise it returns null
         * if the wait ended before a node timed out.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNext(): Node? {
            val head = Node.head!!.next

            if (head == null) {
                // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
                val startNanos = System.nanoTime()
                Node.condition.await(Node.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // The await can end early from a signal or a spurious wakeup, so the queue and the
                // elapsed time are both checked again. Returning the sentinel tells the caller the
                // queue stayed idle.
                return if (Node.head!!.next == null && System.nanoTime() - startNanos >= Node.IDLE_TIMEOUT_NANOS) {
                    Node.head
                } else {
                    null
                }
            }

            // Wait until the head of the queue times out to remove it.
            val waitNanos = head.timeoutAt - System.nanoTime()
            if (waitNanos > 0) {
                Node.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // Null tells the caller to loop. The head may have changed while waiting.
                return null
            }
            // The timed-out node is unlinked before it is returned, and its next is cleared so it
            // keeps no queue references.
            Node.head!!.next = head.next
            head.next = null
            // Timed out.
            head.state = 2
            return head
        }

        /**
         * Reads the calendar item style [styleResId] and returns a provider of type 13.
         * The insets of the style must not be negative.
         * @param context the current context
         * @param styleResId the style resource ID.
         */
        @JvmStatic
        fun fromStyleRes(context: Context, styleResId: Int): ConfigProvider {
            ConnectionInitializer.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0
            )
            val a: TypedArray =
                context.obtainStyledAttributes(styleResId, Styleables.CALENDAR_ITEM)
            // The indexes follow the attribute order in Styleables.CALENDAR_ITEM, so index 1 is
            // the right inset and index 2 is the top inset.
            val insetLeft = a.getDimensionPixelOffset(0, 0)
            val insetTop = a.getDimensionPixelOffset(2, 0)
            val insetRight = a.getDimensionPixelOffset(1, 0)
            val insetBottom = a.getDimensionPixelOffset(3, 0)
            val rect = Rect(insetLeft, insetTop, insetRight, insetBottom)

            ResourceHelper.getColorStateList(context, a, 4)
            ResourceHelper.getColorStateList(context, a, 9)
            ResourceHelper.getColorStateList(context, a, 7)
            a.getDimensionPixelSize(8, 0)
            val textStyle = a.getResourceId(5, 0)
            val textColor = a.getResourceId(6, 0)

            FlagProvider.create(
                context,
                textStyle,
                textColor,
                Source(0)
            ).build()
            // All attributes are read first, because the TypedArray must not be used after
            // recycle.
            a.recycle()
            val style: ConfigProvider = ConfigProvider(13)
            ConnectionInitializer.logValue(rect.left)
            ConnectionInitializer.logValue(rect.top)
            ConnectionInitializer.logValue(rect.right)
            ConnectionInitializer.logValue(rect.bottom)
            return style
        }

        @JvmStatic
        fun fromCode(code: String): Action {
            for (mode in Action.entries) {
                if (mode.code == code) return mode
            }

            // An unknown code maps to Default. With duplicate codes, the first entry wins.
            return Action.Default
        }

        @JvmStatic
        fun closestTo(width: Int, height: Int): VideoResolution = VideoResolution.closestTo(width, height)
    }
}
