// Hand-on for kotlin.coroutines.jvm.internal.ContinuationImpl under R8's name ap.c_2: the base of the
// project's hand-written suspend state machines.
package ap;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }
}
