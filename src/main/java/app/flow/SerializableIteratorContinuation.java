/*
 * Saved frame of ElementSpec.collectNext. It keeps a Serializable source and an Iterator across
 * suspensions so iteration can continue from the saved iterator.
 */
package app.flow;

import continuation.ContinuationBase;

import java.io.Serializable;
import java.util.Iterator;

import specs.ElementSpec;

import kotlin.coroutines.Continuation;

public final class SerializableIteratorContinuation extends ContinuationBase {
    public Serializable source;
    public Object result;
    public int resultState;
    public Iterator iterator;

    public SerializableIteratorContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags this entry into collectNext as a resumption.
        this.resultState |= Integer.MIN_VALUE;
        return ElementSpec.collectNext(null, null, this);
    }
}
