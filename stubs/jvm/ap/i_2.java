// Hand-on for kotlin.coroutines.jvm.internal.SuspendLambda under R8's name ap.i_2: the base of the
// project's suspend lambdas (create / invokeSuspend).
package ap;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
