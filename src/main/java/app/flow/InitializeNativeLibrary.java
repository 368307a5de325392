/*
 * Runs one of seven small suspend bodies picked by kind. Kinds 1, 4 and 5 load the rustcommon
 * native library and set the initialized flag of RsAdBlocker, RsBookmarks or TunnelServer. Kind 2
 * turns on WebView contents debugging, kinds 0 and 3 only return Unit, and any other kind returns
 * the Choreographer of the running thread. create makes a fresh instance with the same kind,
 * invoke creates one and runs its body at once, and invokeSuspend holds the bodies. No body
 * suspends, so a call finishes within one invokeSuspend.
 */
package app.flow;

import kotlinx.coroutines.CoroutineScope;

import android.view.Choreographer;
import android.webkit.WebView;

import com.common.components.adblocker.RsAdBlocker;
import com.common.components.bookmarks.RsBookmarks;
import com.common.components.vpn.TunnelServer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ap.i_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.core.Logger2;
import app.core2.LogState;
import app.ui9.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.channels.ProducerScope;

import kp.n_2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InitializeNativeLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the body in all three methods. create maps every kind outside 0 to 5 to 6, which
     * takes the same default branch.
     */
    public final int kind;

    /**
     * arity goes to SuspendLambda; create always passes 2, which matches the two arguments of
     * invoke.
     */
    public InitializeNativeLibrary(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                return new InitializeNativeLibrary(2, 0, completion);
            case 1:
                return new InitializeNativeLibrary(2, 1, completion);
            case 2:
                return new InitializeNativeLibrary(2, 2, completion);
            case 3:
                return new InitializeNativeLibrary(2, 3, completion);
            case 4:
                return new InitializeNativeLibrary(2, 4, completion);
            case 5:
                return new InitializeNativeLibrary(2, 5, completion);
            default:
                return new InitializeNativeLibrary(2, 6, completion);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return ((InitializeNativeLibrary) create((ProducerScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((InitializeNativeLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((InitializeNativeLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((InitializeNativeLibrary) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((InitializeNativeLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((InitializeNativeLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((InitializeNativeLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons;
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the resume value is a failure; for kind 0 nothing
                // else happens.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 1:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                try {
                    // A missing library raises UnsatisfiedLinkError, which is logged and recorded
                    // as a non-fatal report instead of reaching the caller.
                    System.loadLibrary("rustcommon");
                    // Set only after loadLibrary returns normally, so a failed load leaves the
                    // flag as it was.
                    RsAdBlocker.initialized = true;
                    Object logger = LogState.lock;
                    Logger2.debug("RsAdBlockerRaw", "initialized", null);
                } catch (UnsatisfiedLinkError e) {
                    Object logger2 = LogState.lock;
                    Logger2.error("RsAdBlockerRaw", "init: ", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // Returns the flag itself, so the caller sees its state after this attempt.
                return RsAdBlocker.initialized;
            case 2:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Applies process-wide: every WebView of the app becomes inspectable from a remote
                // debugger.
                WebView.setWebContentsDebuggingEnabled(true);
                return Unit.INSTANCE;
            case 3:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 4:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                try {
                    System.loadLibrary("rustcommon");
                    RsBookmarks.initialized = true;
                    Object logger = LogState.lock;
                    Logger2.debug("RsBookmarks", "initialized", null);
                    // Unlike the ad blocker branch, the result is returned inside try and catch. A
                    // failure sets initializationError instead of being recorded.
                    return RsBookmarks.initialized;
                } catch (UnsatisfiedLinkError e) {
                    Object logger = LogState.lock;
                    Logger2.error("RsBookmarks", "init: ", e);
                    RsBookmarks.initializationError = true;
                    return RsBookmarks.initialized;
                }
            case 5:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                try {
                    System.loadLibrary("rustcommon");
                    TunnelServer.initialized = true;
                    Object logger2 = LogState.lock;
                    Logger2.debug("TunnelServer", "library initialized", null);
                } catch (UnsatisfiedLinkError e) {
                    Object logger3 = LogState.lock;
                    Logger2.error("TunnelServer", "init: ", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Throwable e) {
                    Object logger4 = LogState.lock;
                    Logger2.error("TunnelServer", "init: ", e);
                }
                return TunnelServer.initialized;
            default:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // getInstance returns the Choreographer bound to the calling thread, so the
                // dispatcher this lambda runs on decides which instance comes back.
                return Choreographer.getInstance();
        }
    }
}
