/*
 * Continuation for BillingManager.queryProductDetails, keeping the Product across a suspension;
 * resuming records the result, sets label's sign bit and re-enters queryProductDetails with this
 * object.
 */
package app.billing;

import ap.c_2;

public final class PurchaseFlowContinuation extends c_2 {
    public int label;
    public Product product;
    public Object result;
    public final BillingManager billingManager;

    public PurchaseFlowContinuation(BillingManager billingManager, c_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.queryProductDetails(null, this);
    }
}
