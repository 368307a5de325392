/*
 * Runs one of six small Compose state updates as a coroutine body, chosen by kind and applied to a
 * source and a target MutableState. The caller builds an instance with the two states and a kind.
 * The coroutine machinery calls invoke, which clones the instance through create with a fresh
 * continuation and runs invokeSuspend once. No branch suspends, so each update happens at once and
 * returns Unit. Any kind outside 0 to 5 behaves like 5 and is rebuilt as 5 by create.
 */
package ads.whale;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.MutableState;

import remotecontrol.RemoteControlConfig;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the update branch; every value other than 0 to 4 takes the default branch.
     */
    public final int kind;
    public final MutableState source;
    public final MutableState target;

    public ComposeStateCoroutine(MutableState mutableState, MutableState mutableState2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.source = mutableState;
        this.target = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        MutableState mutableState = this.target;
        MutableState mutableState2 = this.source;
        // Both states are passed in the same source, target order so the clone behaves exactly
        // like this instance; swapping them would reverse the direction of every update.
        switch (i) {
            case 0:
                return new ComposeStateCoroutine(mutableState2, mutableState, continuation, 0);
            case 1:
                return new ComposeStateCoroutine(mutableState2, mutableState, continuation, 1);
            case 2:
                return new ComposeStateCoroutine(mutableState2, mutableState, continuation, 2);
            case 3:
                return new ComposeStateCoroutine(mutableState2, mutableState, continuation, 3);
            case 4:
                return new ComposeStateCoroutine(mutableState2, mutableState, continuation, 4);
            default:
                return new ComposeStateCoroutine(mutableState2, mutableState, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // A new instance per call gives each run its own continuation while this one stays
                // a template.
                return ((ComposeStateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ComposeStateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ComposeStateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ComposeStateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ComposeStateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ComposeStateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, so the update is skipped.
                ResultKt.throwOnFailure(obj);
                // One-way latch: a true source sets the target true, a false source leaves the
                // target as it was, and nothing here turns the target back to false.
                if (((Boolean) this.source.getValue()).booleanValue()) {
                    this.target.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same latch as kind 0: true in the source turns the target on, and this branch
                // never turns it off.
                if (((Boolean) this.source.getValue()).booleanValue()) {
                    this.target.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Boolean bool2 = (Boolean) this.source.getValue();
                // Unboxing throws NullPointerException when the source holds null, so a null is
                // never copied. Otherwise the target mirrors the source: false gives false, true
                // gives true.
                bool2.booleanValue();
                this.target.setValue(bool2);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Resets both states: the source to d_2.c and the target to a fresh
                // RemoteControlConfig built from the listed constants.
                this.source.setValue(d_2.c);
                this.target.setValue(new RemoteControlConfig(false, false, 37, false));
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The target becomes true exactly when the source list has elements: an empty list
                // gives false and a one-item list gives true. A source that is not a List throws
                // ClassCastException.
                this.target.setValue(Boolean.valueOf(!((List) this.source.getValue()).isEmpty()));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Boolean bool3 = Boolean.TRUE;
                // On every run the source is set true and then the target false, whatever either
                // held before.
                this.source.setValue(bool3);
                this.target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
