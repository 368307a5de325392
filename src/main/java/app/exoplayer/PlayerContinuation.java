/*
 * Suspension state for OutstreamVideoAdHelper.fetchHomeVideo: the helper to re-enter, a step
 * counter and the value it resumes with.
 */
package app.exoplayer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerContinuation extends ContinuationImpl {
    public final OutstreamVideoAdHelper helper;

    public int state;
    public Object result;


    public PlayerContinuation(OutstreamVideoAdHelper helper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so the lower bits that fetchHomeVideo reads stay intact.
        this.state |= Integer.MIN_VALUE;
        return this.helper.fetchHomeVideo(this);
    }
}
