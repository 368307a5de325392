/*
 * Holds the suspended state of BillingManager.launchBillingFlow2: the activity, billing request
 * and product id kept across a suspension, the resumed value and the step label.
 */
package app.billing;

import android.app.Activity;

import billingflow.BillingRequest;

import ap.c_2;

public final class LaunchContinuation extends c_2 {
    public Object result;
    public int label;
    public Activity activity;
    public BillingRequest request;
    public String productId;
    public final BillingManager billingManager;

    public LaunchContinuation(BillingManager billingManager, c_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so that launchBillingFlow2, re-entered with this object and
        // null arguments, can resume from the fields saved here.
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.launchBillingFlow2(null, null, null, this);
    }
}
