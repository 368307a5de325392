// Stand-in for the GMS measurement client behind Firebase Analytics
// (com.google.android.gms.internal.measurement): no service is bound; collection switches and
// listeners are kept, and nothing is sent.
package com.google.android.gms.internal.measurement

/** The measurement service; there is none here. */
interface MeasurementService {
    fun registerOnMeasurementEventListener(listener: i1_2)
}

/** The measurement client. */
class l1_2 {
    @JvmField val a = "FA"
    /** Registered listeners, each with its wrapper. */
    @JvmField val e = ArrayList<Pair<Any?, Any?>>()
    @JvmField val i: MeasurementService? = null
    @Volatile var collectionEnabled = false

    /** Runs a client task (the SDK queues it on its own thread). */
    fun b(task: Runnable) {
        task.run()
    }
}

/** A client task: kind 1 sets collection on or off, kind 4 registers a listener wrapper. */
class x0_2(private val client: l1_2, private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) client.collectionEnabled = value as Boolean
    }
}

/** The wrapper of an event listener. */
class i1_2(@JvmField val listener: Any?)
