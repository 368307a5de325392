/*
 * Runs one of seven operations on a PlayerWebView as a coroutine body, chosen by kind: resume,
 * tear down, pause, dismiss its dialog, switch page fullscreen off, close handling and dismiss
 * handling. The caller supplies the view and a kind. invoke clones the instance through create
 * with a fresh continuation, then runs invokeSuspend once, and no branch suspends. Kinds 0 to 2
 * catch any Exception and log it under the WhaleAdHelper tag; the other branches let exceptions
 * propagate.
 */
package ads.whale;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.core.Logger2;
import app.core2.LogState;
import app.events.ProxyControllerHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WebViewCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any value outside 0 to 5 is rebuilt as 6 by create and takes the default branch.
     */
    public final int kind;
    public final PlayerWebView webView;

    public WebViewCleanupCoroutine(PlayerWebView playerWebView, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.webView = playerWebView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new WebViewCleanupCoroutine(this.webView, continuation, 0);
            case 1:
                return new WebViewCleanupCoroutine(this.webView, continuation, 1);
            case 2:
                return new WebViewCleanupCoroutine(this.webView, continuation, 2);
            case 3:
                return new WebViewCleanupCoroutine(this.webView, continuation, 3);
            case 4:
                return new WebViewCleanupCoroutine(this.webView, continuation, 4);
            case 5:
                return new WebViewCleanupCoroutine(this.webView, continuation, 5);
            default:
                return new WebViewCleanupCoroutine(this.webView, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((WebViewCleanupCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((WebViewCleanupCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((WebViewCleanupCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((WebViewCleanupCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((WebViewCleanupCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((WebViewCleanupCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WebViewCleanupCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProxyControllerHolder proxyControllerHolder;
        // Only case 1 assigns this; it stays null when the view's parent is not a ViewGroup.
        ViewGroup viewGroup = null;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    // A failure to resume is logged and swallowed, so the coroutine still
                    // completes with Unit.
                    this.webView.onResume();
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    Object obj2 = LogState.lock;
                    Logger2.error("WhaleAdHelper", "acquireWebView resume", e);
                    return Unit.INSTANCE;
                }
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    // Steps run in this order: release fullscreen focus, leave the parent, drop
                    // child views, then destroy. WebView.destroy comes last because the view must
                    // not be used after it.
                    this.webView.setFullscreenInputFocus(false);
                    ViewParent parent = this.webView.getParent();
                    if (parent instanceof ViewGroup) {
                        viewGroup = (ViewGroup) parent;
                    }
                    // A view with no ViewGroup parent skips removal but is still cleared and
                    // destroyed.
                    if (viewGroup != null) {
                        viewGroup.removeView(this.webView);
                    }
                    this.webView.removeAllViews();
                    this.webView.destroy();
                    return Unit.INSTANCE;
                } catch (Exception e2) {
                    Object obj3 = LogState.lock;
                    Logger2.error("WhaleAdHelper", "cleanupClosedPlayer", e2);
                    return Unit.INSTANCE;
                }
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    // A failure to pause is logged and swallowed, the same as for resume.
                    this.webView.onPause();
                    return Unit.INSTANCE;
                } catch (Exception e3) {
                    Object obj4 = LogState.lock;
                    Logger2.error("WhaleAdHelper", "releaseWebView pause", e3);
                    return Unit.INSTANCE;
                }
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Dialog dialog = this.webView.dialog;
                // Dismisses the dialog only if one exists. The field is then cleared in every
                // case, so a later run finds null and does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.webView.dialog = null;
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The null callback discards whatever the script returns.
                this.webView.evaluateJavascript("window.setFullscreen(false);", null);
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                WhaleAdHelper whaleWebView = this.webView.adHelper;
                // The helper leaves fullscreen first, if one is attached; close handling runs only
                // when a listener is set.
                if (whaleWebView != null) {
                    whaleWebView.exitFullscreen();
                }
                FullscreenListener listener = this.webView.getListener();
                if (listener != null) {
                    // The listener must be a ProxyControllerHolder whose player is a WhaleAdHelper;
                    // any other type throws ClassCastException.
                    proxyControllerHolder = (ProxyControllerHolder) listener;
                    Object obj5 = LogState.lock;
                    Logger2.info("WhaleAdHelper", "WhaleWebViewEventsListener: onClose", null);
                    ((WhaleAdHelper) proxyControllerHolder.player).cleanupClosedPlayer();
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FullscreenListener listener2 = this.webView.getListener();
                if (listener2 != null) {
                    ((ProxyControllerHolder) listener2).onDismiss();
                    return Unit.INSTANCE;
                }
                // With no listener this branch returns null instead of Unit, so a caller reading
                // the result sees null.
                return null;
        }
    }
}
