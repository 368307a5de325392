/*
 * Coroutine body that stores one captured BookmarksFolder into one state holder and returns Unit,
 * without suspending. create copies state and folder into a new instance tied to the new
 * completion. invoke builds that copy and runs its invokeSuspend immediately with Unit. All three
 * kinds perform the identical write, so kind only tags the instance.
 */
package app.ui.content;

import i1.a1;

import app.db.entity.BookmarksFolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateAssignLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final a1 state;
    /**
     * The value assigned on every run; create passes this same reference to each copy it makes.
     */
    public final BookmarksFolder item;

    public StateAssignLambda(a1 initialState, BookmarksFolder initialItem, Continuation completion, int initialKind) {
        super(2, completion);
        this.kind = initialKind;
        this.state = initialState;
        this.item = initialItem;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                BookmarksFolder item = this.item;
                return new StateAssignLambda(this.state, item, completion, 0);
            case 1:
                item = this.item;
                return new StateAssignLambda(this.state, item, completion, 1);
            default:
                item = this.item;
                return new StateAssignLambda(this.state, item, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        int i = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeObj;
        Continuation completion = (Continuation) completionObj;
        switch (i) {
            case 0: {
                // The completion passed to invoke becomes the copy's completion, and invoke runs
                // that copy rather than this instance.
                StateAssignLambda lambda = (StateAssignLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                StateAssignLambda lambda = (StateAssignLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                StateAssignLambda lambda = (StateAssignLambda) create(scope, completion);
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
        BookmarksFolder item = this.item;
        a1 state = this.state;
        switch (i) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Throws the carried exception if result is a failure; on the invoke path result
                // is Unit, so the write below follows.
                ResultKt.throwOnFailure(result);
                state.setValue(item);
                return unit;
            case 1:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                state.setValue(item);
                return unit;
            default:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                state.setValue(item);
                return unit;
        }
    }
}
