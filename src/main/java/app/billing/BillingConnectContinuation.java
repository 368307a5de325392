/*
 * Continuation for BillingManager.queryInAppPurchases: on resume it stores the incoming result,
 * sets the sign bit of label and calls that static method again with the same manager and itself.
 */
package app.billing;

import ap.c_2;

public final class BillingConnectContinuation extends c_2 {
    public Object result;
    public int label;
    public final BillingManager billingManager;

    public BillingConnectContinuation(BillingManager billingManager, c_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingManager.queryInAppPurchases(this.billingManager, this);
    }
}
