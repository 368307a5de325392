// Stand-in for Play Billing's BillingFlowParams.Builder under R8's name a8.n_2: the product
// details params (z), the subscription update params (i), and whether offers are personalized (f).
package a8

class n_2 {
    @JvmField var f = false
    @JvmField var i: Any? = null
    @JvmField var M: ArrayList<Any?>? = null
    @JvmField var z: Any? = null
}
