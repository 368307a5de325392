/*
 * Continuation for BillingManager.startConnection, keeping two saved ints across a suspension;
 * resuming records the result, sets the sign bit of label and re-enters startConnection with
 * argument 0 and this object.
 */
package app.billing;


import ap.c_2;

public final class FetchContinuation extends c_2 {
    public int label;
    public int savedFirst;
    public int savedSecond;
    public Object result;
    public final BillingManager billingManager;

    public FetchContinuation(BillingManager billingManager, c_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.startConnection(0, this);
    }
}
