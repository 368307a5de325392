/*
 * Resumption state for AdBlocker.initEngine, which receives this object back as its continuation
 * with the delivered result stored and the sign bit of label set.
 */
package adblock;

import java.util.ArrayList;

import ap.c_2;

public final class EngineInitContinuation extends c_2 {
    public int label;
    public ArrayList results;
    public boolean flag;
    public Object result;
    public final AdBlocker owner;

    public EngineInitContinuation(AdBlocker adBlocker, c_2 continuation) {
        super(continuation);
        this.owner = adBlocker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initEngine(null, false, this);
    }
}
