/*
 * Suspension state for r_2.B: the value it resumes with, a step counter, and the page and source
 * fields kept between steps.
 */
package app.download;

import bu.k_2;

import app.helpers.SourceResponseBody;

import ja.r_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public SourceResponseBody page;
    public k_2 source;


    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, so a step number held in the lower bits survives the re-entry
        // into r_2.B.
        this.state |= Integer.MIN_VALUE;
        return r_2.B(null, this);
    }
}
