/*
 * Carries key, label, result and cache between calls into FullscreenState.load; invokeSuspend
 * saves the incoming result and calls load again with this object.
 */
package app.billing2;

import java.util.LinkedHashMap;

import app.fullscreen.FullscreenState;

public final class StateContinuation extends ap.c_2 {
    public final FullscreenState callback;
    public String key;
    public int label;
    public Object result;
    public LinkedHashMap cache;

    public StateContinuation(FullscreenState callback, ap.c_2 completion) {
        super(completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the lower 31 bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return callback.load(null, this);
    }
}
