// Stand-in for the Play Billing library's AcknowledgePurchaseParams builder (R8 name b6.a_2): the
// purchase token [i] of the purchase to acknowledge.
package b6

class a_2 {
    @JvmField var i: String? = null
}
