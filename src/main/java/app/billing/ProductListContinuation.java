/*
 * Continuation for BillingManager.fetchProductDetails, keeping the list of product ids across a
 * suspension; resuming records the result, sets label's sign bit and re-enters fetchProductDetails
 * with this object.
 */
package app.billing;

import ap.c_2;

import java.util.List;

public final class ProductListContinuation extends c_2 {
    public int label;
    public List productIds;
    public Object result;
    public final BillingManager billingManager;

    public ProductListContinuation(BillingManager billingManager, c_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.fetchProductDetails(null, this);
    }
}
