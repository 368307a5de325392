/*
 * Resumption state for RsAdBlocker.initEngine. invokeSuspend stores the delivered result, sets the
 * sign bit of label, and calls initEngine again with this object as the continuation, leaving
 * rules, source and flag for that method to fill and read.
 */
package adblock;

import com.common.components.adblocker.RsAdBlocker;

import kotlin.coroutines.Continuation;

import java.util.List;

import ap.c_2;

public final class InitEngineContinuation extends c_2 {
    public boolean flag;
    public int label;
    public Object result;
    public final RsAdBlocker owner;
    public List rules;
    public String source;

    public InitEngineContinuation(RsAdBlocker rsAdBlocker, Continuation continuation) {
        super(continuation);
        this.owner = rsAdBlocker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initEngine(null, null, false, this);
    }
}
