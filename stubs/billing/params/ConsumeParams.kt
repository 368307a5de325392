// Stand-in for the Play Billing library's ConsumeParams builder (R8 name aq.a0_2): the purchase
// token [i] of the purchase to consume.
package aq

class a0_2 {
    @JvmField var i: String? = null
}
