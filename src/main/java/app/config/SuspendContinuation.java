/*
 * Carries the resume state of RemoteConfigRepository.fetchAndActivate. invokeSuspend stores the
 * result and sets the top bit of label, so label 1 becomes 0x80000001. It then re-enters
 * fetchAndActivate with this same object.
 */
package app.config;

import ap.c_2;

public final class SuspendContinuation extends c_2 {
    public Object result;
    public int label;
    public final RemoteConfigRepository owner;

    public SuspendContinuation(RemoteConfigRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAndActivate(this);
    }
}
