/*
 * Coroutine body that styles a dialog's Window in three variants: 0 dims what lies behind to 0.8,
 * 1 to 0.9, and any other value leaves the dim amount alone. All of them stop the decor fitting
 * system windows and set soft input mode 32. create copies the window and variant into a fresh
 * instance bound to the given continuation, and invoke builds one that way and runs its
 * invokeSuspend at once with Unit.
 */
package app.webscreen;

import kotlinx.coroutines.CoroutineScope;

import android.view.Window;

import app.ui9.Unit;

import ap.i_2;

import kotlin.coroutines.Continuation;

import kp.n_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import androidx.core.view.WindowCompat;

import uo.r_2;

public final class DialogWindowStyler extends i_2 implements n_2 {
    public final Window window;
    public final int variant;

    public DialogWindowStyler(Window window, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.window = window;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not used; only the window and variant carry over, so the copy
        // behaves the same as this instance.
        switch (this.variant) {
            case 0:
                return new DialogWindowStyler(this.window, continuation, 0);
            case 1:
                return new DialogWindowStyler(this.window, continuation, 1);
            default:
                return new DialogWindowStyler(this.window, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // All three branches do the same thing; the variant only matters inside invokeSuspend.
        switch (this.variant) {
            case 0:
                return ((DialogWindowStyler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DialogWindowStyler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DialogWindowStyler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                r_2.p(obj);
                Window window = this.window;
                // A null window skips all styling, but the body still completes with Unit.
                if (window != null) {
                    window.setDimAmount(0.8f);
                    // With false, the window content is laid out behind the system bars instead of
                    // inset from them.
                    WindowCompat.setDecorFitsSystemWindows(window, false);
                    window.setSoftInputMode(32);
                }
                return Unit.INSTANCE;
            case 1:
                r_2.p(obj);
                Window window2 = this.window;
                if (window2 != null) {
                    window2.setDimAmount(0.9f);
                    WindowCompat.setDecorFitsSystemWindows(window2, false);
                    window2.setSoftInputMode(32);
                }
                return Unit.INSTANCE;
            // The default variant leaves the dim amount as the window already had it.
            default:
                r_2.p(obj);
                Window window3 = this.window;
                if (window3 != null) {
                    WindowCompat.setDecorFitsSystemWindows(window3, false);
                    window3.setSoftInputMode(32);
                }
                return Unit.INSTANCE;
        }
    }
}
