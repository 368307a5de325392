package app.billing

/** What BillingManager keeps in its pendingRequests: a party told of purchase updates (calreren.CalreRenBridge). */
interface PurchaseHolder
