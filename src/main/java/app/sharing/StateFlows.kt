package app.sharing

import `is`.e1_2

/** Builds the app's mutable state flows (ConnectivityStatus' status, the loaders' flags). */
object StateFlows {
    /** A new mutable state flow holding [initial]. */
    @JvmStatic
    fun create(initial: Any?): e1_2 = e1_2(initial)
}
