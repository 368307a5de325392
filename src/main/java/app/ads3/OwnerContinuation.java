/*
 * Holds the suspended state of AdmobInitializer.awaitInitialization and calls that method again
 * with itself when the coroutine resumes.
 */
package app.ads3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final AdmobInitializer owner;
    public Object result;
    public int label;

    public OwnerContinuation(AdmobInitializer admobInitializer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = admobInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitInitialization(this);
    }
}
