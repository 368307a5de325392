// Stand-in for the Play Billing library's timeout task of a purchases query (R8 name ij.b_2): it
// would answer the listener when the service does not; the stand-in client never runs a query, so
// it is never scheduled.
package ij

class b_2(private val kind: Int, private val client: Any?, private val listener: Any?, private val flag: Boolean) : Runnable {
    override fun run() {}
}
