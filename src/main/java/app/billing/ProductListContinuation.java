package app.billing;

import coroutines.BaseContinuation;

import java.util.List;

/**
 * Holds the locals of a suspended fetchProductDetails call, including the list of product ids.
 */
public final class ProductListContinuation extends BaseContinuation {
    public int label;
    public List productIds;
    public Object result;
    public final BillingManager billingManager;

    public ProductListContinuation(BillingManager billingManager, BaseContinuation continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        this.result = obj;
        // The sign bit marks a resumption; the saved productIds stand in for the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.fetchProductDetails(null, this);
    }
}
