/*
 * Continuation for BillingManager.handlePurchase, keeping the Purchase being processed across a
 * suspension; resuming records the result, sets label's sign bit and re-enters handlePurchase with
 * this object.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import ap.c_2;

public final class PurchaseContinuation extends c_2 {
    public int label;
    public Purchase purchase;
    public Object result;
    public final BillingManager billingManager;

    public PurchaseContinuation(BillingManager billingManager, c_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingManager.handlePurchase(this.billingManager, null, this);
    }
}
