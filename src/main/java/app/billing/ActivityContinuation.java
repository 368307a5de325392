/*
 * Holds the suspended state of BillingManager.purchaseProduct: the activity, product and product
 * id kept across a suspension, plus the value it resumed with and the step label.
 */
package app.billing;

import android.app.Activity;

import ap.c_2;

public final class ActivityContinuation extends c_2 {
    public Object result;
    public int label;
    public Activity activity;
    public Product product;
    public String productId;
    public final BillingManager billingManager;

    public ActivityContinuation(BillingManager billingManager, c_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering purchaseProduct with this object, so the
        // method can tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.purchaseProduct(null, null, null, this);
    }
}
