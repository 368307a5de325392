/*
 * Reports a single analytics event when run. Kind 0 sends a custom event through the tracker's own
 * method, kinds 1 to 3 each track a modal-view event object, and any other kind tracks the
 * open-screen event. invoke creates a fresh copy through create, carrying the same tracker and
 * kind with the new continuation, and runs invokeSuspend on it with Unit straight away.
 * invokeSuspend returns Unit in every kind and never the suspended marker.
 */
package app.compose;

import analytics.AnalyticsTracker;
import analytics.AppPinModalViewEvent;
import analytics.OpenScreenEvent;
import analytics.SetHomepageModalViewEvent;
import analytics.ShortcutsModalViewEvent;

import kotlin.ResultKt;
import app.ui9.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kp.n_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ap.i_2;

/**
 * Reports a dialog or screen view to the analytics tracker when launched.
 */
public final class DialogAnalyticsEffect extends i_2 implements n_2 {
    public final int kind;
    /**
     * The tracker may be null. Only kind 0 checks for that before using it.
     */
    public final AnalyticsTracker dialog;

    public DialogAnalyticsEffect(AnalyticsTracker analyticsTracker, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.dialog = analyticsTracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Kind 4 doubles as the fallback: a kind outside 0 to 3 becomes 4 in the copy, and
        // invokeSuspend's default branch handles it the same way.
        switch (this.kind) {
            case 0:
                return new DialogAnalyticsEffect(this.dialog, continuation, 0);
            case 1:
                return new DialogAnalyticsEffect(this.dialog, continuation, 1);
            case 2:
                return new DialogAnalyticsEffect(this.dialog, continuation, 2);
            case 3:
                return new DialogAnalyticsEffect(this.dialog, continuation, 3);
            default:
                return new DialogAnalyticsEffect(this.dialog, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw. The scope
        // itself is not kept, because create ignores it.
        return ((DialogAnalyticsEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        AnalyticsTracker analyticsTracker = this.dialog;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the incoming value holds a failure, so the tracker
                // is never called in that case.
                ResultKt.throwOnFailure(obj);
                // Only kind 0 skips a null tracker. The other kinds hand it to
                // AnalyticsTracker.trackEvent as is.
                if (analyticsTracker != null) {
                    analyticsTracker.sendCustom("zeus_remote_dialog_opened", null, null);
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Kinds 1 to 3 and the default differ only in the event singleton they pass to
                // trackEvent.
                AnalyticsTracker.trackEvent(analyticsTracker, AppPinModalViewEvent.INSTANCE);
                return unit;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AnalyticsTracker.trackEvent(analyticsTracker, SetHomepageModalViewEvent.INSTANCE);
                return unit;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AnalyticsTracker.trackEvent(analyticsTracker, ShortcutsModalViewEvent.INSTANCE);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Every kind outside 0 to 3 reports this event.
                AnalyticsTracker.trackEvent(analyticsTracker, OpenScreenEvent.INSTANCE);
                return unit;
            }
        }
    }
}
