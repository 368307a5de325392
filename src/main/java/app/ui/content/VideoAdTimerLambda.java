/*
 * Coroutine body whose kind picks one value to write into a single state holder: true for kinds 0,
 * 2, 6, 7 and any other kind, false for kind 1 after a log call, the string "..." for kinds 3 and
 * 4, and "-" for kind 5. No branch suspends. create copies the holder into a new instance bound to
 * a new completion, and invoke runs that copy at once with Unit and returns Unit. The one field
 * receives a Boolean or a String depending on kind.
 */
package app.ui.content;

import i1.a1;

import app.core.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VideoAdTimerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 7 pick their own branch; every other value, negatives included, takes the
     * default branch, which writes true.
     */
    public final int kind;
    /**
     * The only state touched; it is shared by reference between an instance and the copies create
     * makes from it.
     */
    public final a1 state;

    public VideoAdTimerLambda(a1 initialState, Continuation completion, int initialKind) {
        super(2, completion);
        this.kind = initialKind;
        this.state = initialState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Kind is carried over for 0 to 7 and anything else is rewritten as 8; for example kind 12
        // yields a copy of kind 8, which still writes true because both land in the default
        // branch.
        switch (this.kind) {
            case 0:
                return new VideoAdTimerLambda(this.state, completion, 0);
            case 1:
                return new VideoAdTimerLambda(this.state, completion, 1);
            case 2:
                return new VideoAdTimerLambda(this.state, completion, 2);
            case 3:
                return new VideoAdTimerLambda(this.state, completion, 3);
            case 4:
                return new VideoAdTimerLambda(this.state, completion, 4);
            case 5:
                return new VideoAdTimerLambda(this.state, completion, 5);
            case 6:
                return new VideoAdTimerLambda(this.state, completion, 6);
            case 7:
                return new VideoAdTimerLambda(this.state, completion, 7);
            default:
                return new VideoAdTimerLambda(this.state, completion, 8);
        }
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        // Every kind takes the same path here: build a copy through create, run it with Unit, drop
        // its result and return Unit.
        int i = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeObj;
        Continuation completion = (Continuation) completionObj;
        switch (i) {
            case 0: {
                VideoAdTimerLambda lambda = (VideoAdTimerLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                VideoAdTimerLambda lambda = (VideoAdTimerLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                VideoAdTimerLambda lambda = (VideoAdTimerLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                VideoAdTimerLambda lambda = (VideoAdTimerLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                VideoAdTimerLambda lambda = (VideoAdTimerLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                VideoAdTimerLambda lambda = (VideoAdTimerLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                VideoAdTimerLambda lambda = (VideoAdTimerLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                VideoAdTimerLambda lambda = (VideoAdTimerLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                VideoAdTimerLambda lambda = (VideoAdTimerLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        a1 state = this.state;
        switch (i) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when result is a failure; from invoke result is Unit, so the write that
                // follows runs.
                ResultKt.throwOnFailure(result);
                // Kind 0 sets the flag to true with no other effect; kind 1 below is its
                // counterpart that clears it.
                state.setValue(true);
                return unit;
            case 1:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Kind 1 is the only branch that calls out before writing: Logger2.d gets the tag
                // and message, then the flag is cleared. If that call throws, the flag stays as it
                // was.
                Logger2.d("VideoAdLoop", "reset Video duration timeout", null);
                state.setValue(false);
                return unit;
            case 2:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                state.setValue(true);
                return unit;
            case 3:
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Kinds 3 and 4 write the same three-dot string, so here the holder receives a
                // String rather than a Boolean.
                state.setValue("...");
                return unit;
            case 4:
                CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                state.setValue("...");
                return unit;
            case 5:
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Kind 5 writes a single dash; like kinds 3 and 4, this is a String value.
                state.setValue("-");
                return unit;
            case 6:
                CoroutineSingletons suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Kinds 6 and 7 and the default all match kinds 0 and 2 and write true.
                state.setValue(true);
                return unit;
            case 7:
                CoroutineSingletons suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                state.setValue(true);
                return unit;
            default:
                CoroutineSingletons suspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                state.setValue(true);
                return unit;
        }
    }
}
