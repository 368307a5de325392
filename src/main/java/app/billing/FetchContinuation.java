package app.billing;

import com.google.android.gms.internal.ads.gm_2;

import coroutines.BaseContinuation;

/**
 * Holds the locals of a suspended startConnection call; the two saved ints survive across
 * suspension.
 */
public final class FetchContinuation extends BaseContinuation {
    public int label;
    public int savedFirst;
    public int savedSecond;
    public Object result;
    public final BillingManager billingManager;

    public FetchContinuation(BillingManager billingManager, BaseContinuation continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws gm_2 {
        this.result = obj;
        // The flagged sign bit lets startConnection reuse this frame instead of allocating a new
        // one.
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.startConnection(0, this);
    }
}
