/*
 * Coroutine body that pauses or plays the first video with a src attribute on a WebView's page by
 * running a one-line script, chosen by kind. create copies the coroutine for a new continuation,
 * invoke runs that copy at once, and invokeSuspend does the work without ever suspending.
 */
package app.player;

import android.webkit.WebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WebViewPlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 pauses the page's video, any other value plays it.
    public final int kind;
    public final WebView webView;

    public WebViewPlaybackCoroutine(WebView webView, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.webView = webView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any nonzero kind becomes 1 in the copy, and the scope argument is ignored.
        switch (this.kind) {
            case 0:
                return new WebViewPlaybackCoroutine(this.webView, continuation, 0);
            default:
                return new WebViewPlaybackCoroutine(this.webView, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                ((WebViewPlaybackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((WebViewPlaybackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        WebView webView = this.webView;
        switch (i) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the coroutine was resumed with a failure, this rethrows it before the WebView
                // is touched.
                ResultKt.throwOnFailure(obj);
                // Optional chaining makes the script do nothing when no video with a src attribute
                // exists, and the null callback drops the script's result.
                webView.evaluateJavascript("document.querySelector('video[src]')?.pause();", null);
                return unit;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                webView.evaluateJavascript("document.querySelector('video[src]')?.play();", null);
                return unit;
        }
    }
}
