/*
 * Coroutine body that publishes an already built list: it writes items into itemsState and then
 * sets loadingState to false, with no suspension in between. create copies the three captured
 * fields into a new instance bound to the given completion. invoke builds such a copy and runs its
 * invokeSuspend at once with Unit. Both kinds behave the same.
 */
package app.ui.content;

import i1.a1;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadItemsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final a1 itemsState;
    public final List items;
    public final a1 loadingState;

    /**
     * Arity 2 matches the Function2 shape of scope plus continuation; kind is kept so the copies
     * made by create pick a branch.
     */
    public LoadItemsLambda(a1 initialItemsState, List initialItems, a1 initialLoadingState, Continuation completion, int initialKind) {
        super(2, completion);
        this.kind = initialKind;
        this.itemsState = initialItemsState;
        this.items = initialItems;
        this.loadingState = initialLoadingState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new LoadItemsLambda(this.itemsState, this.items, this.loadingState, completion, 0);
            default:
                return new LoadItemsLambda(this.itemsState, this.items, this.loadingState, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        int i = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeObj;
        Continuation completion = (Continuation) completionObj;
        switch (i) {
            case 0: {
                // The copy's invokeSuspend result is dropped and Unit is returned instead.
                LoadItemsLambda lambda = (LoadItemsLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadItemsLambda lambda = (LoadItemsLambda) create(scope, completion);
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
        a1 loadingState = this.loadingState;
        List items = this.items;
        a1 itemsState = this.itemsState;
        switch (i) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if result holds a failure; from invoke it is always Unit, so execution
                // goes on to the writes.
                ResultKt.throwOnFailure(result);
                // The list is stored before the loading flag is cleared, so on each run these two
                // writes happen in that order.
                itemsState.setValue(items);
                loadingState.setValue(false);
                return unit;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                itemsState.setValue(items);
                loadingState.setValue(false);
                return unit;
        }
    }
}
