/*
 * Coroutine bodies that act on one shared CursorController, chosen by variant. create makes a copy
 * with the same controller and variant but a new continuation. invoke builds that copy and runs
 * its body at once. No branch has a suspension point. Variant 0 sets suppressed to TRUE, and
 * variants 1 and 2 each make a single CursorController.dispatchPointerMove call.
 */
package app.state;

import ap.i_2;

import app.loading.progress.CursorController;

import kotlinx.coroutines.CoroutineScope;

import kp.n_2;

import uo.e0_2;
import uo.r_2;

import kotlin.coroutines.Continuation;

public final class StateLoadingCoroutine extends i_2 implements n_2 {
    public final int variant;
    public final CursorController viewState;

    public StateLoadingCoroutine(CursorController overlayState, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewState = overlayState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument is not kept. Every copy shares this instance's viewState, so all copies
        // change the same controller.
        switch (this.variant) {
            case 0:
                return new StateLoadingCoroutine(this.viewState, continuation, 0);
            case 1:
                return new StateLoadingCoroutine(this.viewState, continuation, 1);
            default:
                return new StateLoadingCoroutine(this.viewState, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object create;
        switch (this.variant) {
            case 0:
                // invoke never runs this instance's own body. It runs a fresh copy from create,
                // discards what invokeSuspend returns, and returns e0_2.a itself.
                create = create((CoroutineScope) obj, (Continuation) obj2);
                ((StateLoadingCoroutine) create).invokeSuspend(e0_2.a);
                return e0_2.a;
            case 1:
                create = create((CoroutineScope) obj, (Continuation) obj2);
                ((StateLoadingCoroutine) create).invokeSuspend(e0_2.a);
                return e0_2.a;
            default:
                create = create((CoroutineScope) obj, (Continuation) obj2);
                ((StateLoadingCoroutine) create).invokeSuspend(e0_2.a);
                return e0_2.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                Object coroutineSingletons = zo.a_2.COROUTINE_SUSPENDED;
                // Each branch hands obj to r_2.p before doing its work and then returns e0_2.a
                // directly.
                r_2.p(obj);
                this.viewState.getSuppressed().setValue(Boolean.TRUE);
                return e0_2.a;
            case 1:
                Object coroutineSingletons2 = zo.a_2.COROUTINE_SUSPENDED;
                r_2.p(obj);
                // Variants 1 and 2 behave identically.
                CursorController.dispatchPointerMove(this.viewState);
                return e0_2.a;
            default:
                Object coroutineSingletons3 = zo.a_2.COROUTINE_SUSPENDED;
                r_2.p(obj);
                CursorController.dispatchPointerMove(this.viewState);
                return e0_2.a;
        }
    }
}
