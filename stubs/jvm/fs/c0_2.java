// Hand-on for kotlinx.coroutines builder functions (BuildersKt, CoroutineScopeKt, DelayKt, SupervisorKt, JobKt)
// under R8's merged name fs.c0_2: each member forwards to the real function.
package fs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class c0_2 {
    private c0_2() {
    }

    private static CoroutineContext context(CoroutineContext context) {
        return context != null ? context : EmptyCoroutineContext.INSTANCE;
    }

    /** launch(scope, context, start, block); null context and start take the defaults. */
    public static Job C(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context(context), start != null ? start : CoroutineStart.DEFAULT, block);
    }

    /** async(scope, context, block). */
    public static Deferred g(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.async(scope, context(context), CoroutineStart.DEFAULT, block);
    }

    /** withContext(context, block). */
    public static Object O(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** runBlocking(context, block). */
    public static Object O(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** coroutineScope(block). */
    public static Object o(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** delay(timeMillis). */
    public static Object p(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope c(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Job(). */
    public static kotlinx.coroutines.CompletableJob d() {
        return kotlinx.coroutines.JobKt.Job(null);
    }

    /** SupervisorJob(). */
    public static Job f() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** scope.isActive. */
    public static boolean z(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }
}
