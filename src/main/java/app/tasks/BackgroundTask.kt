/*
 * Picks its behaviour from an integer kind fixed at construction and casts a stored target object
 * to whatever type that kind expects, so one class can serve many unrelated callback interfaces.
 * Each interface method switches on the kind. Depending on the kind, it queues and sends log
 * entries, runs transactional maintenance on an event store, forwards a held event to a player or
 * request listener, or runs a latch, callable or runnable. The two fields are read-only. A kind
 * paired with a target of the wrong type fails with a ClassCastException only when the method is
 * called.
 */
package app.tasks

import android.content.Context
import android.database.Cursor
import app.analytics.RequestCallback
import app.analytics.RequestParams
import app.async.Consumer2
import app.async.SuspendLambda2
import app.background.BackgroundWorker
import app.billing.BillingManager
import com.android.billingclient.api.BillingResult as BillingResponse
import kp.k_2 as Callback2
import app.callbacks.ConfigValue
import app.calls.CallableTask
import app.collections.FolderFormModel
import app.core.Logger2
import app.core3.MutableHost
import app.cursors.CountingCallback
import app.dispatch.DropReason
import app.dispatch.DroppedCount
import app.dispatch2.DatabaseConfiguration
import app.dispatch2.FrameSink
import app.dispatch2.NumberUtils
import app.dispatch2.Seekable
import app.dispatch2.Sink
import app.encoding.ByteEncoding
import app.events.PendingEvent
import app.exoplayer.VideoPlayerViewModel
import app.guard.Listener
import app.hits.HitTestType
import app.launch.EventStore
import app.loading.LoadError
import app.media.TrackEventHolder
import app.player.FormatEvent
import app.player.PlayerEvent
import app.player.PlayerListener
import app.player.StreamEvent
import app.player.TrackEvent
import app.queries.QueryFunction
import app.readers.Events
import app.readers.Receiver
import app.results.ResultFactory
import app.scheduling.Dispatcher2
import app.source.SourceHolder
import app.sqlite.OpenHelper
import app.sqlite.OpenHelperFactory
import app.sqlitehelper.DatabaseConfig
import app.tracks.TrackState
import app.ui5.Observer
import calreren.CalreRenBridge
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.ha1
import com.google.android.gms.internal.ads.m0_2
import com.google.android.gms.internal.ads.og_2
import com.google.android.gms.internal.ads.rr_2
import java.io.IOException
import java.util.concurrent.CountDownLatch

/** Implements several callback interfaces at once; [kind] selects the behaviour and [target] is the bound object. */
class BackgroundTask(
        @JvmField
        val kind: Int,
        @JvmField
        val target: Any?
) : Sink, Consumer2, Listener, Seekable, Receiver, Observer, OpenHelperFactory, Callback2 {
    /**
     * The params argument is ignored; only kind and target are kept.
     */
    constructor(params: RequestParams, target: Any?, kind: Int) : this(kind, target)
    /**
     * Always uses kind 20 with the load error as target, and drops every other argument. Since
     * invoke has no case for 20, its else branch then calls onLoadError with this error.
     */
    constructor(params: RequestParams, type: HitTestType, error: LoadError, exception: IOException, flag: Boolean) : this(20, error)

    /**
     * Kind 28 passes the target's outputs to Events.consume; every other kind passes them to
     * consumeData.
     */
    override fun close(time: Long, frame: FrameSink) {
        when (kind) {
            28 -> Events.consume(time, frame, (target as TrackState).outputs)
            else -> Events.consumeData(time, frame, (target as TrackState).outputs)
        }
    }

    /**
     * Kind 0 encodes the payload with the entry's transport details, wraps it with the timestamp,
     * and always queues it. It sends the wrapped entry at once only when no waterline is set or
     * the event is not earlier than the waterline. With a waterline of 500, an eventTime of 499 is
     * only queued, while 500 is queued and sent.
     */
    override fun accept(id: Any?) {
        when (kind) {
            0 -> {
                val t = target as Pending
                val event = id as LogEntry
                val timestamp = event.timestamp
                val transportDetails = event.transportDetails
                val encoded = ByteEncoding.encode(event.payload, transportDetails)
                val bi = BatchedLogRequestHolder(timestamp, encoded)
                t.queue.add(bi)
                val wl = t.waterline
                // -9223372036854775807 marks an unset waterline
                if (wl == -9223372036854775807L || event.eventTime >= wl) {
                    t.send(bi)
                }
            }
            else -> (target as FolderFormModel).add(id as LogEntry)
        }
    }

    /**
     * Converts microseconds to a position at source.e units per second, clamped to between 0 and j
     * minus 1. With e = 100, a timeUs of 2,500,000 gives 250, which becomes 199 if j is 200.
     */
    override fun positionForTime(timeUs: Long): Long {
        val source = target as m0_2
        return NumberUtils.constrain(timeUs * source.e / 1000000L, 0L, source.j - 1L)
    }

    /**
     * Wraps the target in a new listener on each call and delegates to it.
     */
    fun onPurchasesUpdated(res: BillingResponse, purchases: List<Purchase>?) = app.billing.PurchasesUpdatedListener(target).onPurchasesUpdated(res, purchases)

    override fun execute(): Any? {
        when (kind) {
            8 -> {
                val store = target as EventStore
                val initialCount = DroppedCount.initialCount
                // Clears these fields of rr before the counting callback fills rr and the map from
                // the query rows.
                val rr = rr_2(1, false)
                rr.i = null
                rr.z = ArrayList()
                rr.M = null
                rr.N = ""
                val map = HashMap<Any?, Any?>()
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    // The read runs inside a transaction, and the result is returned only after it
                    // is marked successful. If reading throws, endTransaction in the finally block
                    // ends it without that mark.
                    val result = EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf()), CountingCallback(store, map, rr, 4)) as DroppedCount
                    database.setTransactionSuccessful()
                    return result
                } finally { database.endTransaction() }
            }

            9 -> {
                val store = target as EventStore
                // Example: with now at 10,000 ms and maxEventAge at 3,000, rows with timestamp_ms
                // below 7,000 are counted per transport and then deleted.
                val cutoff = store.clock.now() - store.config.maxEventAge
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor: Cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Drops are recorded before the delete and inside the same
                            // transaction, so the recorded counts match the rows that are removed.
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally { cursor.close() }
                    val delRes = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    // Returns whatever delete reports for the removed rows.
                    return delRes
                } finally { database.endTransaction() }
            }

            10 -> {
                val store = (target as og_2).i as EventStore
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped counters and stamping the upload time happen in one
                    // transaction, so both apply together or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute()
                    database.setTransactionSuccessful()
                } finally { database.endTransaction() }
                return null
            }

            else -> {
                // Every kind other than 8, 9 and 10 loads pending events through QueryFunction(5)
                // and schedules each with priority argument 1 and false.
                val t = target as MutableHost
                for (pe in (t.store as EventStore).loadContexts(QueryFunction(5)) as Iterable<PendingEvent>) {
                    (t.scheduler as Dispatcher2).schedule(pe, 1, false)
                }

                return null
            }
        }
    }

    override fun createOpenHelper(config: DatabaseConfiguration): OpenHelper {
        val context = target as Context
        val name = config.name as String?
        val callback = config.callback as ConfigValue

        // Both a null name and an empty string such as "" throw before any helper is built.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }

        // The two true flags are passed through unchanged to DatabaseConfig.
        return DatabaseConfig(context, name, callback, true, true)
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 12 to 19 forward the held target to the listener. Kind 17 has no case, so it
            // falls to onLoadError like 20.
            12 -> (p1 as PlayerListener).onPlayerEvent(target as PlayerEvent)
            13 -> (p1 as PlayerListener).onStreamEvent(target as StreamEvent)
            14 -> (p1 as PlayerListener).onTrackEventHolder(target as TrackEventHolder)
            // Reads the player's current event at call time, not when this object was built.
            15 -> (p1 as PlayerListener).onPlayerEvent((target as SourceHolder).player.currentEvent)
            16 -> (p1 as PlayerListener).onTrackEvent(target as TrackEvent)
            18 -> (p1 as RequestCallback).onFormatEvent(target as FormatEvent)
            19 -> (p1 as RequestCallback).onAdEvent(target as ha1)
            else -> (p1 as RequestCallback).onLoadError(target as LoadError)
        }
    }

    override fun recordLatency(timestamp: Long, latency: Long, flags: Int) {
        val model = target as VideoPlayerViewModel

        val stats = model.latencyStats

        // Total and count are kept so that total divided by count gives the mean latency. The
        // maximum changes only on a strictly larger value.
        stats.totalLatency += latency
        stats.sampleCount++

        if (latency > stats.maxLatency) stats.maxLatency = latency

        val flow = model.latencyFlow
        // Pushes the newest latency to the view model's flow after the stats are updated.
        flow.updateState(null, latency)
    }

    override fun runTask(task: SuspendLambda2): Any? {
        when (kind) {
            // Kind 3 releases one count of the latch and returns null.
            3 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            // Kind 5 calls the callable and casts its result.
            5 -> return (target as CallableTask).call() as SuspendLambda2
            else -> {
                (target as Runnable).run()
                // Other kinds run the runnable synchronously, then return an already completed
                // result.
                return ResultFactory.completed(null)
            }
        }
    }
}
