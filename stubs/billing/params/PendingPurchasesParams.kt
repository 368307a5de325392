// Stand-in for the Play Billing library's PendingPurchasesParams (R8 name m3.a_2): pending
// purchases of one-time products are accepted.
package m3

class a_2
