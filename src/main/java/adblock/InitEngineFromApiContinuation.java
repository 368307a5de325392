/*
 * Resumption state for RsAdBlocker.initEngineFromApi. On resumption it stores the delivered
 * result, sets the sign bit of label, and re-enters initEngineFromApi passing itself, so that
 * method can read label, result and the key, rules, source and flag fields.
 */
package adblock;

import com.common.components.adblocker.RsAdBlocker;

import kotlin.coroutines.Continuation;

import java.util.List;

import ap.c_2;

public final class InitEngineFromApiContinuation extends c_2 {
    public boolean flag;
    public String key;
    public int label;
    public Object result;
    public final RsAdBlocker owner;
    public List rules;
    public String source;

    public InitEngineFromApiContinuation(RsAdBlocker rsAdBlocker, Continuation continuation) {
        super(continuation);
        this.owner = rsAdBlocker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initEngineFromApi(null, null, null, false, this);
    }
}
