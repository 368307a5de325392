// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams under R8's name le.e_2:
// a flow that replaces no old purchase.
package le

class e_2
